package gate

import group.AnalyticGroup
import onboarding.OnboardingRepository

/**
 * The SDK's gate settings: which analytics backends are loaded, and the stored user group.
 */
class StandardBidderGate(val kind: Int = 0) {

    /** Firebase Analytics is the backend in use. */
    suspend fun loadGroups(): List<AnalyticGroup> = listOf(AnalyticGroup.FEED)

    suspend fun readUserGroup(): Int? = OnboardingRepository().dispatcher.get().userGroup
}
