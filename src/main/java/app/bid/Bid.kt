/*
 * A bid price plus loss and win URLs, empty for price-only bids.
 */
package app.bid

data class Bid(
    val price: Double,
    val lossUrl: String,
    val winUrl: String
) {
    constructor(price: Double) : this(price, "", "")
}
