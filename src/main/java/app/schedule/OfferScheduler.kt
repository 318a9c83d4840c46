package app.schedule

import app.config.RemoteConfig
import app.config2.RemoteConfigHelper
import app.properties.JedyProperties
import kotlinx.datetime.LocalDateTime

/**
 * The one-time offer's schedule: the launches counted while it is configured, the launch from
 * which it may show (offer_one_time_start_session), and its deadline.
 */
class OfferScheduler {
    private val offerState = RemoteConfig.offerState

    suspend fun getLaunchCount(): Int = offerState.get().oneTimeStartSessionCount

    suspend fun setLaunchCount(count: Int) = offerState.update { it.copy(oneTimeStartSessionCount = count) }

    suspend fun getLaunchThreshold(): Int {
        val default = JedyProperties.getInstance().getLong("offer_one_time_start_session", null)
        return RemoteConfigHelper.getLong("offer_one_time_start_session", default).toInt()
    }

    suspend fun getOfferDeadline(): LocalDateTime? = offerState.get().oneTimeEndTime

    suspend fun saveOfferDeadline(deadline: LocalDateTime) = offerState.update { it.copy(oneTimeEndTime = deadline) }
}
