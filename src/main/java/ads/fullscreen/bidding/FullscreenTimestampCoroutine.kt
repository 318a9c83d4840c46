/*
 * Stores a timestamp under the last-shown standard fullscreen key in the preference store of the
 * holder's bidder gate. The casts throw ClassCastException unless that gate is a
 * StandardBidderGate and its store a PreferenceStore.
 */
package ads.fullscreen.bidding

import app.fullscreen.BidderGateHolder
import app.gate.StandardBidderGate
import app.storage.PreferenceStore
import kotlinx.coroutines.CoroutineScope

class FullscreenTimestampCoroutine(val holder: BidderGateHolder) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Save the current local wall-clock time as epoch milliseconds
        val standardBidderGate = holder.bidderGate as StandardBidderGate
        val zone = Gd.y_2.a()
        val localTime = com.bumptech.glide.c_2.P(qd.g_2.a.p(), zone)

        val timestamp = com.bumptech.glide.c_2.O(localTime, Gd.z_2.b).d()

        //save to persistent store
        (standardBidderGate.store as PreferenceStore).values.put("standard_fullscreen_last_time_shown", timestamp)
    }
}
