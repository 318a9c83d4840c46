/*
 * Packs one deferred call into a Runnable. The kind picks which call run() makes, and target and
 * argument are cast to the two operands that call needs. Most kinds forward both to a static
 * method of an ad, analytics or purchase SDK class; kinds 2, 3, 5 and 6 do local work on app
 * services, settings and controllers instead. Whoever creates an instance must pair the kind with
 * matching object types, because a mismatch fails only when run() casts. No state is kept beyond
 * the three fields, so running an instance twice repeats the same call.
 */
package app.dispatch2;

import statetasks.StateChangeTask;

import adconfig.AdConfig;

import flags.Flags;

import session.AdSession;
import session.ConfigUpdate;
import session.Settings;

import controller.Controller;
import controller.ControllerRequest;

import items.Item;

import service.ServiceHandler;
import service.ServiceTask;

import components.AdComponent;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.n2_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.mediation.adapters.AppLovinAdapterAdViewListener;
import com.applovin.sdk.AppLovinAd;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.ironsource.sdk.controller.v_2;
import com.ironsource.x5_2;
import com.mbridge.msdk.config.component.base.b_2;
import com.mbridge.msdk.config.component.wei.WeiCpt;
import com.pubmatic.sdk.common.cache.POBCacheManager;
import com.pubmatic.sdk.common.view.cta.POBCTAOverlayDragAnimator;
import com.pubmatic.sdk.crashanalytics.POBCrashAnalytics;
import com.revenuecat.purchases.common.Dispatcher;
import com.tiktok.appevents.TTAppEventLogger;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ironsourceads.internal.services.InlineStoreActivity;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.gmascar.models.BiddingSignals;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import net.pubnative.lite.sdk.analytics.ReportingController;
import net.pubnative.lite.sdk.analytics.tracker.ReportingTracker;
import net.pubnative.lite.sdk.mraid.nativefeature.MRAIDNativeFeatureProvider;

public final class DispatchRunnable implements Runnable {
   /**
    * Selects the case in run(). Values 0 to 28 have their own cases, and every other value,
    * negative ones included, takes the default branch.
    */
   public final int kind;
   /**
    * The object the call acts on, or for some kinds a plain first operand such as a Runnable,
    * Context, String, Map or Bitmap array.
    */
   public final Object target;
   public final Object argument;

   public DispatchRunnable(int kind, Object target, Object argument) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            ReportingController.a((ReportingController) this.target, (ReportingTracker) this.argument);
            break;
         case 1:
            MRAIDNativeFeatureProvider.b((MRAIDNativeFeatureProvider) this.target, (String) this.argument);
            break;
         case 2:
            ((ServiceHandler) this.target).handle((Intent) this.argument);
            break;
         case 3:
            // Runs the task on whatever thread runs this Runnable and settles the
            // TaskCompletionSource with either the result or the thrown Exception, so waiters on
            // its Task are released. An Error is not caught and leaves the source unset here.
            TaskCompletionSource tcs = (TaskCompletionSource) this.argument;
            ServiceTask task = (ServiceTask) this.target;

            try {
               Object result = task.execute();
               tcs.setResult(result);
            } catch (Exception e) {
               tcs.setException(e);
            }
            break;
         case 4:
            com.mbridge.msdk.config.component.pipeline.a_2.c(
                    (com.mbridge.msdk.config.component.pipeline.a_2) this.target,
                    (b_2) this.argument
            );
            break;
         case 5:
            AdComponent comp = (AdComponent) this.target;
            int unusedFlag = Flags.CURRENT_LEVEL;
            // The new config is stored before the post, so the ConfigUpdate wraps the very object
            // that later reads of settings.adConfig return.
            Settings settingsHolder = comp.holder.settings;
            settingsHolder.adConfig = (AdConfig) this.argument;
            settingsHolder.eventQueue.post(25, new ConfigUpdate(settingsHolder.adConfig));
            break;
         case 6:
            AdComponent comp2 = (AdComponent) this.target;
            AdSession session = (AdSession) this.argument;
            // Take and release the session's lock before reporting it.
            synchronized (session) {}

            int unusedFlag2 = Flags.CURRENT_LEVEL;
            // Because the empty synchronized block above waits for any thread holding the
            // session's monitor, the request is sent only after that holder lets go. The
            // controller queue's current item is cast to Item, so a different type there throws.
            Controller controller = comp2.holder.settings.controller;
            ControllerRequest req = controller.createRequest((Item) controller.itemQueue.current);
            controller.send(req, 1020, new StateChangeTask(req, session, 10));
            break;
         case 7:
            // Kinds 7 to 13 pass the pair unchanged to AppLovin classes. Only the casts here check
            // the types, and a null argument passes every cast.
            AppLovinFullscreenActivity.c((AppLovinFullscreenActivity) this.target, (Long) this.argument);
            break;
         case 8:
            AppLovinFullscreenActivity.a((AppLovinFullscreenActivity) this.target, (n2_2) this.argument);
            break;
         case 9:
            com.applovin.impl.adview.a_2.a((com.applovin.impl.adview.a_2) this.target, (MotionEvent) this.argument);
            break;
         case 10:
            com.applovin.impl.adview.a_2.t((com.applovin.impl.adview.a_2) this.target, (WebView) this.argument);
            break;
         case 11:
            com.applovin.impl.adview.a_2.p((com.applovin.impl.adview.a_2) this.target, (AppLovinAd) this.argument);
            break;
         case 12:
            com.applovin.impl.sdk.nativeAd.b_2.e((com.applovin.impl.sdk.nativeAd.b_2) this.target, (AppLovinNativeAdImpl) this.argument);
            break;
         case 13:
            AppLovinAdapterAdViewListener.a((AppLovinAdapterAdViewListener) this.target, (AppLovinAd) this.argument);
            break;
         case 14:
            // Kinds 14 to 19 reach ironSource and Mintegral helpers. Kinds 17 and 19 put plain
            // values, a Bitmap array or a String, in target rather than an object to act on.
            com.ironsource.environment.thread.IronSourceThreadManager.b(
                    (Runnable) this.target,
                    (CountDownLatch) this.argument
            );
            break;
         case 15:
            v_2.f((v_2) this.target, (String) this.argument);
            break;
         case 16:
            WeiCpt.g((WeiCpt) this.target, (com.mbridge.msdk.config.component.wei.model.a_2) this.argument);
            break;
         case 17:
            com.mbridge.msdk.config.dynamic.utils.image.b_2.b((Bitmap[]) this.target, (ImageView) this.argument);
            break;
         case 18:
            com.mbridge.msdk.config.dynamic.utils.image.b_2.i(
                    (ImageView) this.target,
                    (com.mbridge.msdk.video.dynview.shape.a_2) this.argument
            );
            break;
         case 19:
            com.mbridge.msdk.config.manager.a_2.c((String) this.target, (String) this.argument);
            break;
         case 20:
            // Kinds 20 to 22 reach PubMatic classes. For kind 22 the Context sits in target and
            // the POBCrashAnalytics instance in argument, the reverse of most kinds.
            POBCacheManager.c(
                    (POBCacheManager) this.target,
                    (POBCacheManager.UserAgentListener) this.argument
            );
            break;
         case 21:
            POBCTAOverlayDragAnimator.b((POBCTAOverlayDragAnimator) this.target, (View) this.argument);
            break;
         case 22:
            POBCrashAnalytics.a((Context) this.target, (POBCrashAnalytics) this.argument);
            break;
         case 23:
            // Kind 23 likewise puts the Runnable first and the Dispatcher second.
            Dispatcher.a((Runnable) this.target, (Dispatcher) this.argument);
            break;
         case 24:
            // Kinds 24 to 26 go to the TikTok event logger; kind 24 passes an init callback and an
            // AtomicBoolean.
            com.tiktok.appevents.TTAppEventLogger.b(
                    (com.tiktok.TikTokBusinessSdk.TTInitCallback) this.target,
                    (AtomicBoolean) this.argument
            );
            break;
         case 25:
            TTAppEventLogger.e((TTAppEventLogger) this.target, (List) this.argument);
            break;
         case 26:
            TTAppEventLogger.a(
                    (TTAppEventLogger) this.target,
                    (TTAppEventLogger.FlushReason) this.argument
            );
            break;
         case 27:
            // Kinds 27 and 28 route to Unity and ironSource classes.
            InlineStoreActivity.b((Map) this.target, (x5_2) this.argument);
            break;
         case 28:
            UnityAdsImplementation.a((IUnityAdsLoadListener) this.target, (String) this.argument);
            break;
         default:
            // Any kind without its own case ends here, so a stray kind fails at these casts unless
            // target and argument happen to have these types.
            BiddingBaseManager.a((BiddingBaseManager) this.target, (BiddingSignals) this.argument);
      }
   }
}
