package app.payment

/**
 * The app's purchase state for the rest of the SDK.
 */
class PaymentController {
    /** Whether the user has bought premium. No purchase is known yet, so the user is unpaid. */
    suspend fun isPremium(): Boolean = false
}
