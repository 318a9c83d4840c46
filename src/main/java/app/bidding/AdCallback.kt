package app.bidding

import app.bid.Bid

/** What an adapter's load reports: a [Bid] to [onBid], or an error message to [onError]. */
class AdCallback(private val onBid: (Any?) -> Unit, private val onError: (Any?) -> Unit) {
    fun onSuccess(bid: Bid) = onBid(bid)

    fun onFailure(message: String) = onError(message)
}
