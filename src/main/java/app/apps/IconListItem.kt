package app.apps

/** One onboarding page: picture, title and text. */
data class IconListItem(val iconRes: Int, val title: String, val subtitle: String)
