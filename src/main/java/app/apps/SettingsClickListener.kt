/*
 * Handles taps on settings entries, choosing the behaviour from the integer action fixed at
 * construction. Codes 0 to 6 go back, open a store page, request a review, share the app link,
 * open the privacy or terms pages, or compose a feedback email. Any other code opens the language
 * screen. Each branch runs with the owning fragment as receiver, so activity and context lookups
 * depend on the fragment being attached. Most intent branches build the intent again inside their
 * catch and start it only after a resolveActivity check, returning silently when the fragment has
 * no context.
 */
package app.apps

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.navigation.fragment.NavHostFragment
import com.zendavia.sdk.features.ui.xml.AdPlaceholder
import com.quavotix.allappsupdate.Activities.languages.ActivityLanguages
import com.quavotix.allappsupdate.newworking.HomeActivity
import com.quavotix.allappsupdate.newworking.SettingFragment
import onboarding.ServiceLocator

/**
 * Each instance serves one button, and action alone picks the branch in onClick, so every entry
 * needs its own listener with its own code.
 */
class SettingsClickListener(
    val fragment : SettingFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(action) {
            0 -> {
                with(fragment) {
                    // Pops the current destination off the navigation back stack, returning to the
                    // previous screen.
                    with(NavHostFragment.findNavController(this)) {
                        navigateUp()
                    }
                    // Makes the host's ad placeholder visible again after leaving settings; both
                    // casts throw ClassCastException if the activity or the view has a different
                    // type.
                    with((activity as HomeActivity).binding.adPlaceholder as AdPlaceholder) {
                        visibility = View.VISIBLE
                    }
                }
            }
            1 -> {
                with(fragment) {
                    // startActivity throws ActivityNotFoundException when no installed app handles
                    // the view intent, which sends control to the catch block.
                    try {
                        val browserIntent = Intent(
                            Intent.ACTION_VIEW,
                            "https://play.google.com/store/apps/dev?id=DEVELOPER_ID".toUri()
                        )
                        startActivity(browserIntent)
                    } catch (e : Exception) {
                        val browserIntent = Intent(
                            Intent.ACTION_VIEW,
                            "https://play.google.com/store/apps/dev?id=DEVELOPER_ID".toUri()
                        )
                        // The Elvis return ends onClick when the fragment has no context, and the
                        // intent starts only if some activity resolves it.
                        if (browserIntent.resolveActivity(context?.packageManager ?: return) != null)
                            startActivity(browserIntent)
                    }
                }
            }
            2 -> {
                with(fragment) {
                    // The safe cast returns early when the fragment is detached or its host is not
                    // an AppCompatActivity.
                    val activity = activity as? AppCompatActivity ?: return
                    // Delegates to the shared rate-us controller from the service locator, passing
                    // the activity and null for both remaining arguments.
                    ServiceLocator.rateUsController.value.requestReview(activity, null, null)
                }
            }
            3 -> {
                with(fragment) {
                    try {
                        val sharingIntent = Intent(Intent.ACTION_SEND)
                        sharingIntent.type = "text/plain"
                        // The primary share text is the store link followed by two newlines, while
                        // the catch branch sends the link without them.
                        val shareBody =
                            "https://play.google.com/store/apps/details?id=com.quavotix.allappsupdate\n\n"
                        val shareSub = "My application name"
                        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub)
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                        // Wrapping the send intent in a chooser shows the app picker each time,
                        // even if the user has set a default.
                        startActivity(Intent.createChooser(sharingIntent, "choose one"))
                    } catch (e : Exception) {
                        val shareIntent = Intent(Intent.ACTION_SEND)
                        shareIntent.type = "text/plain"
                        // Add data to the intent, the receiving app will decide
                        // what to do with it.
                        val shareSub = "My application name"
                        val shareBody = "https://play.google.com/store/apps/details?id=com.quavotix.allappsupdate"
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub)
                        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                        if (shareIntent.resolveActivity(context?.packageManager ?: return) != null)
                            startActivity(Intent.createChooser(shareIntent, "choose one"))
                    }
                }
            }
            4 -> {
                with(fragment) {
                    // let skips the call when activity is null, which happens when the fragment is
                    // detached.
                    activity?.let {
                        Xc.LinkPages.openPrivacyPolicy(it)
                    }
                }
            }
            5 -> {
                with(fragment) {
                    activity?.let { Xc.LinkPages.openTermsOfUse(it) }
                }
            }
            6 -> {
                with(fragment) {
                    try {
                        val intent = Intent(Intent.ACTION_SENDTO)
                        // The mailto URI makes ACTION_SENDTO match only apps that handle that
                        // scheme, such as mail clients.
                        intent.data = Uri.fromParts("mailto", "contact@mail.example", null)
                        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                        intent.putExtra(Intent.EXTRA_SUBJECT, "Give Feedback")
                        // A null chooser title leaves the system's default heading in place.
                        startActivity(Intent.createChooser(intent, null))
                    } catch (e : Exception) {
                        val intent = Intent(Intent.ACTION_SENDTO)
                        intent.data = Uri.fromParts("mailto", "contact@mail.example", null)
                        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                        intent.putExtra(Intent.EXTRA_SUBJECT, "Give Feedback")
                        if (intent.resolveActivity(context?.packageManager ?: return) != null)
                            startActivity(Intent.createChooser(intent, null))
                    }
                }
            }
            else -> {
                with(fragment) {
                    val intent = Intent(context, ActivityLanguages::class.java)
                    // The origin extra, set to settings, tells ActivityLanguages where it was
                    // launched from.
                    intent.putExtra("origin", "settings")
                    startActivity(intent)
                }
            }
        }
    }
}
