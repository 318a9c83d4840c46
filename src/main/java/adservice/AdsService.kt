package adservice

import app.payment.PaymentConfigSource
import app.payment.PaymentController
import logging.AppLogger

/**
 * The premium service that decides whether ads are on: the start-up initializes the billing
 * backend through it, and ads stay on until a purchase makes the user premium.
 */
class AdsService {
    private val paymentController = PaymentController()

    /** Reads the payment config, which sets up the backend it names. */
    suspend fun initialize(attempt: Int) {
        if (PaymentConfigSource.configRepository().prepare() == null) {
            AppLogger.error("Billing not initialized (attempt $attempt): no payment config")
        }
    }

    suspend fun isEnabled(): Boolean = !paymentController.isPremium()

    suspend fun isDisabled(): Boolean = paymentController.isPremium()
}
