/*
 * Tests the rate-us and exit dialogs on the home screen through their Compose content. session
 * overwrites the stored rating state before a request. click finds a node in the dialog's
 * semantics tree by text or content description and invokes its click action directly, then idles.
 * The rate-us steps run in order in one test, since each step's stored choice decides what the
 * next request does. The exit test closes the exit dialog, then checks the back press under a
 * rate-us exit type.
 */
package com.quavotix.allappsupdate.rateus

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import app.service.AdsService
import app.splash.RateUsController
import com.quavotix.allappsupdate.newworking.HomeActivity
import com.zendavia.jedy_core_sdk.fragments.ExitDialogFragment
import com.zendavia.jedy_core_sdk.fragments.RateUsDialogFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import preferences.RatingPreferences
import rating.RateUsChoice
import startup.remoteValues
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RateUsTest {

    /**
     * Used only for its store, through which the tests set and read the rating state.
     */
    private val repository = AdsService()

    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }

    private fun session(count: Int, choice: RateUsChoice = RateUsChoice.UNKNOWN) = runBlocking {
        // update replaces the whole stored value, so each call resets the count and choice and
        // sets the flag to false.
        repository.store.update { RatingPreferences(count, choice, false) }
    }

    private fun composeRoot(dialog: DialogFragment): ViewRootForTest {
        // Depth-first search of the dialog window's view tree for the first Compose root.
        fun find(v: View): ViewRootForTest? = v as? ViewRootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(dialog.dialog!!.window!!.decorView)!!
    }

    /** Clicks the Compose node with this content description or text. */
    private fun click(dialog: DialogFragment, label: String) {
        fun walk(n: SemanticsNode): SemanticsNode? {
            val text = n.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }
            val desc = n.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString()
            if ((text == label || desc == label) && n.config.getOrNull(SemanticsActions.OnClick) != null) return n
            // Checks the node itself before its children and returns the first match that has both
            // the label and a click action.
            return n.children.firstNotNullOfOrNull { walk(it) } ?: n.takeIf { (text == label || desc == label) }?.let { null }
        }
        // Fallback for buttons whose text sits on a child: a clickable node whose description
        // contains the label, or with a child whose text equals it.
        fun clickable(n: SemanticsNode): SemanticsNode? =
            if (n.config.getOrNull(SemanticsActions.OnClick) != null && (n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(label) == true ||
                    n.children.any { c -> c.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true })) n
            else n.children.firstNotNullOfOrNull { clickable(it) }
        val root = composeRoot(dialog).semanticsOwner.unmergedRootSemanticsNode
        val node = walk(root) ?: clickable(root)!!
        // Runs the click action directly instead of a touch; idle then lets the stored write and
        // dialog dismissal run.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun home() = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    // The SDK's DataStore is one per process, so the rate-us steps share one test.
    @Test
    fun rateUsDialogStoresTheChoiceAndLaterRequestsFollowIt() {
        val activity = home()
        shadowOf(activity.packageManager).setApplicationIcon(activity.packageName, android.graphics.drawable.BitmapDrawable(activity.resources, android.graphics.Bitmap.createBitmap(48, 48, android.graphics.Bitmap.Config.ARGB_8888)))
        var calls = 0
        // Each request passes a callback that counts calls; idle lets any dialog or review flow
        // appear before checking.
        val rateUs = { RateUsController().requestReview(activity, null) { calls++ }; idle() }
        fun dialog() = activity.supportFragmentManager.findFragmentByTag(RateUsDialogFragment.TAG) as RateUsDialogFragment?

        // Thumbs down: NEGATIVE is stored and later requests only call back.
        session(2)
        rateUs()
        click(dialog()!!, "Thumbs down")
        assertEquals(RateUsChoice.NEGATIVE, runBlocking { repository.getRateUsStatus() })
        // Choosing thumbs down runs the callback once.
        assertEquals(1, calls)
        rateUs()
        // With NEGATIVE stored, the next request calls back straight away and opens no dialog.
        assertEquals(2, calls)
        assertNull(dialog())

        // Thumbs up: POSITIVE is stored, the callback runs and the store page opens.
        session(2)
        rateUs()
        click(dialog()!!, "Thumbs up")
        assertEquals(RateUsChoice.POSITIVE, runBlocking { repository.getRateUsStatus() })
        assertEquals(3, calls)
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The store page is opened as a market URI carrying the app's package name.
        assertEquals("market://details?id=${activity.packageName}", store.dataString)
        assertNull(dialog())

        // A positive user gets the in-app review; its completion calls back once.
        rateUs()
        // With POSITIVE stored, the request calls back once and shows no rate-us dialog.
        assertEquals(4, calls)
        assertNull(dialog())
        assertTrue(runBlocking { repository.store.get().dialogWasShown })
    }

    @Test
    fun exitDialogCloseFinishesTheApp() {
        val activity = home()
        val dialog = ExitDialogFragment()
        dialog.show(activity.supportFragmentManager, ExitDialogFragment.TAG)
        idle()
        // Close in the exit dialog finishes the host activity.
        click(dialog, "Close")
        assertTrue(activity.isFinishing)

        // The rate-us exit type on a session with no rate-us mode due: back closes the app.
        remoteValues(mapOf("exit_dialog_type" to "RATE_US"))
        val next = home()
        session(1)
        next.onBackPressedDispatcher.onBackPressed()
        idle()
        // Back finishes the activity directly instead of showing a dialog.
        assertTrue(next.isFinishing)
    }
}
