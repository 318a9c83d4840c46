package bidding.config

/** How a placement's post-bid waterfall loads its entries: one after another, or all at once. */
enum class WaterfallLoadingMode {
    SEQUENTIAL,
    PARALLEL
}
