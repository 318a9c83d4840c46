/*
 * Holds a loading flag and the latest payment result as read-only state flows for subclasses to
 * drive. executeWith sets loading around a suspend block and stores its result. init collects
 * result values into a StateCollector for as long as viewModelScope is active.
 */
package payment.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.offer.StateCollector
import app.payment.PaymentController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

abstract class PaymentViewModel(
    val paymentService: PaymentController,
    application: Application,
    val analytics: AnalyticsTracker
) : ViewModel() {
    val loadingState = MutableStateFlow(false)
    val loading = loadingState.asStateFlow()
    val resultState = MutableStateFlow<PaymentResult?>(null)
    val result = resultState.asStateFlow()

    init {
        viewModelScope.launch {
            result.collect(StateCollector(this@PaymentViewModel))
        }
    }

    fun startLoading() {
        loadingState.value = true
    }

    fun stopLoading() {
        loadingState.value = false
    }

    /**
     * Loading is cleared on both paths; a thrown error is rethrown after clearing and leaves the
     * previous result in place.
     */
    suspend fun executeWith(block: suspend () -> PaymentResult?) {
        startLoading()
        try {
            resultState.value = block()
        } catch (e: Throwable) {
            stopLoading()
            throw e
        }
        stopLoading()
    }
}
