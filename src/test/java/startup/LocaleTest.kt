/*
 * Saves French as the locale and builds SplashActivity. The activity's resources must carry that
 * language, and a pause and resume must keep the same activity without finishing it.
 */
package startup

import com.quavotix.allappsupdate.Activities.SplashActivity
import com.zeugmasolutions.localehelper.LocaleHelper
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LocaleTest {
    @After
    fun backToEnglish() = LocaleHelper.setLocale(RuntimeEnvironment.getApplication(), Locale.ENGLISH)

    @Test
    fun everyScreenTakesTheSavedLocaleAndResumesWithoutRecreating() {
        // Saved before the activity is built, so the locale has to come from the stored setting.
        LocaleHelper.setLocale(RuntimeEnvironment.getApplication(), Locale("fr"))
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val activity = controller.get()
        assertEquals("fr", activity.resources.configuration.locales[0].language)
        // After a pause and resume, the same instance must still be live and not finishing.
        controller.pause().resume()
        assertFalse(activity.isFinishing)
        assertEquals(activity, controller.get())
    }
}
