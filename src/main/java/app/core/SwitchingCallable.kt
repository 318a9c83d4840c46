/*
 * Acts as a single no-argument function that picks one of many unrelated actions by caseId and
 * applies it to target, after casting target to the type that case expects. The creator pairs a
 * target with a case number and the pair is invoked later, so the two must match or the cast
 * throws ClassCastException. The cases range from resuming a frame-clock waiter and building a
 * shader to inflating a view binding, draining queued callbacks, updating a fragment's results
 * screen and loading a fullscreen ad. Some cases return Unit and others return the value they
 * build, which may be null.
 */
package app.core

import android.app.Activity
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.geometry.Size
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import ads.AdsHelper
import ads.HostContext
import ads.callbacks.AdCallback
import ads.config.AdSource
import ads.fullscreen.bidding.BiddingController
import app.apps.UpdatePageBinder
import app.launch.LaunchRouting
import com.inmobi.media.A0_2
import com.inmobi.media.Ed_2
import com.inmobi.media.Ic
import com.inmobi.media.S2_2
import com.inmobi.media.V5_2
import com.inmobi.media.Wm
import com.inmobi.media.a2_2
import com.inmobi.media.bb
import com.inmobi.media.ci
import com.inmobi.media.fd_2
import com.inmobi.media.i3_2
import com.inmobi.media.ja_2
import com.inmobi.media.y2_2
import com.zendavia.sdk.features.ui.xml.AdPlaceholder
import com.quavotix.allappsupdate.Activities.BoardingActivity
import com.quavotix.allappsupdate.R
import com.quavotix.allappsupdate.newworking.CustomIndicatorView
import com.quavotix.allappsupdate.newworking.UpdatessFragment
import contextutil.ContextValues
import databinding.ActivityBoardingBinding
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import observer.ScheduleHolder
import onboarding.ServiceLocator
import saveable.BundleSource
import saveable.PendingCall
import shader.FrameHolder
import viewutil.ViewFinder
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume

class SwitchingCallable(val target: Any?, val caseId: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (this.caseId) {
            0 -> {
                val source = target as RecomposerState
                val frameSignal: CancellableContinuation<Unit>?

                synchronized(source.lock) {
                    // Taking the waiter and checking the stage under one lock keeps them
                    // consistent. A stage at or below ShuttingDown means no frame will ever come,
                    // so the caller gets a CancellationException whose cause is the recorded
                    // failure, if there is one.
                    frameSignal = source.awaitContinuation()
                    if (source.stateFlow.value <= RecomposerStage.ShuttingDown) {
                        val cause: Throwable? = source.failure
                        val exception = CancellationException("Recomposer shutdown; frame clock awaiter will never resume")
                        exception.initCause(cause)
                        throw exception
                    }
                }

                // Resuming after the lock is released keeps whatever the resumption runs from
                // executing while the lock is held. A null waiter means there is nothing to
                // resume.
                frameSignal?.resume(Unit)
                return Unit
            }
            1 -> {
                val source = target as FrameHolder
                // A shader is built only for a known, non-empty size. For example, Size(0f, 100f)
                // has a zero width, so it is empty and the result is null, as it is for
                // Size.Unspecified.
                return if (source.state.value != Size.Unspecified && !source.state.value.isEmpty()) {
                    source.brush.createShader(source.state.value)
                } else {
                    null
                }
            }
            2 -> {
                // Returns the target unchanged.
                return target
            }
            3 -> {
                val source = target as BoardingActivity
                // Inflates without a parent, so the root view is the top of the layout itself.
                val rootView = source.getLayoutInflater().inflate(R.layout.activity_boarding, null, false)

                // id always holds the view being looked up. When a lookup fails, it names the
                // first missing view, because the nested checks stop at the first null.
                var id = R.id.btnNext
                val btnNext = ViewFinder.findView(R.id.btnNext, rootView) as AdPlaceholder?

                if (btnNext != null) {
                    id = R.id.tvSkip
                    val tvSkip = ViewFinder.findView(R.id.tvSkip, rootView) as TextView?

                    if (tvSkip != null) {
                        id = R.id.ciIndicator
                        val ciIndicator = ViewFinder.findView(R.id.ciIndicator, rootView) as CustomIndicatorView?

                        if (ciIndicator != null) {
                            // The layout root must be a ConstraintLayout, or this cast throws.
                            val cl = rootView as ConstraintLayout
                            id = R.id.tvsupportTxt
                            val tvsupportTxt = ViewFinder.findView(R.id.tvsupportTxt, rootView) as TextView?

                            if (tvsupportTxt != null) {
                                id = R.id.tvNextDayCaption
                                val tvNextDayCaption = ViewFinder.findView(R.id.tvNextDayCaption, rootView) as ScrollView?

                                if (tvNextDayCaption != null) {
                                    id = R.id.tvOneTitle
                                    val tvOneTitle = ViewFinder.findView(R.id.tvOneTitle, rootView) as TextView?

                                    if (tvOneTitle != null) {
                                        id = R.id.vp_boarding
                                        val vpBoarding = ViewFinder.findView(R.id.vp_boarding, rootView) as ViewPager2?

                                        if (vpBoarding != null) {
                                            return ActivityBoardingBinding(cl, btnNext, tvSkip, ciIndicator, tvsupportTxt, tvOneTitle, vpBoarding)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // If tvSkip is absent, id is still R.id.tvSkip, so the message carries that view's
                // full resource name.
                val missingId = rootView.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
            4 -> {
                val source = target as PendingCall
                // Calls the owner with this call and its value. A value that was never set throws
                // IllegalArgumentException instead of passing null.
                return source.owner.invoke(source, source.value ?: throw IllegalArgumentException("Value should be initialized"))
            }
            5 -> {
                val source = target as BundleSource
                val result = bundleOf(*arrayOf<Pair<String, Any?>>())
                source.store.fill(result)
                // The store writes into an empty bundle. If it writes nothing, the result is null,
                // so "no state" can be told apart from an empty bundle.
                return if (result.isEmpty) null else result
            }
            6 -> {
                val source = target as ScheduleHolder

                // Dispatches again while new changes arrived during the previous pass.
                while (true) {
                    // JVM monitors are reentrant, so the running flag is what stops an action on
                    // this same thread from starting a nested drain. That nested call returns at
                    // once, and the outer loop picks up anything it queued.
                    synchronized(source.lock) {
                        if (source.running) {
                            return Unit
                        }
                        if (!source.running) {
                            source.running = true

                            // Each entry's items go through that entry's action in order, and the
                            // entry is cleared only after all of its items have run.
                            try {
                                source.entries.forEach { entry ->
                                    val pending = entry.pending
                                    pending.forEach { item ->
                                        entry.action.invoke(item)
                                    }
                                    pending.clear()
                                }
                            } finally {
                                // Resetting in finally means a throwing action does not leave the
                                // holder marked as running, so later calls can still drain.
                                source.running = false
                            }
                        }
                    }

                    // This check runs outside the lock, after the pass has finished.
                    if (!source.hasPending()) {
                        break
                    }
                }

                return Unit
            }
            7 -> {
                // Cases 7 to 19 each cast the target and hand it to a static method of the named
                // type, returning its result unchanged.
                return A0_2.b(target as A0_2)
            }
            8 -> {
                return Ed_2.a(target as Ed_2)
            }
            9 -> {
                return Ic.a(target as Ic)
            }
            10 -> {
                return com.inmobi.media.L0_2.a(target as com.inmobi.media.L0_2)
            }
            11 -> {
                return V5_2.a(target as V5_2)
            }
            12 -> {
                return Wm.a(target as Wm)
            }
            13 -> {
                return a2_2.e(target as a2_2)
            }
            14 -> {
                return bb.a(target as bb)
            }
            15 -> {
                // Unlike the other delegating cases, this target must be a String.
                return ci.l(target as String)
            }
            16 -> {
                return fd_2.a(target as fd_2)
            }
            17 -> {
                // The target is cast to S2_2 but passed to a method of i3_2.
                return i3_2.b(target as S2_2)
            }
            18 -> {
                return ja_2.d(target as ja_2)
            }
            19 -> {
                return y2_2.a(target as y2_2)
            }
            20 -> {
                val source = target as UpdatessFragment

                // Nothing changes unless the dialog is showing. Then the scan view is swapped for
                // the results and hint, and flag is set.
                if (source.dialog != null && source.dialog!!.isShowing) {
                    source.dialog?.dismiss()
                    source.flag = true
                    source.binding!!.scanLayout.visibility = View.GONE
                    source.binding!!.resultLayout.visibility = View.VISIBLE
                    source.binding!!.hintText.visibility = View.VISIBLE

                    val activity = source.getContext()
                    if (activity != null) {
                        val fragmentActivity = activity as HostContext
                        // Both branches load with an UpdatePageBinder bound to this fragment,
                        // using variant 0 when AdsHelper reports availability and variant 1
                        // otherwise. The context must be a HostContext, or the cast throws.
                        if (AdsHelper.isAvailable(fragmentActivity)) {
                            source.appsViewModel().load(fragmentActivity, UpdatePageBinder(source, 0))
                        } else {
                            // A duration of 0 is Toast.LENGTH_SHORT.
                            Toast.makeText(source.getContext(), source.getString(R.string.ad_not_loaded), 0).show()
                            source.appsViewModel().load(fragmentActivity, UpdatePageBinder(source, 1))
                        }
                    }

                    if (source.binding != null) {
                        // With 12 apps in the list, totalText reads the total_apps string followed
                        // by " 0 / 12". The count line shows the version string and the number of
                        // pending apps.
                        source.binding!!.totalText.text = source.getString(R.string.total_apps) + " 0 / " + source.appsViewModel().allApps.size
                        source.binding!!.countText.text = source.getString(R.string.version) + " " + source.appsViewModel().pendingApps.size
                    }
                }

                return Unit
            }
            21 -> {
                // ServiceLocator.instance() is invoked before the ad load, and its return value is
                // not kept.
                ServiceLocator.instance()
                val activity1 = target as Activity
                val callback = AdCallback(10)
                // Requests a bidding fullscreen ad from the primary source for the named ad-unit
                // key, with the activity as host and AdCallback(10) receiving the outcome.
                BiddingController.load(AdSource.primary, activity1, "Standard_Fullscreen_Bidder_AdUnits", callback)
                return Unit
            }
            // Marks the LaunchRouting target as ready.
            22 -> {
                (target as LaunchRouting).setReady(true)
                return Unit
            }
            23 -> {
                // Hands the scope's coroutine context to ContextValues.extract and returns
                // whatever it yields.
                return ContextValues.extract((target as CoroutineScope).coroutineContext)
            }
            else -> {
                (target as AppCompatActivity).finish()
                // Any caseId outside 0 to 23 lands here, after the target, which must be an
                // AppCompatActivity, has been finished.
                return Unit
            }
        }
    }
}
