package preferences

/** The last push token, as SaveFcmTokenLambda stores it. */
data class FcmTokenState(@JvmField val token: String?)
