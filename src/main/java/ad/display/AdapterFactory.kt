/*
 * Gathers unrelated helpers behind one class that implements many interfaces. The companion
 * creates named MediaCodecs inside trace sections, maps network and layout names to enum values
 * with defaults, and builds a PubMatic native ad from an AdMob mediation configuration. Instance
 * method j creates, configures and starts a codec. Method m returns a SHA-512 digest, and load
 * records an elapsed value only once under two locks. Several overrides do nothing or throw
 * UnsupportedOperationException.
 */
package ad.display

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaCodec
import android.os.BaseBundle
import android.os.Trace
import coil.memory.MemoryCache
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration
import com.pubmatic.sdk.nativead.POBNativeAdLoader
import com.pubmatic.sdk.nativead.datatype.POBNativeTemplateType
import java.io.IOException
import java.io.Serializable
import java.security.MessageDigest
import java.security.Provider
import java.util.Locale
import java.util.NoSuchElementException
import java.util.concurrent.ThreadPoolExecutor
import javax.crypto.Cipher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import networks.AdNetwork

class AdapterFactory(val kind: Int) : d3.o_2, Y4.e_2, f2.c_2, y2.b_2, X3.b_2,
    e4.a_2, Y1.y_2, i8.k, Z2.j_2, qd.a_2,
    S2.i_2, X4.h_2 {

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(configuration: S2.h_2): MediaCodec {
            // The codec name also labels the trace section, so creation time can be told apart per
            // codec.
            val codecName = configuration.a.a
            Trace.beginSection("createCodec:$codecName")
            val createByCodecName = MediaCodec.createByCodecName(codecName)
            Trace.endSection()
            return createByCodecName
        }

        @JvmStatic
        fun fromNetwork(network: String): AdNetwork {
            // The input is lowercased with Locale.ROOT, so the match does not depend on the device
            // locale. Entries are tried in declaration order, and an unmatched name returns
            // AdNetwork.DEFAULT.
            return AdNetwork.entries.firstOrNull { network.lowercase(Locale.ROOT) == it.key } ?: AdNetwork.DEFAULT
        }

        @JvmStatic
        fun layoutFromName(layoutName: String): Int {
            // The match is exact and case-sensitive. An unknown name falls back to
            // NATIVE_MEDIUM_VIEW's layout id.
            return NativeAdLayout.entries.firstOrNull { it.layoutName == layoutName }?.layoutId
                ?: NativeAdLayout.NATIVE_MEDIUM_VIEW.layoutId
        }

        @JvmStatic
        fun createNativeAd(
            configuration: MediationNativeAdConfiguration,
            callback: MediationAdLoadCallback<*, *>,
            pubMaticAdFactory: V6.c_2,
            isRtb: Boolean,
        ): Result<V6.l> {
            // The scope built here runs its coroutines on the executor held in V6.b_2.b.
            val executor: ThreadPoolExecutor = V6.b_2.b
            val dispatcher = executor.asCoroutineDispatcher()
            val context: Context = configuration.context
            val scope = CoroutineScope(dispatcher)
            val loader: POBNativeAdLoader
            // In RTB mode the loader gets only the context, and no server parameter is read or
            // checked.
            if (isRtb) {
                loader = POBNativeAdLoader(context)
            } else {
                val serverParameters: BaseBundle = configuration.serverParameters
                val publisherId = serverParameters.getString("publisher_id")
                // A profile id that is absent or not a number becomes null and fails with code
                // 104.
                val profileId = serverParameters.getString("profile_id")?.toIntOrNull()
                val adUnitId = serverParameters.getString("ad_unit_id")
                // The checks run in a fixed order, and each failure both reports to the callback
                // and returns. So if both the publisher id and the ad unit id are missing, only
                // error 101 is reported.
                if (publisherId.isNullOrEmpty()) {
                    val error = AdError(101, "Missing or empty Publisher Id", "com.google.ads.mediation.pubmatic")
                    callback.onFailure(error)
                    return Result.failure(NoSuchElementException(error.toString()))
                }
                if (profileId == null) {
                    val error = AdError(104, "Missing or invalid Profile Id", "com.google.ads.mediation.pubmatic")
                    callback.onFailure(error)
                    return Result.failure(NoSuchElementException(error.toString()))
                }
                if (adUnitId.isNullOrEmpty()) {
                    val error = AdError(105, "Missing or empty Ad Unit Id", "com.google.ads.mediation.pubmatic")
                    callback.onFailure(error)
                    return Result.failure(NoSuchElementException(error.toString()))
                }
                loader = POBNativeAdLoader(context, publisherId, profileId, adUnitId, POBNativeTemplateType.CUSTOM)
            }
            val bidResponse = configuration.bidResponse
            val watermark = configuration.watermark
            return Result.success(V6.l(context, callback, bidResponse, watermark, scope, loader, isRtb))
        }
    }

    private fun ignore(value: Any?) {}

    override fun a(i: Int) {

    }

    /**
     * A flags value of 0 configures the codec as a decoder. If creation itself throws, codec is
     * still null and nothing is released. Any later IOException or RuntimeException releases the
     * codec before it is rethrown.
     */
    override fun j(configuration: S2.h_2): S2.j_2 {
        var codec: MediaCodec? = null
        try {
            codec = createCodec(configuration)
            Trace.beginSection("configureCodec")
            codec.configure(configuration.b, configuration.d, configuration.e, 0)
            Trace.endSection()
            Trace.beginSection("startCodec")
            codec.start()
            Trace.endSection()
            return A3.p_2(codec)
        } catch (e: IOException) {
            codec?.release()
            throw e
        } catch (e: RuntimeException) {
            codec?.release()
            throw e
        }
    }

    override fun shutdown() {
    }

    /**
     * A non-null provider is asked for SHA-512 directly, and null falls back to the default
     * provider lookup.
     */
    override fun m(provider: Provider?): Any {
        provider.let {
            if (it != null) {
                return MessageDigest.getInstance("SHA-512", it)
            }
            return MessageDigest.getInstance("SHA-512")
        }
    }

    override fun o(seekMap: d3.y_2) {
        throw UnsupportedOperationException()
    }

    /**
     * The outer lock is held throughout, so only one caller computes a3.a_2.a(). Once c is set,
     * later calls return at the first check.
     */
    override fun load() {
        synchronized(a3.a_2.a) {
            val lock = a3.a_2.b
            synchronized(lock) {
                if (a3.a_2.c) {
                    return
                }
            }
            val elapsed = a3.a_2.a()
            synchronized(lock) {
                a3.a_2.d = elapsed
                a3.a_2.c = true
            }
        }
    }

    override fun f(): Boolean {
        return true
    }

    /**
     * An input of 7 maps to 6, and every other input maps to 3, for example 5 becomes 3.
     */
    fun mapCodecLevel(i: Int): Int {
        val mappedI: Int
        if (i == 7) {
            mappedI = 6
        } else {
            mappedI = 3
        }
        return mappedI
    }

    override fun endTracks() {
        throw UnsupportedOperationException()
    }

    /**
     * Like o and endTracks, this throws UnsupportedOperationException on any call.
     */
    override fun track(i: Int, i2: Int): d3.E_2 {
        throw UnsupportedOperationException()
    }

    override fun cancelLoad() {
    }

    override fun p(): qd.f_2 {
        // The current wall-clock time in milliseconds is passed to qd.h_2.i.
        return qd.h_2.i(System.currentTimeMillis())
    }

    override fun i(configuration: L.V_2): e4.b_2 {
        val name = configuration.d as String?
        val callback = configuration.e as T8.b_2
        val flag = configuration.b
        // The cast throws ClassCastException if the configuration's c field is not a Context.
        val context: Context = configuration.c as Context
        return f4.h_2(
            context, name,
            callback,
            flag,
        )
    }

    /**
     * Returns null for every key, while g and d ignore their input.
     */
    override fun b(key: MemoryCache.Key): X4.b_2? {

        return null
    }

    override fun d(i: Int, obj: Serializable) {
    }

    override fun g(key: MemoryCache.Key, bitmap: Bitmap, map: Map<*, *>, i: Int) {
    }

    override fun c(
        i: Int,
        i2: Int,
        i3: Int,
        z: Boolean,
    ) {

    }

    override fun e(i: Int, i2: Int, i3: Int, i4: Int) {

    }

    override fun h() {

    }

}
