/*
 * Aliases only: each bidder name is the same type as its ads3 request class, so values pass
 * between bidder code and ads3 code without conversion.
 */
package app.adunits

import ads3.AdRequestParams
import ads3.AdSizeRegistry
import ads3.CustomAdSize
import ads3.VariantAdSizeOne
import ads3.VariantAdSizeThree
import ads3.VariantAdSizeTwo

/** The bidders' names for the ads3 request kinds. */
typealias AdUnit = AdRequestParams
typealias NativeAdUnit = CustomAdSize
typealias BannerAdUnit = AdSizeRegistry
typealias InterstitialAdUnit = VariantAdSizeTwo
typealias AppOpenAdUnit = VariantAdSizeOne
typealias RewardedAdUnit = VariantAdSizeThree
