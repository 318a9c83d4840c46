/*
 * Waits for Vungle SDK initialization on behalf of a VungleInterstitialAdapter, then builds, wires
 * and loads a banner with the context, placement id and size captured at construction. On failure
 * it logs the AdError under the mediation adapter's tag and passes it to onAdFailedToLoad of
 * whatever VungleInterstitialAdapter.j returns, skipping the call when that is null.
 */
package app.vungle;

import android.content.Context;
import android.util.Log;

import adlisteners.VungleBannerAdListener;
import app.vungle2.InitializationCallback;

import com.google.ads.mediation.vungle.VungleMediationAdapter;
import com.google.android.gms.ads.AdError;
import com.vungle.ads.VungleAdSize;
import com.vungle.ads.VungleBannerView;
import com.vungle.mediation.VungleInterstitialAdapter;

public final class VungleBannerLoader implements InitializationCallback {
   public final VungleInterstitialAdapter adapter;    // type: VungleInterstitialAdapter
   public final Context context;                      // type: Context
   public final String placementId;                   // type: String
   public final VungleAdSize adSize;                  // type: VungleAdSize

   public VungleBannerLoader(
           VungleInterstitialAdapter adapter,
           Context context,
           String placementId,
           VungleAdSize adSize) {
      this.adapter = adapter;
      this.context = context;
      this.placementId = placementId;
      this.adSize = adSize;
   }

   @Override
   public final void onInitializeError(AdError error) {
      String tag = VungleMediationAdapter.TAG;
      String logMsg = error.toString();
      Log.w(tag, logMsg);

      VungleInterstitialAdapter delegate = this.adapter;
      if (VungleInterstitialAdapter.j(delegate) != null) {
         VungleInterstitialAdapter.j(delegate).onAdFailedToLoad(delegate, error);
      }
   }

   @Override
   public final void onInitializeSuccess() {
      VungleInterstitialAdapter delegate = this.adapter;
      Context ctx = this.context;
      // The view is stored in the adapter first and read back through h, so the listener and the
      // load act on the instance the adapter holds. The listener is attached before load, so no
      // load event can come before it.
      VungleBannerView adView = new VungleBannerView(ctx, this.placementId, this.adSize);

      VungleInterstitialAdapter.l(delegate, adView);

      VungleBannerView view = VungleInterstitialAdapter.h(delegate);
      view.setAdListener(new VungleBannerAdListener(delegate, 20));

      VungleBannerView view2 = VungleInterstitialAdapter.h(delegate);
      view2.load(null);
   }
}
