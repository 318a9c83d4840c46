/*
 * Routes one-argument callbacks by the kind fixed at construction. Each call casts the stored
 * receiver and the argument to the types that kind expects, then either forwards them to a static
 * helper or runs fragment, ad or animation logic inline. Kinds 9 to 12 return Unit, while kinds 0
 * to 8 and the fallback return whatever their helper returns. A receiver or argument of the wrong
 * type for its kind throws ClassCastException, so the creator and the caller must agree on the
 * kind.
 */
package callbacks

import android.app.Activity
import android.app.Dialog
import android.widget.Toast

import ads.AdDisplayManager
import app.apps.InstalledAppsScanner
import ads.fullscreen.bidding.BiddingController
import app.core.SwitchingCallable
import helpers.AdsHelper
import host.HostContext
import onboarding.ServiceLocator
import app.rateus.ScreenFactory

import com.inmobi.media.Df
import com.inmobi.media.I2_2
import com.inmobi.media.Ne_2
import com.inmobi.media.a6_2
import com.inmobi.media.ci
import com.inmobi.media.ff
import com.inmobi.media.fk
import com.inmobi.media.hb
import com.inmobi.media.ib
import com.inmobi.media.ja_2
import com.inmobi.media.r5_2
import com.inmobi.media.r7
import com.inmobi.media.va_2
import com.inmobi.media.xc_2
import com.inmobi.media.W_2

import com.quavotix.allappsupdate.R
import com.quavotix.allappsupdate.newworking.SystemAppFragment
import com.quavotix.allappsupdate.newworking.UpdatessFragment

import app.core.L0_2

// Shared one-argument callback; `kind` selects which handler runs for `receiver`.
class DispatchingFunction(val receiver: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val list = p1 as List<Nothing>?
                if (list != null) {
                    // A null list leaves the adapter untouched; otherwise its items are replaced
                    // in place and the whole list is redrawn.
                    val adapter = (receiver as SystemAppFragment).adapter
                    val items = adapter.items
                    items.clear()
                    items.addAll(list)
                    adapter.notifyDataSetChanged()
                }
                return Unit
            }
            // Kinds 0 to 8 only cast and forward, and the receiver type need not match the
            // helper's class: kind 3 casts to ib but calls hb, and kind 8 passes an IntArray.
            0 -> return ci.a(receiver as ci, p1 as Boolean)
            1 -> return ff.a(receiver as ff, p1 as Throwable)
            2 -> return fk.a(receiver as fk, p1 as I2_2)
            3 -> return hb.a(receiver as ib, p1 as W_2)
            4 -> return ja_2.a(receiver as ja_2, p1 as a6_2)
            5 -> return r5_2.a(receiver as r5_2, p1 as Throwable)
            6 -> return r7.a(receiver as Df, p1 as ci)
            7 -> return va_2.a(receiver as va_2, p1 as Ne_2)
            8 -> return xc_2.a(receiver as IntArray, p1 as I2_2)
            10 -> {
                val fragment = receiver as UpdatessFragment
                // Nothing happens once the fragment has no context. With network, the loading
                // state and item lists are reset, a progress dialog is shown and an app scan
                // starts; without network only a short toast appears.
                if (fragment.context != null) {
                    val context = fragment.context
                    if (context != null) {
                        if (AdsHelper.isNetworkAvailable(context as HostContext)) {
                            fragment.viewModel.isLoading = false
                            fragment.viewModel.updateItems.clear()
                            fragment.viewModel.pendingItems.clear()
                            fragment.viewModel.installedItems.clear()
                            fragment.viewModel.installedItems.clear()
                            if (fragment.context != null) {
                                val dialogContext = fragment.context
                                // The dialog is created only when none exists, so repeated calls
                                // never make a second one, and it cannot be dismissed by back or
                                // outside taps.
                                if (dialogContext != null && fragment.progressDialog == null) {
                                    val dialog = Dialog(dialogContext)
                                    fragment.progressDialog = dialog
                                    dialog.setContentView(R.layout.custom_dialog)
                                    fragment.progressDialog?.setCancelable(false)
                                    fragment.progressDialog?.setCanceledOnTouchOutside(false)
                                    fragment.progressDialog?.show()
                                }
                            }
                            val scanContext = fragment.context
                            if (scanContext != null) {
                                val viewModel = fragment.viewModel
                                // The scanner is launched on a scope derived from the view model
                                // and reports back through a SwitchingCallable of kind 20 bound to
                                // this fragment.
                                val onResult = SwitchingCallable(fragment, 20)
                                val scope = androidx.lifecycle.b0_2.j(viewModel)
                                vd.B_2.y(scope, Cd.d_2.c, InstalledAppsScanner(scanContext as HostContext, viewModel, onResult, null), 2)
                            }
                        } else {
                            // Duration 0 is Toast.LENGTH_SHORT.
                            Toast.makeText(fragment.context, fragment.getString(R.string.no_internet), 0).show()
                        }
                    }
                }
                return Unit
            }
            11 -> {
                // The locator instance is fetched first, then the fullscreen placement is
                // requested for the receiver activity under the bidder ad-unit key.
                ServiceLocator.getInstance()
                BiddingController.loadPlacement(AdDisplayManager.adLoader, receiver as Activity, "Standard_Fullscreen_Bidder_AdUnits", ScreenFactory(10))
                return Unit
            }
            12 -> {
                // Reads the argument's e value and a converted f, then passes both, in that order,
                // to the receiver as a two-argument function.
                val animationState = p1 as z.l
                val value = (animationState.e as L0_2).value
                val converted = z.e_2.j.b.invoke(animationState.f)
                @Suppress("UNCHECKED_CAST")
                val callback = receiver as Function2<Any?, Any?, Any?>
                callback.invoke(value, converted)
                return Unit
            }
            else -> {
                // Any other kind, including negatives, treats the receiver as a z.l0_2 and
                // forwards it with the constant 11.
                return Ga.c_2(receiver as z.l0_2, 11)
            }
        }
    }
}
