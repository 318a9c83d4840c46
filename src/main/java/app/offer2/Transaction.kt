/*
 * Builds an OpenRTB bid request for one banner impression of the given size, filling the app and
 * device fields from the activity. Each call draws fresh random UUIDs for the request, impression
 * and source, so no two requests share ids.
 */
package app.offer2

import android.app.Activity
import android.os.Build
import android.webkit.WebSettings
import ortb.request.model.BidApp
import ortb.request.model.BidAppPublisher
import ortb.request.model.BidBanner
import ortb.request.model.BidBannerFormat
import ortb.request.model.BidDevice
import ortb.request.model.BidImpression
import ortb.request.model.BidRegs
import ortb.request.model.BidRegsExtension
import ortb.request.model.BidRequest
import ortb.request.model.BidSource
import ortb.request.model.BidUser
import ortb.request.model.BidUserExtension
import java.util.Locale
import java.util.UUID

/** Builds the ORTB bid request of one banner impression of [w] x [h] dp on this device. */
class Transaction(val id: Int) {
    internal fun createBidRequest(activity: Activity, w: Int, h: Int): BidRequest {
        // Density and pixel width and height go into the device object, while the banner format
        // keeps the width and height exactly as passed in.
        val metrics = activity.resources.displayMetrics
        // Looks up the app's own package, whose versionName can be null and is then sent as an
        // empty string.
        val packageInfo = activity.packageManager.getPackageInfo(activity.packageName, 0)
        // If reading the WebView user agent throws, a plain "Android <release>" string is sent
        // instead, so the request is still built.
        val userAgent = runCatching { WebSettings.getDefaultUserAgent(activity) }.getOrDefault("Android ${Build.VERSION.RELEASE}")
        return BidRequest(
            id = UUID.randomUUID().toString(),
            impressions = listOf(BidImpression(UUID.randomUUID().toString(), BidBanner(listOf(BidBannerFormat(w, h))))),
            app = BidApp(
                name = activity.applicationInfo.loadLabel(activity.packageManager).toString(),
                bundle = activity.packageName,
                publisher = BidAppPublisher(),
                version = packageInfo.versionName ?: "",
            ),
            // Carrier, connection and advertising id are not read: unknown (0) or empty.
            device = BidDevice("", 0, 4, "", Locale.getDefault().language, "", metrics.density, userAgent, metrics.widthPixels, metrics.heightPixels),
            user = BidUser(BidUserExtension("")),
            source = BidSource(UUID.randomUUID().toString()),
            regs = BidRegs(BidRegsExtension(0)),
        )
    }
}
