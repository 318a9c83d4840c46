/*
 * Turns one SDK load outcome into resumption of a suspended bid request, with kind choosing
 * between the success and error forms.
 */
package app.bidding

import app.adunits.AdUnit
import app.bid.Bid
import app.coroutines.resumeWithValue
import logging.AppLogger
import kotlinx.coroutines.CancellableContinuation

class BidResultCallback(
    val adUnit: AdUnit,
    val continuation: CancellableContinuation<Bid?>,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val bid = p1 as Bid
                // The product only appears in the log message; the continuation receives the bid
                // unchanged.
                val cpmInCents = bid.price * 1000
                AppLogger.debug("${adUnit.name} ad bid loaded with bid: $cpmInCents")
                continuation.resumeWithValue(bid)
            }

            else -> {
                // Any kind other than 0 expects p1 to be a String message and resumes with null,
                // so callers cannot tell a failed load from no bid.
                val errorMessage = p1 as String
                AppLogger.error("Failed to load ${adUnit.name} ad bid: $errorMessage")
                continuation.resumeWithValue(null)
            }
        }
    }
}
