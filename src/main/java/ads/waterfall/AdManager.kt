package ads.waterfall

import ad.display.AdCallbackRegistry
import app.factories.AdUnitFactory
import bidding.BiddingService

/** What a waterfall run needs: the networks' adapters, the request factory and the callbacks. */
internal class AdManager(
    val service: BiddingService = BiddingService.create(),
    val store: AdUnitFactory = AdUnitFactory(),
    val config: AdCallbackRegistry = AdCallbackRegistry.getInstance(),
)
