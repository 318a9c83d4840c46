package bidding.config

import ads.fullscreen.bidding.AdConfigLoader

/** The one loader of the placements' bidding configs, shared by the whole ad stack. */
object AdConfigProvider {
    private val loader by lazy { BiddingConfigLoader() }

    fun getInstance(): BiddingConfigLoader = loader

    fun getConfigLoader(): BiddingConfigLoader = loader
}

/** Loads BiddingConfig values; a placement preloads when its config says preload_on_launch. */
class BiddingConfigLoader : AdConfigLoader(BiddingConfigSerializer) {
    override fun canPreload(placement: String, config: BiddingConfig): Boolean = config.preloadOnLaunch

    override suspend fun loadConfig(placement: String): BiddingConfig? = super.loadConfig(placement) as BiddingConfig?
}
