package app.sdk

/** The bidders' name for an SDK adapter. */
typealias AdSdkController = ads.fullscreen.bidding.BaseAdLoader
