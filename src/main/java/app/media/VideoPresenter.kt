package app.media

/** The video grid's link back to its screen (a VideoActivity). */
class VideoPresenter(val delegate: Any)
