/*
 * Wraps a deferred call as a Runnable made of three captured values and an integer opcode; run()
 * uses the opcode to pick one action and casts the values to the types that action expects. Most
 * opcodes pass the values unchanged to an instance method or a static helper. A few do the work
 * inline: delivering an HTTP result, filling a playback transaction, starting an action mode, and
 * completing a task after an intent is handled. Callers must store values whose runtime types
 * match the casts of their opcode, or run() throws.
 */
package app.task

import app.callback.Pair2
import app.collect.BaseList
import app.collect.Holder
import app.event.Event
import app.http.Call
import app.http.Callback
import app.http.Response
import app.media.Adapter
import app.media.Item
import app.media.Listener
import app.player.ResultHandler
import app.queue.Entry2
import app.service.IntentHandler
import app.timeline.PeriodInfo
import app.tracking.Transaction
import app.transition.Transition
import app.ui.ActionCallback
import app.ui.ActionModeCallback
import app.ui.ActionModeHost
import app.ui.Resource

import androidx.fragment.app.B0_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.d_2
import androidx.fragment.app.p0_2
import androidx.fragment.app.p_2

import com.applovin.impl.c3_2
import com.applovin.impl.d2_2
import com.applovin.impl.e2
import com.applovin.impl.f1_2
import com.applovin.impl.f4_2
import com.applovin.impl.g1_2
import com.applovin.impl.i_2
import com.applovin.impl.k7_2
import com.applovin.impl.l8_2
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.sdk.k
import com.applovin.mediation.MaxAd
import com.applovin.sdk.AppLovinPostbackListener
import com.google.ads.mediation.mintegral.MintegralMediationAdapter
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.TaskCompletionSource
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds

import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup

import java.io.IOException

import kotlin.jvm.internal.Intrinsics

import net.pubnative.lite.sdk.viewability.baseom.BaseViewabilityManager

import yads.at1
import yads.bl3
import yads.bn1
import yads.bo1
import yads.cj3
import yads.cl
import yads.cn1
import yads.fl3
import yads.hm1
import yads.l00
import yads.l51
import yads.mx0
import yads.ok0
import yads.pk0
import yads.tm1
import yads.ut1
import yads.va0
import yads.ym1

/** Runs one of several deferred actions, chosen by [opcode], on the captured values. */
class TaskRunnable(val target: Any?, val arg1: Any?, val arg2: Any?, val opcode: Int) : Runnable {

    /**
     * The adapter argument is dropped; configuration, context and callback are stored under opcode
     * 12, which passes them to init on MintegralMediationAdapter.d.
     */
    constructor(
        adapter: MintegralMediationAdapter?,
        configuration: Map<*, *>?,
        context: Context?,
        callback: InitializationCompleteCallback?,
    ) : this(configuration, context, callback, 12)

    /**
     * Key goes into arg1 and application into arg2, so case 16 swaps them back when it calls
     * BaseViewabilityManager.a(manager, application, key).
     */
    constructor(manager: BaseViewabilityManager?, application: Application?, key: String?) : this(manager, key, application, 16)

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Each branch gives target, arg1 and arg2 its own meaning; the else branch handles 29 and
        // any other unlisted opcode.
        when (this.opcode) {
            // Like many later branches, this one only type-checks the captured values and forwards
            // them in the order they were stored.
            0 -> UnityAds.a(this.target as IUnityAdsShowListener?, this.arg1 as String?, this.arg2 as Throwable?)
            1 -> {
                val call = (this.target as Pair2).second as Call
                val canceled = call.delegate.isCanceled()
                val callback = this.arg1 as Callback
                // Cancellation wins over a delivered response: once the delegate reports canceled,
                // the callback gets onFailure with an IOException and the Response in arg2 is
                // never passed on.
                if (canceled) {
                    callback.onFailure(call, IOException("Canceled"))
                } else {
                    callback.onResponse(call, this.arg2 as Response?)
                }
            }
            2 -> {
                // Reports the Throwable in arg2 as the failure of the Call held as the Pair2's
                // second value.
                val call = (this.target as Pair2).second as Call?
                (this.arg1 as Callback).onFailure(call, this.arg2 as Throwable?)
            }
            3 -> {
                val resultHandler = this.target as ResultHandler
                val g = (this.arg1 as Holder).items()
                val controller = resultHandler.controller
                // Throws NullPointerException if the controller has no settings yet, before the
                // transaction is touched.
                val settings = controller.settings!!
                val transaction = controller.transaction
                transaction.items = BaseList.copyOf(g)
                // With an empty holder only items is replaced; head and selected keep whatever
                // values they had before.
                if (!g.isEmpty()) {
                    transaction.head = g[0] as Item
                    transaction.selected = this.arg2 as Item
                }
                // A current item is looked up from settings, items, head and info only when none
                // is set, so an existing current item survives a new list.
                if (transaction.current as Item? == null) {
                    transaction.current = Transaction.find(
                        settings,
                        transaction.items as BaseList?,
                        transaction.head as Item?,
                        transaction.info as PeriodInfo?,
                    )
                }
                // The update runs on both paths, whether or not current was just filled in.
                transaction.update(settings.snapshot())
            }
            // Opcodes 4 to 11 forward the three values unchanged, either to a method on target or
            // to a static helper that takes target first.
            4 -> at1.a(this.target as at1?, this.arg1 as String?, this.arg2 as Throwable?)
            5 -> (this.target as bn1).a(this.arg1 as cn1?, this.arg2 as hm1?)
            6 -> bo1.a(this.target as bo1?, this.arg1 as fl3?, this.arg2 as bl3?)
            7 -> (this.target as cj3).b(this.arg1 as mx0?, this.arg2 as va0?)
            8 -> (this.target as cl).b(this.arg1 as mx0?, this.arg2 as va0?)
            9 -> (this.target as ok0).a(this.arg1 as pk0?, this.arg2 as Exception?)
            10 -> (this.target as tm1).a(this.arg1 as l51?, this.arg2 as ym1?)
            11 -> ut1.a(this.target as ut1?, this.arg1 as Context?, this.arg2 as l00?)
            12 -> {
                val str = MintegralMediationAdapter.TAG
                val mBridgeSDK = MintegralMediationAdapter.d
                val initializationCompleteCallback = this.arg2 as InitializationCompleteCallback?
                val context = this.arg1 as Context?
                val listener = Pair2(16, context, initializationCompleteCallback)
                // The listener handed to init is a Pair2 built from 16, the context and the
                // callback.
                mBridgeSDK.init(this.target as Map<String, String>?, context, listener)
            }
            13 -> {
                val actionModeHost = this.target as ActionModeHost
                val view = actionModeHost.view
                val actionCallback = this.arg1 as ActionCallback
                // Type 1 requests a floating action mode from the view held by the host.
                val mode = view.startActionMode(ActionModeCallback(actionCallback), 1)
                Intrinsics.areEqual(actionModeHost.actionMode, mode)
                // When the view declines to start an action mode and returns null, the Resource in
                // arg2 is closed right away.
                if (mode == null) {
                    (this.arg2 as Resource).close()
                }
            }
            14 -> {
                val entry = this.target as Entry2
                // The adapter in arg1 receives the entry's index and payload, along with the
                // listener, which may be null.
                val index = entry.index
                val listener = this.arg2 as Listener?
                (this.arg1 as Adapter).dispatch(index, entry.payload, listener)
            }
            15 -> {
                val intent = this.arg1 as Intent?
                val taskCompletionSource = this.arg2 as TaskCompletionSource<*>?
                val intentHandler = this.target as IntentHandler
                // The finally block completes the task with a null result even when handle throws,
                // so anyone waiting on it is released while the exception still propagates; a
                // source that is already complete makes setResult throw.
                try {
                    intentHandler.handle(intent)
                } finally {
                    taskCompletionSource!!.setResult(null)
                }
            }
            16 -> BaseViewabilityManager.a(this.target as BaseViewabilityManager?, this.arg2 as Application?, this.arg1 as String?)
            17 -> {
                val container = this.target as ViewGroup
                val controller = this.arg2 as d_2
                // endViewTransition lets the container finish with the view it kept during the
                // transition; only after that is the controller passed to controller.c.a.c.
                container.endViewTransition(this.arg1 as View?)
                controller.c.a.c(controller)
            }
            18 -> {
                val p_2 = this.arg2 as p_2
                val inFragment: Fragment = (this.target as B0_2).c
                val outFragment: Fragment = (this.arg1 as B0_2).c
                val impl = p0_2.a
                if (p_2.o) {
                    outFragment.getEnterTransitionCallback()
                } else {
                    inFragment.getEnterTransitionCallback()
                }
            }
            19 -> (this.target as BiConsumer<String?, Event?>).accept(this.arg1 as String?, this.arg2 as Event?)
            // From here on every cast is to a nullable type, so a null in any slot reaches the
            // static helper instead of failing inside run().
            20 -> com.applovin.impl.adview.a_2.o(this.target as com.applovin.impl.adview.a_2?, this.arg1 as String?, this.arg2 as String?)
            21 -> e2.a(this.target as e2?, this.arg1 as d2_2?, this.arg2 as List<Nothing>?)
            22 -> f1_2.a(this.target as f1_2?, this.arg1 as List<Nothing>?, this.arg2 as Transition?)
            23 -> f1_2.b(this.target as f1_2?, this.arg1 as g1_2?, this.arg2 as Transition?)
            24 -> f4_2.d(this.target as f4_2?, this.arg1 as String?, this.arg2 as Runnable?)
            25 -> f4_2.f(this.target as f4_2?, this.arg1 as View?, this.arg2 as List<Nothing>?)
            26 -> {
                val ad = this.arg2 as com.applovin.impl.sdk.ad.b_2?
                k7_2.b(this.target as k?, this.arg1 as String?, ad)
            }
            27 -> l8_2.a(this.target as l8_2?, this.arg1 as com.applovin.impl.sdk.network.e_2?, this.arg2 as AppLovinPostbackListener?)
            28 -> MaxAdViewImpl.m(this.target as MaxAdViewImpl?, this.arg1 as com.applovin.impl.mediation.ads.a_2.a_3?, this.arg2 as i_2?)
            else -> MaxFullscreenAdImpl.b_2.c(this.target as MaxFullscreenAdImpl.b_2?, this.arg1 as c3_2?, this.arg2 as MaxAd?)
        }
    }
}
