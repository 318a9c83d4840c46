package onboarding

import app.analytics.AnalyticsTracker
import onboarding.OnboardingRepository

/**
 * Runs when the home activity is created: if the onboarding is completed but not yet
 * marked as logged, logs "onboarding_completed" and writes the update to the store.
 */
internal class OnboardingCompletionCheck(
    private val repository: OnboardingRepository,
    private val analytics: AnalyticsTracker
) {

    suspend fun run() {
        // Home reached after the onboarding screen was opened: the onboarding is completed.
        val state = repository.dispatcher.get()
        if (state.onboardingStarted == true && !state.onboardingCompleted) {
            repository.dispatcher.update { it.copy(onboardingCompleted = true) }
        }
        val isCompleted = repository.isOnboardingCompleted()
        val isLogged = repository.isCompletionLogged()
        // Both flags are read first, so the event fires only while completion is stored and the
        // logged flag is still unset.
        if (isCompleted && !isLogged) {
            analytics.logEvent("onboarding_completed")
            // This runs after the event, so if logging throws, the flag stays unset and the next
            // home creation retries.
            repository.dispatcher.update { it.copy(completionLogged = true) }
        }
    }
}
