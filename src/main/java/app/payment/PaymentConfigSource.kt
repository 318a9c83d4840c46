package app.payment

import app.config2.RemoteConfigHelper
import app.context.AppContextProvider
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import logging.AppLogger
import payment.config.PaymentConfig
import payment.config.PaymentConfigSerializer

/**
 * Where the SDK's payment config comes from: one repository, handed out under the names its
 * callers use.
 */
object PaymentConfigSource {
    private val repository = PaymentConfigRepository()

    val factory = Factory

    fun configRepository(): PaymentConfigRepository = repository

    object Factory {
        fun create(): PaymentConfigRepository = repository

        fun createLoader(): PaymentConfigRepository = repository

        fun productSource(): PaymentConfigRepository = repository
    }
}

/**
 * The payment config ({payment_provider, subscription, one_time_offer}): the remote config value
 * of [KEY] wins, else the asset [KEY].json. A config is decoded when its text is new, and the
 * backend it names is initialized then.
 */
class PaymentConfigRepository {
    private val mutex = Mutex()
    private var text: String? = null
    private var config: PaymentConfig? = null

    /** The config, or null when neither source holds one that decodes. */
    suspend fun prepare(): PaymentConfig? = mutex.withLock {
        val json = RemoteConfigHelper.getString(KEY, "").ifBlank { readAsset() }
        if (json != text) {
            text = json
            config = decode(json)?.also { it.paymentProvider.initialize(AppContextProvider.appContext()) }
        }
        config
    }

    private fun decode(json: String): PaymentConfig? {
        if (json.isBlank()) {
            AppLogger.error("No payment config in remote config or assets")
            return null
        }
        return runCatching { JSON.decodeFromString(PaymentConfigSerializer, json) }
            .onFailure { AppLogger.logError(it, "Payment config failed") }
            .getOrNull()
    }

    private suspend fun readAsset(): String = withContext(Dispatchers.IO) {
        try {
            AppContextProvider.appContext().assets.open("$KEY.json").bufferedReader().use { it.readText() }
        } catch (e: IOException) {
            ""
        }
    }

    companion object {
        const val KEY = "payment_config"

        private val JSON = Json { ignoreUnknownKeys = true }
    }
}
