/*
 * Follows a first start from SplashActivity, opened with the launcher intent, through AppRunner
 * until the offer page. During setup, the progress overlay must be visible and ActivityNavigator
 * must point at the splash. After the run the overlay must be gone, the splash finishing, and
 * OfferPageActivity the last activity in the stack.
 */
package startup

import android.view.View
import com.quavotix.allappsupdate.AppRunner
import com.quavotix.allappsupdate.Activities.SplashActivity
import com.zendavia.sdk.features.payment.core.activities.OfferPageActivity
import navigation.ActivityNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class FirstStartRouteTest {
    @Test
    fun splashSetsUpThenRoutesAFirstStartToTheOffer() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, AppRunner.launcherIntent()).setup().get()
        // The progress overlay is up while the splash sets up, and the lifecycle tracker follows the splash.
        assertEquals(View.VISIBLE, (splash.findViewById<View>(2131362414).parent as View).visibility)
        // ActivityNavigator holds the current activity by reference, which must already be the
        // splash after setup.
        assertEquals(splash, ActivityNavigator.currentActivity?.get())
        val stack = mutableListOf<android.app.Activity>(splash)
        // The run starts from a stack holding the splash, and the last entry afterwards is
        // expected to be OfferPageActivity.
        AppRunner.run(6.0, stack)
        assertEquals(View.GONE, (splash.findViewById<View>(2131362414).parent as View).visibility)
        assertTrue(splash.isFinishing)
        assertEquals(OfferPageActivity::class.java, stack.last().javaClass)
    }
}
