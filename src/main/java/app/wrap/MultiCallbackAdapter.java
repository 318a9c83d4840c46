/*
 * Implements many single-method callback interfaces in one class. Each instance holds one target
 * and an index, and every callback casts the target to the type it expects and forwards the call
 * to it. The callbacks that share a signature across interfaces branch on index: the
 * three-argument a, apply, onApplyInsets and onComplete. All the others ignore index, so an
 * instance works only for the callbacks whose cast fits its target.
 */
package app.wrap;

import ads.fullscreen.bidding.BaseAdLoader;

import android.content.ClipData;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import async.DeferredJob;
import async.JobHandle;

import codec.CodecInfo;
import codec.CodecMimeTypes;
import codec.CodecScorer;

import collect.FixedList;
import collect.FixedListBuilder;
import collect.ReadOnlyList;

import com.applovin.impl.h5_2;
import com.applovin.impl.sdk.c_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.ironsource.C_2;
import com.ironsource.L2_2;
import com.ironsource.N2_2;
import com.ironsource.Zb_2;
import com.ironsource.o6;
import com.ironsource.ua_2;
import com.mbridge.msdk.config.component.vc.VCCpt;
import com.pubmatic.sdk.common.ctaoverlay.POBCTAOverlayHandler;
import com.pubmatic.sdk.common.network.POBNetworkHandler;
import com.pubmatic.sdk.common.network.POBNetworkResult;
import com.pubmatic.sdk.common.service.POBDeviceIpUpdaterService;
import com.pubmatic.sdk.common.utility.POBTimeoutHandler;
import com.pubmatic.sdk.common.utility.POBUtils;
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallActivity;
import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResult;
import com.unity3d.ads.adplayer.AndroidWebViewContainer;
import com.yandex.mobile.ads.common.InitializationListener;

import commit.ContentCommitListener;

import events.Event;
import events.EventResult;

import functions.ValueMapper;

import futures.FutureCompleter;
import futures.FutureResolver;

import handlers.CompletionCallback;

import ime.CommittedContent;

import inputcontent.InputContentDelegate;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;

import java.io.IOException;
import java.util.concurrent.ScheduledFuture;

import logging.AppLogger;

import media.TrackSet;

import net.pubnative.lite.sdk.db.OnDatabaseResetListener;
import net.pubnative.lite.sdk.prefs.SessionImpressionPrefs;

import platform.PlatformContentBuilder;

import push.ServiceTask;
import push.WakefulIntents;

import result.ResultCallback;

import trackselection.TrackInfo;
import trackselection.TrackInfoFactory;
import trackselection.TrackSelectionParams;

import viewsupport.ContentBuilder;
import viewsupport.ContentPayload;
import viewsupport.InsetsListener;
import viewsupport.InsetsSnapshot;
import viewsupport.LegacyContentBuilder;
import viewsupport.ViewSupport;

import widget.EditorView;

import yads.iz;
import yads.jm1;
import yads.me2;
import yads.mf1;
import yads.ok0;
import yads.zc0;
import yads.zn0;

import app.telmelix.YandexAdProvider;

// Shared callback class: the index selects which target and action a call is routed to.
public final class MultiCallbackAdapter implements iz, mf1, InitializationListener, ValueMapper, FunctionWithThrowable,
        CodecScorer, FutureResolver, TrackInfoFactory, Continuation, OnCompleteListener, OnDatabaseResetListener,
        SuccessContinuation, ContentCommitListener, c_2.b_2, com.ironsource.E_2, N2_2,
        com.mbridge.msdk.config.activity.backdispatcher.b_2, POBTimeoutHandler.POBTimeoutHandlerListener,
        POBNetworkHandler.POBNetworkResultListener, InsetsListener, ResultCallback {
    /**
     * Read only by the branching callbacks: 20 and 21 in a(C_2, I_2), 4 in apply, 27 in
     * onApplyInsets, and 12 and 13 in onComplete. Any other value takes that method's default
     * branch.
     */
    public final int index;
    /**
     * Its runtime type must match the cast in whichever callback fires, or that callback throws
     * ClassCastException.
     */
    public final Object target;

    public MultiCallbackAdapter(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    /**
     * Index 20 routes to L2_2.l, 21 to Zb_2.l, and any other index to o6.b. Each receives the
     * target cast to its class plus both arguments, and the B_2 it builds is returned as is.
     */
    @Override
    public final com.ironsource.B_2 a(C_2 context, com.ironsource.I_2 info) {
        int index = this.index;
        Object obj = this.target;
        switch (index) {
            case 20:
                return L2_2.l((L2_2) obj, context, info);
            case 21:
                return Zb_2.l((Zb_2) obj, context, info);
            default:
                return o6.b((o6) obj, context, info);
        }
    }

    /**
     * Here the target is treated as an Exception and passed, with the argument cast to ok0, to
     * zc0.a.
     */
    @Override
    public final void accept(Object obj) {
        zc0.a((Exception) this.target, (ok0) obj);
    }

    @Override
    public final void invoke(Object obj) {
        zn0.a((jm1) this.target, (me2) obj);
    }

    /**
     * Index 4 passes the value as a LocationManager to the location u_2.a. Every other index
     * treats the target as an e_2 and the value as an h5_2.
     */
    @Override
    public final Object apply(Object value) {
        int index = this.index;
        Object obj = this.target;
        switch (index) {
            case 4:
                return io.appmetrica.analytics.location.impl.u_2.a((io.appmetrica.analytics.location.impl.u_2) obj,
                        (LocationManager) value);
            default:
                return com.applovin.impl.sdk.ad.b_2.a((com.applovin.impl.sdk.ad.e_2) obj, (h5_2) value);
        }
    }

    /**
     * initialized is set before initializing is cleared, so in program order there is no point at
     * which both flags read false.
     */
    @Override
    public final void onInitializationCompleted() {
        AppLogger.INSTANCE.log("Yandex Mobile Ads SDK initialized successfully");
        BaseAdLoader loader = (YandexAdProvider) this.target;
        loader.initialized.set(true);
        loader.initializing.set(false);
    }

    /**
     * Index 27 passes the target as a plain View to POBUtils.b. Any other index needs an
     * AndroidWebViewContainer target.
     */
    @Override
    public final InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets) {
        int index = this.index;
        Object obj = this.target;
        switch (index) {
            case 27:
                return POBUtils.b((View) obj, view, insets);
            default:
                return AndroidWebViewContainer.b((AndroidWebViewContainer) obj, view, insets);
        }
    }

    /**
     * The incoming event is only cast, so a non-Event argument still throws. The result is an
     * already completed task holding the stored EventResult.
     */
    @Override
    public final Task then(Object obj) {
        Event event = (Event) obj;
        return Tasks.forResult((EventResult) this.target);
    }

    @Override
    public final void onActivityResult(Object obj) {
        PaywallActivity.e((PaywallActivity) this.target, (PaywallResult) obj);
    }

    /**
     * Returns 1 only when the codec's MIME type equals the format's m field or its alternative
     * type, and the codec also supports the format with the false flag. Otherwise it returns 0.
     * Example: a codec whose type matches neither scores 0, and supportsFormat is never called.
     */
    @Override
    public final int score(Object obj) {
        CodecInfo codecInfo = (CodecInfo) obj;
        androidx.media3.common.b_2 format = (androidx.media3.common.b_2) this.target;
        String mimeType = codecInfo.mimeType;
        int matches;
        if (!mimeType.equals(format.m) && !mimeType.equals(CodecMimeTypes.alternativeMimeType(format))) {
            matches = 0;
        } else {
            matches = 1;
        }
        if (matches != 0 && codecInfo.supportsFormat(format, false)) {
            return 1;
        }
        return 0;
    }

    /**
     * Builds one TrackInfo per track, pairing track i with support[i]. support needs at least
     * group.length entries, or the loop throws ArrayIndexOutOfBoundsException. An empty group
     * yields an empty list.
     */
    @Override
    public final ReadOnlyList createTrackInfos(int rendererIndex, TrackSet group, int[] support) {
        FixedListBuilder builder = FixedList.builder();
        for (int i = 0; i < group.length; ++i) {
            int trackSupport = support[i];
            TrackSelectionParams params = (TrackSelectionParams) this.target;
            builder.add(new TrackInfo(rendererIndex, group, i, params, trackSupport));
        }
        return builder.build();
    }

    /**
     * The task itself is never read, so this runs the same way on success or failure. Index 12
     * completes the stored Intent. Index 13 sets null on the service task's source, and
     * trySetResult does not throw if that source is already settled. Any other index cancels the
     * stored future without interrupting it.
     */
    @Override
    public final void onComplete(Task task) {
        int index = this.index;
        Object obj = this.target;
        switch (index) {
            case 12:
                WakefulIntents.completeIntent((Intent) obj);
                break;
            case 13:
                ((ServiceTask) obj).taskSource.trySetResult(null);
                break;
            default:
                ((ScheduledFuture) obj).cancel(false);
                break;
        }
    }

    /**
     * Delegates the reset to nukePrefs on the stored prefs object.
     */
    @Override
    public final void onDatabaseReset() {
        ((SessionImpressionPrefs) this.target).nukePrefs();
    }

    @Override
    public final void a(c_2.a_2 state) {
        com.applovin.impl.sdk.d_2.b((com.applovin.impl.sdk.d_2) this.target, state);
    }

    @Override
    public final void onResult(POBNetworkResult result) {
        POBDeviceIpUpdaterService.b((POBDeviceIpUpdaterService) this.target, result);
    }

    @Override
    public final void onTimeout() {
        POBCTAOverlayHandler.c((POBCTAOverlayHandler) this.target);
    }

    @Override
    public final L2_2 a(boolean flag) {
        return ua_2.b((ua_2) this.target, flag);
    }

    @Override
    public final void a() {
        VCCpt.g((VCCpt) this.target);
    }

    /**
     * Registers a CompletionCallback of kind 6 that holds both the completer and the job, then
     * returns a fixed descriptive string.
     */
    @Override
    public final Object attachCompleter(FutureCompleter completer) {
        JobHandle deferred = (DeferredJob) this.target;
        deferred.onCompletion(new CompletionCallback(6, completer, deferred));
        return "Deferred.asListenableFuture";
    }

    // Wraps content committed by the IME into a payload and hands it to the target view.
    public final boolean commitContent(CommittedContent content, int flags, Bundle opts) {
        // On API 25 and later with flag bit 1 set, permission is requested first, and a failure
        // returns false. The unwrapped platform info then goes into a copy of opts, so the
        // caller's Bundle is left unchanged, and a null opts becomes a fresh Bundle.
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 25 && (flags & 1) != 0) {
            try {
                ((InputContentDelegate) content.delegate).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) ((InputContentDelegate) content.delegate).unwrap();
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        InputContentDelegate delegate;
        // The clip holds the content's description and a single item carrying its URI.
        ClipData clipData = new ClipData(((InputContentDelegate) content.delegate).getDescription(),
                new ClipData.Item((delegate = (InputContentDelegate) content.delegate).getContentUri()));
        ContentBuilder builder;
        // API 31 and later use the platform builder. Older levels fill a legacy builder's fields
        // directly. Both use source 2.
        if (sdk >= 31) {
            builder = new PlatformContentBuilder(clipData, 2);
        } else {
            LegacyContentBuilder legacyBuilder = new LegacyContentBuilder();
            builder = legacyBuilder;
            legacyBuilder.clip = clipData;
            legacyBuilder.source = 2;
        }
        builder.setLinkUri(delegate.getLinkUri());
        builder.setExtras(opts);
        ContentPayload payload = builder.build();
        // Any non-null result from receiveContent reports false to the caller.
        return ViewSupport.receiveContent((EditorView) this.target, payload) == null;
    }

    /**
     * Maps the task's Bundle to a string or an IOException. getResult rethrows an IOException from
     * a failed task directly. A null bundle gives SERVICE_NOT_AVAILABLE. registration_id is
     * checked before unregistered. Otherwise an error of RST becomes INSTANCE_ID_RESET, any other
     * error becomes the exception message, and a bundle with none of the three keys is logged and
     * reported as SERVICE_NOT_AVAILABLE.
     */
    @Override
    public final Object then(Task task) throws IOException {
        android.os.Bundle bundle = (Bundle) task.getResult(IOException.class);
        if (bundle == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        } else {
            String string = bundle.getString("registration_id");
            if (string != null) {
                return string;
            } else {
                String string2 = bundle.getString("unregistered");
                if (string2 != null) {
                    return string2;
                }
                String string3 = bundle.getString("error");
                if ("RST".equals(string3)) {
                    throw new IOException("INSTANCE_ID_RESET");
                } else if (string3 != null) {
                    throw new IOException(string3);
                } else {
                    android.util.Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
            }
        }
    }
}
