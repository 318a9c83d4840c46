package app.bids

/** The bid collector's name for one bidder's result. */
typealias BidResult = app.bid.BidManagerResult
