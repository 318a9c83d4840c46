/*
 * Groups a Bid with an SdkBidAdapter and its AdRequestParams.
 */
package app.bid

import ads3.AdRequestParams
import app.bidding.SdkBidAdapter

data class BidManagerResult(
    val bidder: SdkBidAdapter,
    val bid: Bid,
    val adType: AdRequestParams
)
