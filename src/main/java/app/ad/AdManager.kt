package app.ad

import ad.display.AdController
import android.webkit.WebView

/** Pauses, resumes and destroys a web creative with the screen that shows it. */
class AdManager(private val webView: WebView) : AdController {
    override fun pauseAd() = webView.onPause()

    override fun resumeAd() = webView.onResume()

    override fun destroyAd() = webView.destroy()
}
