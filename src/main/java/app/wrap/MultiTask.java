/*
 * A Runnable that performs one of thirty two-argument operations chosen by mode, using a first and
 * a second object that are stored as Object and cast in run. Most modes pass both values to a
 * static method. Each case casts in its own order, so first and second must hold exactly the types
 * that case expects or ClassCastException is thrown. Mode 27 carries inline logic that updates
 * fields on an O_2 from seek information.
 */
package app.wrap;

import V2.O_2;

import app.viewlisteners.VisibilityTracker2;

import android.app.Activity;
import android.graphics.Typeface;

import androidx.media3.extractor.metadata.icy.IcyHeaders;

import com.unity3d.services.store.core.api.Store;
import com.vungle.ads.internal.persistence.FilePreferences;

import io.appmetrica.analytics.billinginterface.internal.ProductInfo;
import io.appmetrica.analytics.idsync.internal.model.RequestConfig;

import java.util.ArrayList;
import java.util.HashMap;

import net.pubnative.lite.sdk.analytics.ReportingController;
import net.pubnative.lite.sdk.analytics.ReportingEvent;

import yads.bg;
import yads.bw2;
import yads.co0;
import yads.dr2;
import yads.g9_2;
import yads.j5_2;
import yads.jd1;
import yads.l4_2;
import yads.n7_2;
import yads.rk2;
import yads.sk2;
import yads.so;
import yads.tc1;
import yads.tk2;
import yads.uh;
import yads.uk2;
import yads.v02;
import yads.v22;
import yads.ve_2;
import yads.vk2;
import yads.w02;
import yads.wz1;
import yads.zn0;

public final class MultiTask implements Runnable {
    /**
     * Picks the case in run. Any value above 28 or below 0 reaches the ReportingController
     * default.
     */
    public final int mode;
    public final Object first;
    public final Object second;

    @Override
    public final void run() {
        // Modes 7, 10, 18 and 24 store the operand in first and the owning class's instance in
        // second. Mode 1 stores the rk2 in first but passes the n7_2 first in its call.
        switch (this.mode) {
            case 0:
                rk2.a((rk2) this.first, (j5_2) this.second);
                break;
            case 1:
                rk2.a((n7_2) this.second, (rk2) this.first);
                break;
            case 2:
                sk2.a((sk2) this.first, (jd1) this.second);
                break;
            case 3:
                sk2.a((sk2) this.first, (l4_2) this.second);
                break;
            case 4:
                so.a((so) this.first, (g9_2) this.second);
                break;
            case 5:
                tc1.b((tc1) this.first, (g9_2) this.second);
                break;
            case 6:
                tk2.a((tk2) this.first, (j5_2) this.second);
                break;
            case 7:
                tk2.a((n7_2) this.first, (tk2) this.second);
                break;
            case 8:
                uh.a((uh) this.first, (Activity) this.second);
                break;
            case 9:
                uk2.a((uk2) this.first, (dr2) this.second);
                break;
            case 10:
                uk2.a((l4_2) this.first, (uk2) this.second);
                break;
            case 11:
                v02.a((v02) this.first, (v22) this.second);
                break;
            // Modes 11 through 14 call v02.a overloads that differ only in the type of second:
            // v22, w02, l4_2 or ArrayList.
            case 12:
                v02.a((v02) this.first, (w02) this.second);
                break;
            case 13:
                v02.a((v02) this.first, (l4_2) this.second);
                break;
            case 14:
                v02.a((v02) this.first, (ArrayList) this.second);
                break;
            case 15:
                ve_2.a((ve_2) this.first, (bg) this.second);
                break;
            case 16:
                vk2.a((vk2) this.first, (bw2) this.second);
                break;
            case 17:
                vk2.a((vk2) this.first, (j5_2) this.second);
                break;
            case 18:
                vk2.a((n7_2) this.first, (vk2) this.second);
                break;
            case 19:
                wz1.a((wz1) this.first, (j5_2) this.second);
                break;
            // Unlike most cases, mode 20 calls an instance method on first rather than a static
            // one.
            case 20:
                ((zn0) this.first).a((co0) this.second);
                break;
            case 21:
                io.appmetrica.analytics.billing.impl.j_2.a((io.appmetrica.analytics.billing.impl.j_2) this.first, (ProductInfo) this.second);
                break;
            case 22:
                Typeface typeface = (Typeface) this.second;
                ((P1.b_2) this.first).j(typeface);
                break;
            case 23:
                io.appmetrica.analytics.idsync.impl.p_2.a((io.appmetrica.analytics.idsync.impl.p_2) this.first, (RequestConfig) this.second);
                break;
            case 24:
                io.appmetrica.analytics.idsync.impl.p_2.a((io.appmetrica.analytics.idsync.impl.y_2) this.first, (io.appmetrica.analytics.idsync.impl.p_2) this.second);
                break;
            case 25:
                // first must be an Integer and second a String. Both are passed as they are to
                // Store.a.
                Store.a((Integer) this.first, (String) this.second);
                break;
            case 26:
                FilePreferences.a((FilePreferences) this.first, (HashMap) this.second);
                break;
            case 27:
                O_2 source = (O_2) this.first;
                // t is read before B, C, D and E are overwritten.
                IcyHeaders icyHeaders = source.t;
                d3.y_2 seekInfo = (d3.y_2) this.second;
                d3.y_2 stored = seekInfo;
                // When t is set, B receives a new d3.q_2 built from -9223372036854775807
                // (Long.MIN_VALUE + 1) instead of seekInfo. C below is still read from seekInfo,
                // so it keeps the real duration.
                if (icyHeaders != null) {
                    stored = new d3.q_2(-9223372036854775807L);
                }
                source.B = stored;
                source.C = seekInfo.getDurationUs();
                boolean unknownDuration = true;
                if (source.I || seekInfo.getDurationUs() != -9223372036854775807L) {
                    unknownDuration = false;
                }
                source.D = unknownDuration;
                source.E = unknownDuration ? 7 : 1;
                // When x is set, h.s receives the duration, seekability and D together. Otherwise
                // j() runs instead.
                if (source.x) {
                    source.h.s(source.C, seekInfo.isSeekable(), source.D);
                    break;
                } else {
                    source.j();
                    break;
                }
            case 28:
                ((VisibilityTracker2) this.first).updateVisibility((Activity) this.second);
                break;
            default:
                ReportingController.b((ReportingController) this.first, (ReportingEvent) this.second);
                break;
        }
    }

    public MultiTask(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes mode 1 and stores the rk2 as first and the n7_2 as second, which matches the casts in
     * case 1.
     */
    public MultiTask(n7_2 second, rk2 first) {
        this.mode = 1;
        this.second = second;
        this.first = first;
    }
}
