/*
 * Hands out, through invoke, one object per $kind value: service and holder instances, remote
 * config from ServiceLocator, fixed Boolean flags, java.time offset and year-month formatters, and
 * the results of builder chains from the Hd package. Cases that use new build a fresh instance on
 * each call. Kinds 12, 13 and 19 end with the shared result variable, which starts as A_2.a. Kind
 * 19 also clears a RevenueCat listener.
 */
package app.rateus;

import B.H0_2;
import B.T0_2;
import B.W_2;

import D.G_2;

import Hd.B_2;
import Hd.D_2;
import Hd.E_2;
import Hd.O_2;
import Hd.Z_2;
import Hd.a0_2;
import Hd.b0_2;
import Hd.l;
import Hd.l0_2;
import Hd.m0_2;
import Hd.n_2;
import Hd.r_2;
import Hd.x_2;
import Hd.y_2;

import Tc.A_2;

import ads.AdDisplayManager;

import app.config.RemoteConfig;
import app.launch.LaunchRouting;
import app.locator.ServiceLocator;
import app.offer.OfferHolder;
import app.paywall2.PaywallHolder;
import app.service.AdsService;

import com.zendavia.jedy_core_sdk.fragments.RateUsDialogFragment;
import com.zendavia.sdk.features.payment.core.activities.OfferOneTimePageActivity;
import com.zendavia.sdk.features.payment.core.activities.OfferPageActivity;
import com.zendavia.sdk.features.payment.revenuecat.RevenueCatPaywallActivity;
import com.revenuecat.purchases.Purchases;

import app.core.C_2;

import java.time.format.DateTimeFormatterBuilder;
import java.time.format.SignStyle;
import java.time.temporal.ChronoField;

/** Parameterless factories shared by several screens and formats, selected by kind. */
public final class ScreenFactory implements gd.a_2 {
    /**
     * Picks the case in invoke; values above 28 or below 0 fall to the default builder chain.
     */
    public final int $kind;

    public ScreenFactory(int i) {
        $kind = i;
    }

    @Override
    public final Object invoke() {
        // Returned by kinds 12 and 19, and overwritten with FALSE by kind 13.
        Object result = A_2.a;
        // Kinds 12 and 13 break out to the final return; every other case returns from inside the
        // switch.
        switch ($kind) {
            case 0:
                {
                    RateUsDialogFragmentCompanion companion = RateUsDialogFragment.Companion;
                    return new AdsService();
                }
            case 1:
                {
                    RateUsDialogFragmentCompanion companion = RateUsDialogFragment.Companion;
                    return new LaunchRouting();
                }
            case 2:
                {
                    C_2 local = androidx.compose.foundation.c_2.a;
                    // Returns the shared W_2.a value rather than a new instance, unlike kinds 3
                    // and 4.
                    return W_2.a;
                }
            case 3:
                return new H0_2();
            case 4:
                return new T0_2(0);
            case 5:
                {
                    String tag = OfferOneTimePageActivity.TAG;
                    return new OfferHolder();
                }
            case 6:
                {
                    String tag = OfferOneTimePageActivity.TAG;
                    // Kinds 6, 8 and 21 return the config held by ServiceLocator, while kind 9
                    // creates a separate RemoteConfig.
                    return ServiceLocator.INSTANCE.getRemoteConfig();
                }
            case 7:
                {
                    String tag = OfferPageActivity.TAG;
                    return new LaunchRouting();
                }
            case 8:
                {
                    String tag = OfferPageActivity.TAG;
                    return ServiceLocator.INSTANCE.getRemoteConfig();
                }
            case 9:
                {
                    String tag = OfferPageActivity.TAG;
                    return new RemoteConfig();
                }
            case 10:
                {
                    AdDisplayManager adDisplayManager = AdDisplayManager.INSTANCE;
                    // Kinds 10 and 13 both yield FALSE; kind 11 yields TRUE.
                    return Boolean.FALSE;
                }
            case 11:
                {
                    float value = G_2.a;
                    return Boolean.TRUE;
                }
            case 12:
                break;
            case 13:
                result = Boolean.FALSE;
                break;
            case 14:
                return new DateTimeFormatterBuilder().parseCaseInsensitive().appendOffsetId().toFormatter();
            case 15:
                // Compact offset with optional minutes and seconds: +05:30 prints as +0530, and
                // zero prints as Z.
                return new DateTimeFormatterBuilder().parseCaseInsensitive().appendOffset("+HHmmss", "Z").toFormatter();
            case 16:
                // Always hours and minutes without a colon: +05:30 prints +0530, and zero prints
                // +0000 instead of Z.
                return new DateTimeFormatterBuilder().parseCaseInsensitive().appendOffset("+HHMM", "+0000")
                        .toFormatter();
            case 17:
                // Year of four to ten digits, a dash, then a two-digit month; a year wider than
                // four digits gets a leading + sign.
                return new DateTimeFormatterBuilder().parseCaseInsensitive()
                        .appendValue(ChronoField.YEAR, 4, 10, SignStyle.EXCEEDS_PAD).appendLiteral('-')
                        .appendValue(ChronoField.MONTH_OF_YEAR, 2).toFormatter();
            case 18:
                return new H.G_2();
            case 19:
                // Clears the updated customer-info listener on the shared RevenueCat Purchases
                // instance, then returns A_2.a.
                Purchases.Companion.getSharedInstance().setUpdatedCustomerInfoListener(null);
                return result;
            case 20:
                {
                    String tag = RevenueCatPaywallActivity.TAG;
                    return new PaywallHolder();
                }
            case 21:
                {
                    String tag = RevenueCatPaywallActivity.TAG;
                    return ServiceLocator.INSTANCE.getRemoteConfig();
                }
            case 22:
                {
                    // Kinds 22 and 23 run the same three steps, n_2.g, n_2.i and l.d, on a fresh
                    // x_2 builder; 22 adds '-' between them through j.a_2.s.
                    x_2 builder = new x_2(new G0.g_2(1, false));
                    n_2.g(builder);
                    j.a_2.s(builder, '-');
                    n_2.i(builder);
                    j.a_2.s(builder, '-');
                    l.d(builder);
                    return new y_2(builder.build());
                }
            case 23:
                {
                    x_2 builder = new x_2(new G0.g_2(1, false));
                    n_2.g(builder);
                    n_2.i(builder);
                    l.d(builder);
                    return new y_2(builder.build());
                }
            case 24:
                {
                    // Kind 24 leaves the builder steps to B.C_2(19), which receives the builder
                    // before build is called.
                    B.C_2 configure = new B.C_2(19);
                    Hd.b_2 builder = new Hd.A_2(new G0.g_2(1, false));
                    configure.invoke(builder);
                    return new B_2(builder.build());
                }
            case 25:
                {
                    G0.g_2 structure;
                    // The builder and the r_2 and Hd.G_2 entries share one G0.g_2 structure; both
                    // entries use O_2.ZERO padding, with ':' added between them.
                    Hd.b_2 builder = new D_2(structure = new G0.g_2(1, false));
                    O_2 padding = O_2.ZERO;
                    structure.a(new Jd.c_2(new r_2(padding)));
                    j.a_2.s(builder, ':');
                    structure.a(new Jd.c_2(new Hd.G_2(padding)));
                    j.a_2.o(builder, new gd.c_2[]{new B.C_2(22)}, new B.C_2(23));
                    return new E_2(builder.build());
                }
            case 26:
                {
                    Hd.b_2 builder = new Z_2(new G0.g_2(1, false));
                    j.a_2.o(builder, new gd.c_2[]{new B.C_2(27)}, new B.C_2(28));
                    return new a0_2(builder.build());
                }
            case 27:
                {
                    Hd.b_2 builder = new Z_2(new G0.g_2(1, false));
                    j.a_2.o(builder, new gd.c_2[]{new B.C_2(29)}, new b0_2(0));
                    return new a0_2(builder.build());
                }
            case 28:
                {
                    Z_2 builder = new Z_2(new G0.g_2(1, false));
                    // Kind 28 applies Z_2.j then Z_2.k directly instead of going through j.a_2.o.
                    Z_2.j(builder);
                    Z_2.k(builder);
                    return new a0_2(builder.build());
                }
            default:
                {
                    // Default matches kind 22 without the final l.d step, building an l0_2 and
                    // wrapping the result in m0_2.
                    l0_2 builder = new l0_2(new G0.g_2(1, false));
                    n_2.g(builder);
                    j.a_2.s(builder, '-');
                    n_2.i(builder);
                    return new m0_2(builder.build());
                }
        }
        return result;
    }
}
