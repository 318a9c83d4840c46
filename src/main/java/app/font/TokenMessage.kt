package app.font

/** A new push token, handed to the token store. */
data class TokenMessage(val token: String, val kind: Int)
