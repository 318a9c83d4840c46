package app.choice

import preferences.RatingPreferences
import rating.RateUsChoice

/** Stores the user's rate-us [choice], keeping the session counter and the shown flag. */
class ChoiceUpdater(val choice: RateUsChoice, val kind: Int) : (RatingPreferences) -> RatingPreferences {
    override fun invoke(state: RatingPreferences): RatingPreferences = RatingPreferences.copy(state, 0, choice, 5)
}
