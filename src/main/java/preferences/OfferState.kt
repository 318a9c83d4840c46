package preferences

import kotlinx.datetime.LocalDateTime

/**
 * The offer page state that SaveOfferPageLambda stores under OfferPageKeys: the last offer date,
 * the offer flag, the offer counts of the first three days, and the one-time offer's session
 * count and end time.
 */
data class OfferState(
    @JvmField val lastLaunchTime: LocalDateTime,
    @JvmField val firstOfferLaunch: Boolean? = true,
    @JvmField val launchCountDayOne: Int = 0,
    @JvmField val launchCountDayTwo: Int = 0,
    @JvmField val launchCountDayThree: Int = 0,
    @JvmField val oneTimeStartSessionCount: Int = 0,
    @JvmField val oneTimeEndTime: LocalDateTime? = null
)
