/*
 * Holds the device part of a bid request as fourteen required fields, each with a fixed wire key,
 * and offers two secondary constructors that feed the primary one. Callers build it with the
 * ten-argument constructor, which reads four values from the running Android device.
 * BidDeviceSerializer builds it with the mask constructor, which runs only after every element has
 * been decoded.
 */
package ortb.request.model

import android.os.Build
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Each SerialName is the wire key, and it must match the name that BidDeviceSerializer.descriptor
 * registers at the same position.
 */
@Serializable
data class BidDevice(
    @SerialName("carrier") val carrier: String,
    @SerialName("connectiontype") val connectionType: Int,
    @SerialName("devicetype") val deviceType: Int,
    @SerialName("ifa") val advertisingId: String,
    @SerialName("language") val language: String,
    @SerialName("make") val manufacturer: String,
    @SerialName("mccmnc") val mccmnc: String,
    @SerialName("model") val model: String,
    @SerialName("os") val os: String,
    @SerialName("osv") val osVersion: String,
    @SerialName("pxratio") val pxRatio: Float,
    @SerialName("ua") val userAgent: String,
    @SerialName("w") val width: Int,
    @SerialName("h") val height: Int,
) {
    /**
     * Fills manufacturer from Build.MANUFACTURER, model from Build.MODEL and osVersion from
     * Build.VERSION.RELEASE when the object is built, and fixes os to "Android", so callers can't
     * set these four; the other ten values pass through unchanged.
     */
    internal constructor(
        carrier: String,
        connectionType: Int,
        deviceType: Int,
        advertisingId: String,
        language: String,
        mccmnc: String,
        pxRatio: Float,
        userAgent: String,
        width: Int,
        height: Int,
    ):
            this(
        carrier= carrier,
        connectionType= connectionType,
        deviceType= deviceType,
        advertisingId= advertisingId,
        language= language,
        manufacturer=Build.MANUFACTURER,
        mccmnc= mccmnc,
        model=Build.MODEL,
        os="Android",
        osVersion=Build.VERSION.RELEASE,
        pxRatio= pxRatio,
        userAgent =userAgent,
        width= width,
        height= height
    )

    // Used by BidDeviceSerializer: all fourteen fields must have been read before the object is built.
    @OptIn(InternalSerializationApi::class)
    internal constructor(
        seen: Int,
        carrier: String?,
        connectionType: Int,
        deviceType: Int,
        advertisingId: String?,
        language: String?,
        manufacturer: String?,
        mccmnc: String?,
        model: String?,
        os: String?,
        osVersion: String?,
        pxRatio: Float,
        userAgent: String?,
        width: Int,
        height: Int,
    ) : this(
        carrier = kotlin.run {
            // 0x3fff has bits 0 to 13 set, one per field; for example, a payload without "ifa"
            // leaves bit 3 clear, giving 0x3ff7, and the throw reports the fields whose bits are
            // missing. Bits above 13 are masked off.
            if (0x3fff != (seen and 0x3fff)) {
                throwMissingFieldException(seen, 0x3fff, BidDeviceSerializer.descriptor)
            }
            // The check sits inside the first argument, so it runs before any of the !! below;
            // when the mask comes from BidDeviceSerializer and passes, every string was assigned a
            // decoded value.
            carrier!!
        },
        connectionType = connectionType,
        deviceType = deviceType,
        advertisingId = advertisingId!!,
        language = language!!,
        manufacturer = manufacturer!!,
        mccmnc = mccmnc!!,
        model = model!!,
        os = os!!,
        osVersion = osVersion!!,
        pxRatio = pxRatio,
        userAgent = userAgent!!,
        width = width,
        height = height,
    )
}
