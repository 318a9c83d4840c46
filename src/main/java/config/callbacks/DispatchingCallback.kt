/*
 * Routes many unrelated callback interfaces through one class, where the constructor value `kind`
 * picks the branch taken inside each method that switches on it. Methods that switch on `kind`
 * send the listed values to their own branch and every other value to the `else` branch. `accept`,
 * `apply`, `transform` and the list form of `isValid` do the same thing for every `kind`. No state
 * is shared between calls beyond the fixed `kind`.
 */
package config.callbacks

import android.util.Log
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.inmobi.media.jh
import com.yandex.div.histogram.HistogramFilter
import com.yandex.div.internal.AssertionErrorHandler
import com.yandex.div.internal.parser.JsonFieldParser
import com.yandex.div.internal.parser.JsonParsers
import com.yandex.div.internal.parser.JsonTopologicalSorting
import com.yandex.div.internal.parser.ListValidator
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div.storage.database.DatabaseOpenHelperProvider
import errors.ErrorSink
import executors.ExecutorProvider
import java.util.concurrent.ScheduledExecutorService
import logging.AppLogger
import media.ExtractorConfig
import media.container.SizedExtractor
import media.container.ValueHolder
import media.extractor.Extractor
import media.extractor.ExtractorProvider
import media.stream.DefaultExtractor
import results.ResultFilter
import state.ValueListener
import supplier.ValueSupplier
import stringutil.ImmediateExecutor
import transactions.Transaction

/**
 * `kind` never changes after construction, and an unlisted value never fails: it quietly takes
 * each method's default branch.
 */
internal class DispatchingCallback(
    private val kind: Int
) : 
    HistogramFilter,
    OnFailureListener,
    AssertionErrorHandler,
    ValueListener,
    ValueValidator<Any?>,
    ListValidator<Any?>,
    ResultFilter,
    PurchasesUpdatedListener,
    ErrorSink,
    ExtractorProvider,
    ExecutorProvider,
    DatabaseOpenHelperProvider
{
    // Does nothing with the supplier for every kind.
    override fun accept(supplier: ValueSupplier) {
    }

    override fun apply(value: Any?): Any? {
        // A non-null value of another type throws ClassCastException, while null passes through
        // and is returned as null.
        val holder = (value as ValueHolder?)
        return holder
    }

    // Identity for every kind, so 0.5f comes back as 0.5f.
    override fun transform(value: Float): Float {
        return value
    }

    // Each call builds a new one-element array: kind 20 gets a SizedExtractor made with the
    // default config and 16, and any other kind gets a DefaultExtractor.
    override fun createExtractors(): Array<Extractor> {
        return when (kind) {
            20 -> {
                arrayOf(
                    SizedExtractor(
                        ExtractorConfig.DEFAULT,
                        16
                    )
                )
            }
            else -> {
                arrayOf(
                    DefaultExtractor()
                )
            }
        }
    }

    // The transaction is ignored, and kinds 11, 12 and 13 each read a different registrar field,
    // with the cast throwing if the stored object is not a ScheduledExecutorService.
    override fun create(transaction: Transaction): Any {
        return when (kind) {
            11 -> {
                ExecutorsRegistrar.a.get() as ScheduledExecutorService
            }
            12 -> {
                ExecutorsRegistrar.c.get() as ScheduledExecutorService
            }
            13 -> {
                ExecutorsRegistrar.b.get() as ScheduledExecutorService
            }
            else -> {
                ImmediateExecutor.INSTANCE
            }
        }
    }

    // Kinds 6 and 8 and the default branch cast to String, so null or a non-String value throws,
    // while kind 7 passes the value on uncast.
    override fun isValid(value: Any?): Boolean {
        return when (kind) {
            6 -> {
                val parser = value as String
                JsonFieldParser.a(parser)
            }
            7 -> {
                JsonParsers.d(value)
            }
            8 -> {
                val jsonTopologicalSorting = value as String
                JsonParsers.a(jsonTopologicalSorting)
            }
            else -> {
                val parsers = value as String
                JsonTopologicalSorting.a(parsers)
            }
        }
    }

    // Same check for every kind.
    override fun isValid(value: List<Any?>): Boolean {
        return JsonParsers.c(value)
    }

    // Kind 2 reports through AppLogger with the message embedded, which reads "null" when the
    // exception has none, and every other kind writes to the Android log.
    override fun onFailure(t: Exception) {
        when (kind) {
            2 -> {
                val logger = AppLogger.instance
                logger.error(
                    t,
                    "Remote config failed to setConfigSettingsAsync ${t.message}"
                )
            }
            else -> {
                Log.e("FirebaseCrashlytics", "Error fetching settings.", t)
            }
        }
    }

    // The list may be null and is forwarded unchanged to whichever helper the kind selects.
    override fun onPurchasesUpdated(result: com.android.billingclient.api.BillingResult, list: MutableList<com.android.billingclient.api.Purchase>?) {
        when (kind) {
            15 -> {
                jh.b(result, list)
            }
            else -> {
                jh.a(result, list)
            }
        }
    }

    // Kind 0 uses one companion check and every other kind uses the other.
    override fun report(string: String): Boolean {
        return when (kind) {
            0 -> {
                HistogramFilter.Companion.a(string)
            }
            else -> {
                HistogramFilter.Companion.b(string)
            }
        }
    }

}
