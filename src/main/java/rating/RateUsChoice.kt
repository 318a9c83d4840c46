package rating

/** The user's answer to the rate-us dialog, stored by name. */
enum class RateUsChoice { UNKNOWN, NEGATIVE, POSITIVE }
