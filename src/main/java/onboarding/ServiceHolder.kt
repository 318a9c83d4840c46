package onboarding

import adservice.AdsService
import app.payment.PaymentController

/**
 * Holds the premium source and the ads service for the screens that show or hide ad content.
 */
class ServiceHolder {
    val source = PaymentController()
    val adsService: Lazy<AdsService> = lazy { ServiceLocator.adsService.value }
}
