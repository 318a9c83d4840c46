/*
 * Pairs a shown ad view with its optional lifecycle controller.
 */
package ad.display

import android.view.View

data class DisplayAd(val adView: View, val adLifecycleEvents: AdController?)
