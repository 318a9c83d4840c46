package ads3

/** The adapters' names for the request kinds. */
typealias BannerRequestParams = AdSizeRegistry
typealias InterstitialRequestParams = VariantAdSizeTwo
