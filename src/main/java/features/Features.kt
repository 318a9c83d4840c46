package features

/** The rows of an offer's feature table. */
data class Features(val items: List<Feature>)

/** One row: the feature, and whether the offer includes it. */
data class Feature(val title: String, val isIncluded: Boolean)
