package group

/** The analytics backends: FEED is Firebase Analytics, QUEUE the secondary provider. */
enum class AnalyticGroup { FEED, QUEUE }
