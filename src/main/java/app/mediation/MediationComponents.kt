package app.mediation

import app.factories.AdUnitFactory
import app.sdk.AdapterRegistry

/** What a bidding round needs: the request factory and the bidders' adapters. */
class MediationComponents {
    val adUnitFactory: Any = AdUnitFactory()
    val registry: Any = AdapterRegistry.getInstance()
}
