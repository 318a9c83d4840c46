/*
 * Collects the offer flow built from the payment controller and passes each value to a
 * ConfigCollector. It uses mode 0 when this object's mode is 0 and mode 1 otherwise, and both
 * modes require Boolean values.
 */
package app.billing

import app.flow.BlockFlow
import app.payment.CollectOfferFlow
import app.payment.PaymentController
import kotlinx.coroutines.flow.FlowCollector

class ProductsFlowCollector(
    val paymentController: PaymentController,
    val mode: Int
) : suspend (FlowCollector<Any?>, Boolean) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, flag: Boolean) {
        val collectOfferFlow = BlockFlow(CollectOfferFlow(paymentController, null))
        val configCollector = when (mode) {
            0 -> ConfigCollector(collector, 0)
            else -> ConfigCollector(collector, 1)
        }
        collectOfferFlow.collect(configCollector)
    }
}
