package ads

import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import bidserver.LocalBidServer
import com.zendavia.sdk.features.ui.xml.AdPlaceholder
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The local bid server the app is pointed at, and a screen with an ad placeholder. */
object AdTestSupport {
    val server: LocalBidServer by lazy {
        LocalBidServer(0.0).also { System.setProperty("bid_server_url", it.baseUrl) }
    }

    fun screen(): Pair<ComponentActivity, AdPlaceholder> {
        server
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val placeholder = AdPlaceholder(activity, null)
        activity.setContentView(FrameLayout(activity).apply {
            addView(placeholder, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        })
        return activity to placeholder
    }

    /** Runs the main looper, while the app's background work goes on, until [done] or 20 s. */
    fun runUntil(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }
}
