package dialogs

import app.launch.LaunchRouting
import app.service.AdsService

/** What the rate-us dialog works with: 0 the rate-us state, 1 the launch routing (next app start). */
class RateUsLazyFactory(val kind: Int) : () -> Any {
    override fun invoke(): Any = if (kind == 0) AdsService() else LaunchRouting()
}
