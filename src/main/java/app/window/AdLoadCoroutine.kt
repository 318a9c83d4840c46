package app.window

import Ne.Y_2
import android.content.Context
import xd.s_2

class AdLoadCoroutine(
    private val callback: WindowMetricsProvider,
    private val context: Context
) {
    /**
     * Registers a listener for [context] with the provider's backend and
     * keeps it registered until [spec] is closed.
     */
    suspend fun load(spec: s_2) {
        val invocationTag = com.applovin.impl.sdk.ad.d_2(spec, 2)
        (callback.extension as w4.a_2).a(
            context,
            Y_2(1), invocationTag
        )
        // The same tag goes to registration and close handler, tying both to one registration.
        a.a_2.e(
            spec, M0.e_2(
                13, callback, invocationTag
            )
        )
    }
}
