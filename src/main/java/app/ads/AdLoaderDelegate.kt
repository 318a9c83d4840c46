package app.ads

import ads3.AdRequestParams
import ads3.AdSizeBase
import android.app.Activity
import java.util.Optional

/**
 * A network's adapter as a post-bid waterfall entry: [L] is its loader, [R] its request and [S]
 * its banner size type. loadAd loads an ad for the placement, attach shows it.
 */
interface AdLoaderDelegate<L, R : AdRequestParams, S : AdSizeBase> {
    val loader: L

    suspend fun loadAd(
        activity: Activity,
        request: AdRequestParams,
        placement: String,
        layoutId: Int,
        size: AdSizeBase,
        extras: Optional<*>,
        priceFloor: Double,
    ): Boolean

    suspend fun attach(activity: Activity, request: AdRequestParams, placement: String)
}
