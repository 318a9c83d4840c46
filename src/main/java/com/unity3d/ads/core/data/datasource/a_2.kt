/*
 * One callback class that implements many unrelated listener and function interfaces for different
 * libraries. Each method casts the held object c to the type it needs and forwards to it, and
 * where a method serves more than one use, the integer b picks the branch. The work ranges from
 * encoding a session-start event and posting a gzipped JSON batch over HTTP, through SQLite
 * maintenance on an event store inside transactions, to inset, purchase, ID and ad callbacks. An
 * instance keeps no state besides c and b, so a b paired with the wrong kind of c fails at the
 * cast with ClassCastException.
 */
package com.unity3d.ads.core.data.datasource

import android.app.Application
import android.app.usage.UsageStatsManager
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import android.view.View
import applog.AppLogger
import backend.HttpTransportBackend
import backendmodel.BatchedRequest
import backendmodel.UploadResponse
import billing.BillingManager
import billing.PurchaseUpdateJob
import billingcheck.BillingResultChecker
import callbacks.ObserverCallback
import callbacks.ResultCallback
import charsets.CharsetHolder
import clientmetrics.ClientMetrics
import clientmetrics.DropReason
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.inmobi.media.B1_2
import com.unity3d.services.core.webview.WebView
import com.vungle.ads.internal.platform.AndroidPlatform
import com.vungle.ads.internal.ui.AdActivity
import com.yandex.div.core.view2.divs.tabs.DivTabsBinder
import com.yandex.div.internal.widget.tabs.BaseDivTabbedCardUi
import delivery.DeliveryContext
import dispatch.Dispatcher2
import dispatchers.BaseDispatcher
import dispatchers.JobDispatcher
import encoders.CappingManager
import encoding.DataEncodingException
import eventstore.CleanableStore
import eventstore.EventStorage
import eventstore.SqlEventStore
import functions.SuccessCallback
import http.BackendResponse
import insets.InsetsListener
import insets.WindowInsetsState
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
import io.appmetrica.analytics.impl.J5_2
import io.appmetrica.analytics.impl.d2_2
import io.appmetrica.analytics.impl.v2_2
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import jsonencoding.EncoderConfig
import jsonencoding.JsonEncoderContext
import lambdas.CursorHandler
import launching.CoroutineLauncher
import launching.DispatcherHolder
import logging.AdsHelper
import metricsbuilder.MetricsBuilder
import net.pubnative.lite.sdk.DeviceInfo
import net.pubnative.lite.sdk.HyBid
import net.pubnative.lite.sdk.TopicManager
import net.pubnative.lite.sdk.api.RequestManager
import net.pubnative.lite.sdk.contentinfo.AdFeedbackActivity
import net.pubnative.lite.sdk.contentinfo.AdFeedbackView
import net.pubnative.lite.sdk.db.OnDatabaseResetListener
import net.pubnative.lite.sdk.models.AdRequest
import net.pubnative.lite.sdk.models.AdRequestFactory
import net.pubnative.lite.sdk.mraid.MRAIDView
import net.pubnative.lite.sdk.provider.TopicProvider
import net.pubnative.lite.sdk.utils.HyBidAdvertisingId
import net.pubnative.lite.sdk.utils.browser.BrowserActivity
import numbers.NumberUtils
import purchases.PurchaseMapper
import queries.StoreQuery
import requests.DialogLayoutBinding
import retries.RequestFunction
import scheduling.EventRescheduler
import scheduling.MetricsUploader
import app.ad.ScopeProvider
import seeking.AudioStreamInfo
import seeking.TimestampConverter
import sessions.EventType
import sessions.SessionEvent
import sessions.SessionEventCodec
import sessions.SessionEventLogger
import snapshots.SnapshotRegistry
import strings.ResultHandler
import app.font.StringBuilderUtils
import synchronization.TransactionBlock
import utilities.ChoiceEvent
import utilities.CollectionUtils

// Shared callback: [b] selects which behaviour runs on the wrapped target [c].
class a_2(
    val c: Any,
    val b: Int
) : OnSuccessListener<Any?>,
    InsetsListener,
    RequestFunction,
    TimestampConverter,
    ActivationBarrierCallback,
    FunctionWithThrowable<Any?, Any?>,
    BaseDivTabbedCardUi.Input<Nothing>,
    TransactionBlock,
    HyBidAdvertisingId.Listener,
    OnDatabaseResetListener,
    DeviceInfo.Listener,
    TopicProvider.Callback,
    AdRequestFactory.Callback,
    MRAIDView.OnExpandCreativeFailListener,
    BrowserActivity.WebViewCloseListener,
    OnFailureListener,
    PurchasesUpdatedListener

{
    // Maps a time in microseconds to a sample index, clamped to [0, totalSamples - 1]; multiplying
    // before dividing keeps precision, e.g. 2,500,000 µs at 44,100 Hz gives 110,250, and with
    // 100,000 samples the result becomes 99,999.
    override fun toTargetTime(timeUs: Long): Long {
        val metadata = c as AudioStreamInfo
        val sampleRate: Long = metadata.sampleRate
        val clamped: Long = NumberUtils.clamp(timeUs * sampleRate / 1000000L, 0L, metadata.totalSamples - 1L)
        return clamped
    }

    // b 6 encodes a SessionEvent; any other b treats the input as a UsageStatsManager and returns
    // v2_2.c's result for it and the d2_2 owner.
    override fun apply(o: Any?): Any? {
        val owner = c
        when (b) {
            6 -> {
                val sessionStartEvent: SessionEvent = o as SessionEvent
                owner as SessionEventLogger
                val sessionStartEventString: String = SessionEventCodec.encoder.encode(sessionStartEvent)
                Log.d("FirebaseSessions", "Session Event Type: ${EventType.SESSION_START.name}")
                // The encoded text is returned as bytes in CharsetHolder.DEFAULT.
                return sessionStartEventString.toByteArray(CharsetHolder.DEFAULT)
            }

            else -> {
                val usageStatsManager: UsageStatsManager = o as UsageStatsManager
                val source: d2_2 = owner as d2_2
                return v2_2.c(source, usageStatsManager)
            }
        }
    }

    // Sends the gzipped request body and reads the backend's answer
    @Throws(IOException::class)
    override fun make(request: DialogLayoutBinding): BackendResponse {
        // Result rules: connection or host lookup failures while sending give 500, encoding or
        // other I/O failures while writing give 400, a 200 reply yields the server's wait hint,
        // 301/302/307 yield the Location URL, and any other status is returned as is.
        val backend = c as HttpTransportBackend
        val tag: String = AdsHelper.getTag("CctTransportBackend")
        val url: URL = request.url as URL
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        val connection: HttpURLConnection = url.openConnection() as HttpURLConnection
        // Connect timeout is fixed at 30 seconds while the read timeout comes from the backend.
        val timeToWaitInMilliSecond: Int = 30000
        connection.connectTimeout = timeToWaitInMilliSecond
        connection.readTimeout = backend.readTimeout
        connection.setDoOutput(true)
        // Redirects are not followed here so that 301/302/307 reach the code below and their
        // Location is handed back.
        connection.setInstanceFollowRedirects(false)
        connection.setRequestMethod("POST")
        connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        // The body is gzip-compressed JSON; Accept-Encoding asks for a gzipped reply, which is
        // unpacked below only if the server says so.
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        // The key header is sent only when the request carries one.
        val apiKey: String? = request.apiKey as String?
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            // Both use blocks close the gzip stream first, which writes its trailer, and then the
            // connection's output stream.
            connection.getOutputStream().use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    val dataEncoder: CappingManager = backend.dataEncoder
                    val body: BatchedRequest = request.body as BatchedRequest
                    val writer: BufferedWriter = BufferedWriter(OutputStreamWriter(stream))
                    val config: EncoderConfig = dataEncoder.config as EncoderConfig
                    val encoderContext = JsonEncoderContext(
                        writer,
                        config.objectEncoders,
                        config.valueEncoders,
                        config.fallbackEncoder,
                        config.ignoreNullValues
                    )
                    // The flush pushes the BufferedWriter's pending text into the gzip stream; the
                    // writer itself is never closed, so without it the tail of the body would be
                    // lost.
                    encoderContext.add(body)
                    encoderContext.finish()
                    encoderContext.jsonWriter.flush()
                }
            }
        } catch (e: ConnectException) {
            // ConnectException and UnknownHostException are IOException subtypes, so their clauses
            // must stay ahead of the IOException clause or these cases would turn into 400s.
            AdsHelper.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return BackendResponse(500, null, 0L)
        } catch (e: UnknownHostException) {
            AdsHelper.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return BackendResponse(500, null, 0L)
        } catch (e: DataEncodingException) {
            AdsHelper.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return BackendResponse(400, null, 0L)
        } catch (e: IOException) {
            AdsHelper.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return BackendResponse(400, null, 0L)
        }

        // Reading the status waits for the reply; an IOException here is not caught and goes to
        // the caller.
        val responseCode: Int = connection.getResponseCode()
        val statusTag: String = AdsHelper.getTag("CctTransportBackend")
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        AdsHelper.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        AdsHelper.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return BackendResponse(responseCode, null, 0L)
            }
            connection.getInputStream().use { inputStream ->
                val stream: InputStream = if ("gzip" == connection.getHeaderField("Content-Encoding")) GZIPInputStream(inputStream) else inputStream
                stream.use { responseStream ->
                    val reader = BufferedReader(InputStreamReader(responseStream))
                    // The wait hint parsed from the reply body becomes the third field of the
                    // response.
                    val nextRequestWaitMillis: Long = UploadResponse.parse(reader).nextRequestWaitMillis
                    return BackendResponse(responseCode, null, nextRequestWaitMillis)
                }
            }
        }
        // Redirect: hand the new location back to the caller
        val location: String? = connection.getHeaderField("Location")
        return BackendResponse(responseCode, URL(location), 0L)
    }

    // Removes the observer by assigning the result of CollectionUtils.minus back to the registry
    // under its lock, so writers that hold the same lock cannot lose each other's changes.
    fun c() {
        val observer = c as ObserverCallback
        synchronized(SnapshotRegistry.lock) {
            SnapshotRegistry.observers = CollectionUtils.minus(SnapshotRegistry.observers, observer)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun execute(): Any? {
        // b selects one of four SQLite jobs, each run within a transaction that commits only after
        // setTransactionSuccessful.
        val owner = c
        when (b) {
            // Reads every row of dropped-event counts and feeds them through CursorHandler with
            // the map and builder set up above; the result is returned as ClientMetrics.
            11 -> {
                val store = (owner as EventStorage) as SqlEventStore
                ClientMetrics.initialCount
                val builder = MetricsBuilder()
                builder.head = null
                builder.entries = ArrayList()
                builder.tail = null
                builder.label = ""
                val map = HashMap<Any, Any>()
                val database: SQLiteDatabase = store.getDatabase()
                database.beginTransaction()
                val metrics: ClientMetrics
                try {
                    metrics = SqlEventStore.withCursor(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        CursorHandler(store, map, builder, 15)
                    ) as ClientMetrics
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return metrics
            }

            // Cutoff = now - maxEventAge, e.g. now 10,000 ms and max age 3,000 ms give 7,000, so
            // rows with timestamp_ms below 7,000 are counted per transport and then deleted.
            12 -> {
                val store = (owner as CleanableStore) as SqlEventStore
                val cutoff: Long = store.clock.getTime() - store.config.maxEventAge
                val database: SQLiteDatabase = store.getDatabase()
                database.beginTransaction()
                val deleted: Int
                try {
                    // The count query and the delete share this argument and one transaction, so
                    // the rows recorded as dropped are the rows removed.
                    val selectionArgs = arrayOf(cutoff.toString())
                    val cursor = database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        selectionArgs
                    )
                    try {
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            store.recordDroppedEvents(count, DropReason.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally {
                        // Closed in finally so the cursor is released even if recording a drop
                        // throws, and before the delete runs.
                        cursor.close()
                    }
                    deleted = database.delete("events", "timestamp_ms < ?", selectionArgs)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                // Number of rows deleted, 0 when none were older than the cutoff.
                return deleted
            }

            // Clears the dropped-event counters and stamps the upload time together, so neither
            // change is committed without the other.
            13 -> {
                val store = (owner as MetricsUploader).store as SqlEventStore
                val database: SQLiteDatabase = store.getDatabase()
                database.beginTransaction()
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime())
                        .execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }

            else -> {
                // Runs StoreQuery(24) inside the store's transaction helper and passes each
                // returned DeliveryContext to the scheduler with 1 and false.
                val rescheduler = owner as EventRescheduler
                val contexts = (rescheduler.store as SqlEventStore).runInTransaction(StoreQuery(24)) as Iterable<DeliveryContext>
                for (deliveryContext in contexts) {
                    rescheduler.scheduler.schedule(deliveryContext, 1, false)
                }
                return null
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getTabs(): List<Nothing> {
        // The element type is unchecked; whatever DivTabsBinder.a returns is passed on as the tab
        // list.
        val tabs = c as ArrayList<*>
        return DivTabsBinder.a(tabs) as List<Nothing>
    }

    // b 1 forwards to WebView.a; any other b forwards to AdActivity.a.
    override fun onApplyInsets(view: View, insets: WindowInsetsState): WindowInsetsState {
        when (b) {
            1 -> {
                val webView: WebView = c as WebView
                val result: WindowInsetsState = WebView.a(webView, view, insets)
                return result
            }

            else -> {
                val activity: AdActivity = c as AdActivity
                return AdActivity.a(activity, view, insets)
            }
        }
    }

    // Forwards the held Application to HyBid.b.
    override fun onDatabaseReset() {
        val application = c as Application
        HyBid.b(application)
    }

    // b 20 forwards to the AdFeedbackActivity; any other b to the AdFeedbackView.
    override fun onExpandFailed() {
        when (b) {
            20 -> {
                AdFeedbackActivity.a(c as AdFeedbackActivity)
            }

            else -> {
                AdFeedbackView.a(c as AdFeedbackView)
            }
        }
    }

    // Logs the error, then still completes the handler with an empty string so it is called once
    // on the failure path too.
    override fun onFailure(error: Exception) {
        AppLogger.instance.log(StringBuilderUtils.concat("Failed to get Firebase appInstanceId: ", error.message))
        val emptyId: String = ""
        val handler: ResultHandler = c as ResultHandler
        handler.invoke(emptyId)
    }

    override fun onHyBidAdvertisingIdFinish(
        advertisingId: String?,
        limitTracking: Boolean?
    ) {
        // Passes both values on unchanged; either may be null.
        DeviceInfo.a(c as DeviceInfo, advertisingId, limitTracking)
    }

    override fun onInfoLoaded() {
        // c holds a String here, passed on to HyBid.c.
        HyBid.c((c as String))
    }

    // Purchases are mapped first, but the update job is launched in the manager's scope only when
    // the result check returns 0.
    override fun onPurchasesUpdated(result: BillingResult, list: List<Purchase>?) {
        val manager = c as BillingManager
        val purchases = PurchaseMapper.map(list)
        if (BillingResultChecker.check(result, "onPurchase", manager.logger) == 0) {
            val scopeProvider: ScopeProvider = Dispatcher2.scopeProvider
            val mainCoroutineDispatcher: BaseDispatcher = DispatcherHolder.dispatcher
            val jobDispatcher: JobDispatcher = JobDispatcher.instance
            val job = PurchaseUpdateJob(manager, purchases, null)
            CoroutineLauncher.launch(manager.scope, jobDispatcher, job, 2)
        }
    }

    // Forwards the created request, possibly null, to RequestManager.a.
    override fun onRequestCreated(request: AdRequest?) {
        val manager = c as RequestManager
        RequestManager.a(manager, request)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onResult(topics: MutableList<String?>?) {
        // The list is passed on as MutableList<String> without checking for null entries.
        val manager = c as TopicManager
        TopicManager.a(manager, topics as MutableList<String>?)
    }

    // b 0 and 2 route app-set ID results, 23, 25 and 26 invoke the held callback directly, and any
    // other b forwards the callback and result to B1_2.a.
    override fun onSuccess(result: Any?) {
        when (b) {
            0 -> {
                AndroidAppSetIdDataSource.a(c as ResultCallback, result)
            }

            2 -> {
                val platform: AndroidPlatform = c as AndroidPlatform
                // The result must be an AppSetIdInfo for this branch.
                AndroidPlatform.b(platform, result as AppSetIdInfo)
            }

            23 -> {
                val choiceEvent: ChoiceEvent = c as ChoiceEvent
                choiceEvent.invoke(result)
            }

            25 -> {
                val callback: SuccessCallback = c as SuccessCallback
                callback.invoke(result)
            }

            26 -> {
                val callback: SuccessCallback = c as SuccessCallback
                callback.invoke(result)
            }

            else -> {
                val callback: SuccessCallback = c as SuccessCallback
                B1_2.a(callback, result)
            }
        }
    }

    override fun onWaitFinished() {
        // Forwards the held J5_2 to J5_2.a once the wait ends.
        val barrier = c as J5_2
        J5_2.a(barrier)
    }

    override fun onWebViewCloseRequested() {
        // Forwards the close request to BrowserActivity.b.
        BrowserActivity.b(c as BrowserActivity)
    }
}
