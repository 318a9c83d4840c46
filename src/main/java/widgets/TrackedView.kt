package widgets

/** The view the once-listeners watch: the banner bidder's creative view. */
typealias TrackedView = app.web.AdWebView
