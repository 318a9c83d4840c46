package app.service

import actors.MessageConsumer
import adnetworks.AdNetwork
import adunits.NativeAdUnit
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.security.keystore.KeyGenParameterSpec
import android.util.Base64
import android.util.Log
import android.util.Pair
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkDatabase_Impl
import checks.Require
import com.zendavia.sdk.features.ui.xml.AdPlaceholder
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.nativeads.NativeAdEventListener
import common.SharedHolder
import config.RemoteSettings
import cryptoutil.DecryptionBuffer
import cryptoutil.EncryptionBuffer
import cues.SubtitleCue
import diskcache.CacheEntry
import emojimeta.MetadataTable
import emojirepo.EmojiNode
import emojirepo.EmojiRasterizer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import layout.LayoutCoords
import logs.Logbook
import mediautil.ByteCursor
import mediautil.MediaMath
import mediautil.ResultConsumer
import motion.DecayConstants
import motion.FlingSpline
import names.DestinationNames
import onboarding.MainLauncher
import onboarding.OnboardingLauncher
import onboarding.ScreenLauncher
import onboarding.StartNavigator
import pgs.PgsCueState
import physics.FlingEstimator
import remote.RemoteValues
import routing.DeepLinkTarget
import routing.RouteController
import routing.RouteDestination
import routing.RouteGraph
import routing.RouteGraphIterator
import sdklog.SdkLogger
import shared.CompletionHook
import subtitles.ParseOptions
import subtitles.SubtitleDecoderContract
import subtitles.TimedCueBatch
import sync.MonitorLock
import tasks.ActivityStackBuilder
import touch.DispatchState
import touch.InteropFilter
import touch.MotionEvents
import touch.PointerEventData
import vectors.AnimVector
import watchdog.PropertyReceiver
import workdb.InsertAdapter
import workdb.SharedStatement
import app.telmelix.YandexAdProvider
import yandexmodel.ImpressionInfo
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.Arrays
import java.util.zip.DataFormatException
import java.util.zip.Inflater
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import kotlin.reflect.KClass

/**
 * Each interface method only works when kind matches its role, because it reads the slots as that
 * role's types.
 */
class TaggedHolder : SubtitleDecoderContract, NativeAdEventListener, StartNavigator {
    // Selects the role this holder plays; each constructor sets it and fills the slots below.
    val kind: Int
    /**
     * For the route-controller constructor, for example, first is the Context, second the base
     * Intent, third the RouteGraph and fourth the list of DeepLinkTarget.
     */
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null
    var fourth: Any? = null

    /**
     * Sets only kind and leaves every slot null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    companion object {
        @JvmField
        var instance: TaggedHolder? = null

        /**
         * Lazily creates a kind-0 holder. The kind constructor sends 0 to its else branch, which
         * leaves the first three slots null and puts an empty ArrayDeque in fourth.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): TaggedHolder {
            if (instance == null) {
                instance = TaggedHolder(0)
            }
            return instance!!
        }
    }

    @Throws(
        IOException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        NoSuchPaddingException::class
    )
    fun encrypt(text: String): Pair<String, String>? {
        // A non-null second is the sign that initialize stored a key, so this returns null until
        // initialize has run successfully.
        if ((second as EncryptionBuffer?) != null) {
            val key = first as SecretKey
            // A new 12-byte IV is made on every call, because GCM must never reuse an IV with the
            // same key. The caller must keep the returned IV to decrypt later.
            val iv = SecureRandom().generateSeed(12)
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(128, iv))
            val output = ByteArrayOutputStream()
            // The cipher stream must be closed before the bytes are read, because closing runs the
            // final cipher step that writes the last block and the 128-bit authentication tag.
            val cipherStream = CipherOutputStream(output, cipher)
            cipherStream.write(text.toByteArray(Charsets.UTF_8))
            cipherStream.close()
            val encrypted = output.toByteArray()
            output.close()
            // Base64.DEFAULT can insert line breaks, and decrypt decodes with the same flag, so
            // the two stay compatible.
            val encoded = Base64.encodeToString(encrypted, Base64.DEFAULT)
            // First: Base64 IV, second: Base64 ciphertext
            return Pair(Base64.encodeToString(iv, Base64.DEFAULT), encoded)
        }
        return null
    }

    @Throws(
        IOException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        NoSuchPaddingException::class
    )
    /**
     * text is the Base64 ciphertext from encrypt's second element. iv must be the raw bytes, so
     * the caller has to Base64-decode encrypt's first element before passing it. Returns null
     * while third is null.
     */
    fun decrypt(text: String, iv: ByteArray): String? {
        if ((third as DecryptionBuffer?) != null) {
            val key = first as SecretKey
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, iv))
            val encrypted = Base64.decode(text, Base64.DEFAULT)
            val input = ByteArrayInputStream(encrypted)
            val cipherStream = CipherInputStream(input, cipher)
            // Reads the decrypted stream one byte at a time into a list until end of stream (-1),
            // then copies the list into a byte array below.
            val bytes = ArrayList<Byte>()
            while (true) {
                val read = cipherStream.read()
                if (read == -1) {
                    break
                }
                bytes.add(read.toByte())
            }
            val result = ByteArray(bytes.size)
            for (i in 0 until bytes.size) {
                result[i] = bytes[i]
            }
            // Decodes as UTF-8, which reverses the encoding used by encrypt.
            return String(result, Charsets.UTF_8)
        }
        return null
    }

    fun initialize() {
        when (kind) {
            7 -> {
                // Kind 7 registers the receiver in first with the Context in second. Any other
                // kind loads or creates the keystore key.
                SdkLogger.log("%s : start", "OneDTPropertyWatchdog")
                val context = second as Context?
                if (context != null) {
                    // Nothing is registered if the receiver is null or its registered flag is
                    // already set, so repeated initialize calls register it at most once.
                    val receiver = first as PropertyReceiver?
                    if (receiver != null && !receiver.registered) {
                        val filter = IntentFilter("com.dt.ignite.service.action.PROPERTY_CHANGED")
                        // From API level 33 registration goes through a separate helper call
                        // instead of calling registerReceiver on the context. Either way the
                        // receiver's registered flag is set afterwards.
                        if (Build.VERSION.SDK_INT >= 33) {
                            com.bykv.vk.openvk.kq.kq.oq.bob.a_2.t(context, receiver, filter)
                        } else {
                            context.registerReceiver(receiver, filter)
                        }
                        (first as PropertyReceiver).registered = true
                    }
                }
            }
            else -> {
                SdkLogger.log("%s : init", "EncryptionManager")
                // The keystore must be loaded with load(null) before it can be queried for aliases
                // or keys.
                val keyStore = KeyStore.getInstance("AndroidKeyStore")
                keyStore.load(null)
                // The key is generated only when the alias is missing, so later runs reuse the
                // stored key and can still decrypt older data.
                if (!keyStore.containsAlias("dtx_ignite_service_storage")) {
                    val generator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
                    // Expects fourth to hold a KeyGenParameterSpec. The kind-12 constructor builds
                    // one for the same alias.
                    generator.init(fourth as KeyGenParameterSpec)
                    generator.generateKey()
                }
                val key = keyStore.getKey("dtx_ignite_service_storage", null)
                // Only a SecretKey result fills the slots. If the lookup gives anything else,
                // second and third stay null, and encrypt and decrypt keep returning null.
                if (key is SecretKey) {
                    first = key
                    second = EncryptionBuffer(16)
                    third = DecryptionBuffer(16)
                }
            }
        }
    }

    fun buildTaskStack(): ActivityStackBuilder {
        // A missing graph or an empty target list is rejected before any work is done, so a
        // half-built deep link is never written into the intent.
        val graph = third as RouteGraph?
            ?: throw IllegalStateException("You must call setGraph() before constructing the deep link")
        @Suppress("UNCHECKED_CAST")
        val destinations = fourth as ArrayList<DeepLinkTarget>
        if (destinations.isEmpty()) {
            throw IllegalStateException("You must call setDestination() or addDestination() before constructing the deep link")
        }
        val ids = ArrayList<Int>()
        val argumentsList = ArrayList<Bundle?>()
        var previous: RouteDestination? = null
        val context = first as Context
        // Each target is looked up by breadth-first search. The first id that cannot be found
        // throws IllegalArgumentException, with the destination's display name in the message.
        for (target in destinations) {
            val destinationId = target.destinationId
            val destination = findDestination(destinationId)
            if (destination == null) {
                val name = DestinationNames.displayName(context, destinationId)
                throw IllegalArgumentException(
                    "Navigation destination " + name + " cannot be found in the navigation graph " + graph
                )
            }
            // Each id gets its own copy of the target's arguments, so the two lists stay the same
            // length. If one target yields two ids, its arguments are added twice, and index i of
            // both lists still matches.
            for (id in destination.buildDeepLinkIds(previous)) {
                ids.add(id)
                argumentsList.add(target.arguments)
            }
            // The destination just handled is passed to the next target's buildDeepLinkIds call.
            previous = destination
        }
        val idArray = ids.toIntArray()
        // The intent stored in second is changed in place, so each call overwrites the two
        // deep-link extras from the previous call.
        val intent = second as Intent
        intent.putExtra("android-support-nav:controller:deepLinkIds", idArray)
        intent.putParcelableArrayListExtra("android-support-nav:controller:deepLinkArgs", argumentsList)
        val stackBuilder = ActivityStackBuilder(context)
        // The copy is made after the extras are set, so the launch intent carries them. The base
        // intent stays a separate object.
        val launchIntent = Intent(intent)
        var component = launchIntent.component
        // When the intent names no component, one is resolved through the package manager so the
        // parent activities can be added to the stack.
        if (component == null) {
            component = launchIntent.resolveActivity(stackBuilder.sourceContext.packageManager)
        }
        if (component != null) {
            stackBuilder.addParentStack(component)
        }
        // Every intent in the stack, including the launch intent just added, gets the base intent
        // as an extra.
        val intents = stackBuilder.intents
        intents.add(launchIntent)
        val size = intents.size
        for (i in 0 until size) {
            val stackIntent = intents[i] as Intent?
            stackIntent?.putExtra("android-support-nav:controller:deepLinkIntent", intent)
        }
        return stackBuilder
    }

    fun dispatchPointerEvent(event: PointerEventData, consumeChanges: Boolean) {
        // If any change is already consumed, the current dispatch is cancelled and the event goes
        // no further.
        val changes = event.changes
        val size = changes.size
        for (i in 0 until size) {
            if (changes[i].isConsumed()) {
                cancelDispatch(event)
                return
            }
        }
        // first must hold the layout coordinates before any event is dispatched. The root offset
        // of local point 0L is passed to the motion-event emitter.
        val coordinates = first as LayoutCoords? ?: throw IllegalStateException("layoutCoordinates not set")
        val filter = fourth as InteropFilter
        MotionEvents.emit(event, coordinates.localToRoot(0L), { motionEvent: MotionEvent ->
            if (motionEvent.actionMasked == MotionEvent.ACTION_DOWN) {
                // Only an ACTION_DOWN decides the dispatch state, from what the filter returns.
                // Later events still reach the filter, but their return values are ignored.
                second = if (filter.onTouchEvent(motionEvent)) DispatchState.Dispatching else DispatchState.NotDispatching
            } else {
                filter.onTouchEvent(motionEvent)
            }
        }, false)
        // While the state is Dispatching, the changes are consumed only when consumeChanges is
        // set. The raw event's movement-consumption flag is the opposite of the filter's
        // disallowIntercept.
        if ((second as DispatchState?) == DispatchState.Dispatching) {
            if (consumeChanges) {
                for (i in 0 until changes.size) {
                    changes[i].consume()
                }
            }
            val rawEvent = event.rawEvent
            if (rawEvent != null) {
                rawEvent.suppressMovementConsumption = !filter.disallowIntercept
            }
        }
    }

    fun findDestination(destinationId: Int): RouteDestination? {
        // Breadth-first search that starts at the graph itself. The graph's own id matches first,
        // and a nearer destination wins over a deeper one with the same id. Returns null when
        // nothing matches.
        val queue = ArrayDeque<RouteDestination>()
        val graph = third as RouteGraph
        queue.addLast(graph)
        while (!queue.isEmpty()) {
            val destination = queue.removeFirst()
            if (destination.id == destinationId) {
                return destination
            }
            if (destination is RouteGraph) {
                val iterator = RouteGraphIterator(destination)
                while (iterator.hasNext()) {
                    queue.addLast(iterator.next())
                }
            }
        }
        return null
    }

    override fun parse(
        data: ByteArray,
        offset: Int,
        length: Int,
        options: ParseOptions,
        output: ResultConsumer<TimedCueBatch>
    ) {
        // The cursor in first is reused across calls: its limit is set to offset + length and its
        // position to offset, so only the given slice is parsed.
        val buffer = first as ByteCursor
        buffer.resetTo(data, offset + length)
        buffer.setPosition(offset)
        // Zlib-compressed payloads start with 0x78
        if (buffer.bytesLeft() > 0 && (buffer.data[buffer.position].toInt() and 0xff) == 120) {
            // One Inflater is created on first use and kept in fourth. It is reset in the finally
            // block so the next call can reuse it.
            if ((fourth as Inflater?) == null) {
                fourth = Inflater()
            }
            val cachedInflater = fourth as Inflater?
            if (buffer.bytesLeft() > 0) {
                val inflated = second as ByteCursor
                // The output cursor is given capacity for twice the compressed size when it is
                // smaller, so 100 compressed bytes get room for 200 before inflating starts.
                if (inflated.data.size < buffer.bytesLeft()) {
                    inflated.ensureCapacity(buffer.bytesLeft() * 2)
                }
                val inflater = cachedInflater ?: Inflater()
                inflater.setInput(buffer.data, buffer.position, buffer.bytesLeft())
                var outputSize = 0
                var finished = false
                try {
                    while (true) {
                        val target = inflated.data
                        // Each pass writes after the bytes already produced, into the space left
                        // in the current array.
                        outputSize += inflater.inflate(target, outputSize, target.size - outputSize)
                        if (inflater.finished()) {
                            inflated.setLimit(outputSize)
                            finished = true
                            break
                        }
                        // If the inflater needs a dictionary or more input, the loop stops without
                        // finishing, and the original compressed bytes are parsed as they are.
                        if (inflater.needsDictionary() || inflater.needsInput()) {
                            break
                        }
                        val current = inflated.data
                        // A full output array is doubled, so a 200-byte buffer that fills without
                        // finishing grows to 400 and the loop goes on.
                        if (outputSize == current.size) {
                            inflated.ensureCapacity(current.size * 2)
                        }
                    }
                } catch (e: DataFormatException) {
                    // Undecodable data is parsed as it is
                } finally {
                    inflater.reset()
                }
                // Parsing switches to the inflated bytes only when inflation completed.
                if (finished) {
                    buffer.resetTo(inflated.data, inflated.limit)
                }
            }
        }
        // All cue state is cleared at the start of each call, so nothing carries over from a
        // previous sample.
        val state = third as PgsCueState
        state.planeWidth = 0
        state.planeHeight = 0
        state.bitmapX = 0
        state.bitmapY = 0
        state.bitmapWidth = 0
        state.bitmapHeight = 0
        val bitmapData = state.bitmapData
        bitmapData.reset(0)
        state.colorsSet = false
        val cues = ArrayList<SubtitleCue>()
        // Each section starts with a 3-byte header: a one-byte type and a two-byte length. Fewer
        // than 3 bytes left ends the loop.
        while (buffer.bytesLeft() >= 3) {
            val limit = buffer.limit
            val sectionType = buffer.readUnsignedByte()
            val sectionLength = buffer.readUnsignedShort()
            val nextSectionPosition = buffer.position + sectionLength
            var cue: SubtitleCue? = null
            // A section that runs past the limit moves the cursor to the limit, which ends the
            // loop and drops that section.
            if (nextSectionPosition > limit) {
                buffer.setPosition(limit)
            } else {
                val colors = state.colors
                // Type 128 turns the collected state into a cue. Types 20, 21 and 22 only fill in
                // state. Other types are skipped by their length.
                if (sectionType != 128) {
                    when (sectionType) {
                        20 -> run section@{
                            // The length must be 2 mod 5: 2 leading bytes are skipped, then 5-byte
                            // entries follow. A length of 12 passes, giving 12 / 5 = 2 entries
                            // that cover 10 bytes.
                            if (sectionLength % 5 != 2) {
                                return@section
                            }
                            buffer.skipBytes(2)
                            // The palette is cleared first, so any index not listed in this
                            // section stays 0.
                            Arrays.fill(colors, 0)
                            val entryCount = sectionLength / 5
                            for (entry in 0 until entryCount) {
                                val entryId = buffer.readUnsignedByte()
                                val luma = buffer.readUnsignedByte()
                                val colorRed = buffer.readUnsignedByte()
                                val colorBlue = buffer.readUnsignedByte()
                                val alpha = buffer.readUnsignedByte()
                                // Converts each entry from Y, Cr, Cb to ARGB, clamping each
                                // channel to 0..255. For example, Y = Cr = Cb = 128 gives cr = cb
                                // = 0, so red, green and blue are all 128.
                                val y = luma.toDouble()
                                val cr = (colorRed - 128).toDouble()
                                val cb = (colorBlue - 128).toDouble()
                                val argb = alpha shl 24 or
                                    (MediaMath.clamp((1.402 * cr + y).toInt(), 0, 255) shl 16) or
                                    (MediaMath.clamp((y - 0.34414 * cb - cr * 0.71414).toInt(), 0, 255) shl 8)
                                colors[entryId] = MediaMath.clamp((cb * 1.772 + y).toInt(), 0, 255) or argb
                            }
                            // A cue can only be built once a palette has been set.
                            state.colorsSet = true
                        }
                        21 -> run section@{
                            // The byte after the 3 skipped bytes has a top bit that marks the
                            // fragment carrying the total length and the size. Other fragments
                            // only add bitmap bytes.
                            if (sectionLength < 4) {
                                return@section
                            }
                            buffer.skipBytes(3)
                            val isBaseSection = (buffer.readUnsignedByte() and 0x80) != 0
                            var remaining = sectionLength - 4
                            // The first fragment needs 7 more bytes: a 3-byte total length and the
                            // width and height. The buffer is sized to total length minus 4,
                            // because those 4 bytes are the width and height already read.
                            if (isBaseSection) {
                                if (remaining < 7) {
                                    return@section
                                }
                                val totalLength = buffer.readUnsignedInt24()
                                if (totalLength < 4) {
                                    return@section
                                }
                                state.bitmapWidth = buffer.readUnsignedShort()
                                state.bitmapHeight = buffer.readUnsignedShort()
                                bitmapData.reset(totalLength - 4)
                                remaining = sectionLength - 11
                            }
                            // Copies no more than the space left. For a first fragment with
                            // section length 20, remaining is 9. With a total length of 14 the
                            // limit is 10, so 9 bytes are copied. A later fragment of length 5
                            // adds the last byte.
                            val position = bitmapData.position
                            val dataLimit = bitmapData.limit
                            if (position < dataLimit && remaining > 0) {
                                val count = Math.min(remaining, dataLimit - position)
                                buffer.readBytes(bitmapData.data, position, count)
                                bitmapData.setPosition(position + count)
                            }
                        }
                        22 -> run section@{
                            // Needs 19 bytes: plane width and height, 11 skipped bytes, then the
                            // bitmap x and y.
                            if (sectionLength < 19) {
                                return@section
                            }
                            state.planeWidth = buffer.readUnsignedShort()
                            state.planeHeight = buffer.readUnsignedShort()
                            buffer.skipBytes(11)
                            state.bitmapX = buffer.readUnsignedShort()
                            state.bitmapY = buffer.readUnsignedShort()
                        }
                        else -> {
                        }
                    }
                } else {
                    // A cue is built only when both sizes are non-zero, the bitmap buffer is
                    // exactly full and a palette has been set. Otherwise this end section only
                    // resets the state.
                    if (state.planeWidth != 0 && state.planeHeight != 0 &&
                        state.bitmapWidth != 0 && state.bitmapHeight != 0
                    ) {
                        val dataLimit = bitmapData.limit
                        if (dataLimit != 0 && bitmapData.position == dataLimit && state.colorsSet) {
                            bitmapData.setPosition(0)
                            val pixelCount = state.bitmapWidth * state.bitmapHeight
                            val pixels = IntArray(pixelCount)
                            var index = 0
                            // Run-length decoding of palette indices
                            while (index < pixelCount) {
                                // A non-zero byte is one pixel of that palette index. A zero byte
                                // is followed by a switch byte.
                                val colorIndex = bitmapData.readUnsignedByte()
                                if (colorIndex != 0) {
                                    pixels[index] = colors[colorIndex]
                                    index++
                                    continue
                                }
                                val switchBits = bitmapData.readUnsignedByte()
                                if (switchBits != 0) {
                                    // Bit 0x40 picks a 14-bit run length, made from the low 6 bits
                                    // and the next byte. Without it, the length is the low 6 bits.
                                    // Bit 0x80 means an explicit colour byte follows; without it
                                    // the run uses palette entry 0. So 00 8A 07 paints 10 pixels
                                    // with colours[7].
                                    val runLength = if ((switchBits and 0x40) == 0) {
                                        switchBits and 0x3f
                                    } else {
                                        (switchBits and 0x3f) shl 8 or bitmapData.readUnsignedByte()
                                    }
                                    val runColor = if ((switchBits and 0x80) == 0) colors[0] else colors[bitmapData.readUnsignedByte()]
                                    // Runs are cut off at the pixel count. A switch byte of 0
                                    // paints nothing and leaves the index unchanged.
                                    val runEnd = Math.min(runLength + index, pixelCount)
                                    Arrays.fill(pixels, index, runEnd, runColor)
                                    index = runEnd
                                }
                            }
                            val bitmap = Bitmap.createBitmap(pixels, state.bitmapWidth, state.bitmapHeight, Bitmap.Config.ARGB_8888)
                            val bitmapX = state.bitmapX.toFloat()
                            val planeWidth = state.planeWidth.toFloat()
                            val bitmapY = state.bitmapY.toFloat()
                            val planeHeight = state.planeHeight.toFloat()
                            // Position and size are given as fractions of the plane. On a
                            // 1920x1080 plane, a 960-wide bitmap at x = 480 gives an x of 0.25 and
                            // a width of 0.5.
                            val widthFraction = state.bitmapWidth / planeWidth
                            val heightFraction = state.bitmapHeight / planeHeight
                            cue = SubtitleCue(
                                null, null, null, bitmap, bitmapY / planeHeight, 0, 0, bitmapX / planeWidth, 0,
                                Int.MIN_VALUE, -3.4028235E38f, widthFraction, heightFraction, false, -16777216,
                                Int.MIN_VALUE, 0.0f
                            )
                        }
                    }
                    // The state is reset after every end section, whether or not a cue was built,
                    // so the next display set starts fresh.
                    state.planeWidth = 0
                    state.planeHeight = 0
                    state.bitmapX = 0
                    state.bitmapY = 0
                    state.bitmapWidth = 0
                    state.bitmapHeight = 0
                    bitmapData.reset(0)
                    state.colorsSet = false
                }
                buffer.setPosition(nextSectionPosition)
            }
            if (cue != null) {
                cues.add(cue)
            }
        }
        // Every cue from this call is delivered in a single batch.
        output.accept(TimedCueBatch(cues, -9223372036854775807L, -9223372036854775807L))
    }

    override fun cueReplacementBehavior(): Int {
        return 2
    }

    fun targetValue(initialValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        // The result vector is created once and overwritten on each call, so a result kept from an
        // earlier call changes too.
        if ((fourth as AnimVector?) == null) {
            fourth = initialValue.newVector()
        }
        val target = fourth as AnimVector
        val size = target.size()
        for (i in 0 until size) {
            val value = initialValue.get(i)
            val velocity = initialVelocity.get(i)
            val estimator = (first as SharedHolder).payload as FlingEstimator
            val deceleration = estimator.splineDeceleration(velocity)
            val rate = DecayConstants.decelerationRate
            val scale = estimator.friction * estimator.physicalCoefficient
            // Distance is exp(rate / (rate - 1) * deceleration) * friction * physicalCoefficient.
            // Its sign comes from the velocity, so a zero velocity leaves the target equal to the
            // start value.
            val distance = (Math.exp(rate / (rate - 1.0) * deceleration) * scale).toFloat()
            target.set(Math.signum(velocity) * distance + value, i)
        }
        return target
    }

    fun velocityAtNanos(playTimeNanos: Long, initialValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        // Like targetValue, this reuses one cached vector, here stored in third.
        if ((third as AnimVector?) == null) {
            third = initialValue.newVector()
        }
        val velocityVector = third as AnimVector
        val size = velocityVector.size()
        for (i in 0 until size) {
            val velocity = initialVelocity.get(i)
            val holder = first as SharedHolder
            // Play time is converted from nanoseconds to milliseconds to match the fling duration.
            val playTimeMillis = playTimeNanos / 1000000L
            val estimate = (holder.payload as FlingEstimator).flingInfo(velocity)
            val duration = estimate.duration
            // A 500 ms fling sampled at 250,000,000 ns is at fraction 0.5 of its spline.
            val point = FlingSpline.position(if (duration > 0L) playTimeMillis.toFloat() / duration else 1.0f)
            // The per-millisecond rate, distance / duration, is multiplied by 1000 to give a
            // per-second velocity, scaled by the spline's velocity coefficient.
            velocityVector.set(
                Math.signum(estimate.initialVelocity) * point.velocityCoefficient * estimate.distance / duration * 1000.0f,
                i
            )
        }
        return velocityVector
    }

    /**
     * Lookups and creation run under the lock object in fourth, so two callers with the same key
     * cannot both create a model.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> getViewModel(modelClass: KClass<T>, key: String): T {
        synchronized(fourth as MonitorLock) {
            val store = first as ViewModelStore
            val viewModel = store[key]
            // A stored model of the requested class is returned as it is. Factories that support
            // requery are told about it first.
            if (modelClass.isInstance(viewModel)) {
                val factory = second as ViewModelProvider.Factory
                if (factory is ViewModelProvider.OnRequeryFactory) {
                    factory.onRequery(viewModel!!)
                }
                return viewModel as T
            } else {
                // The default extras are copied and the key is added, so the shared defaults in
                // third are never changed.
                val extras = MutableCreationExtras(third as CreationExtras)
                extras[ViewModelProvider.VIEW_MODEL_KEY] = key
                val factory = second as ViewModelProvider.Factory
                // If the factory lacks an overload, calling it raises AbstractMethodError, so the
                // code falls back to the Java-class version with extras and then to the one
                // without.
                val created: T = try {
                    factory.create(modelClass, extras)
                } catch (e: AbstractMethodError) {
                    try {
                        factory.create(modelClass.java, extras)
                    } catch (e1: AbstractMethodError) {
                        factory.create(modelClass.java)
                    }
                }
                (first as ViewModelStore).put(key, created)
                // The new model is put under the key, replacing any stored model of another class.
                return created
            }
        }
    }

    fun hasAccessNetworkStatePermission(context: Context): Boolean {
        // The check runs once and is cached in third. Later calls ignore their context argument.
        if ((third as Boolean?) == null) {
            third = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0
        }
        // The debug message is logged on every call while the permission is missing, if debug
        // logging is enabled for the tag.
        if (!(third as Boolean) && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d(
                "FirebaseMessaging",
                "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest"
            )
        }
        return third as Boolean
    }

    override fun onAdClicked() {
        Logbook.instance.debug("Native ad clicked: " + (second as ImpressionInfo?))
        val provider = third as YandexAdProvider
        provider.callbacks.forPlacement(first as String).onClick.invoke()
        // If no impression has been recorded yet, second is null, so the default network name and
        // a revenue of 0.0 are used.
        val info = second as ImpressionInfo?
        val networkName = info?.network?.name ?: AdNetwork.YANDEX.networkName
        val current = second as ImpressionInfo?
        val revenue = current?.revenue?.toDoubleOrNull() ?: 0.0
        val analytics = provider.analytics
        // Revenue is logged multiplied by 1000.
        analytics.logClick(AdNetwork.YANDEX.sourceName, networkName, (fourth as NativeAdUnit).adUnitId, 1000 * revenue)
    }

    override fun onImpression(data: ImpressionData?) {
        val provider = third as YandexAdProvider
        val rawData = data?.rawData
        // Missing raw data leaves the impression info null.
        val info: ImpressionInfo? = if (rawData != null) {
            provider.parseImpression(rawData)
        } else {
            null
        }
        // The parsed info is kept in second so that a later click can report the same network and
        // revenue.
        second = info
        val revenue = info?.revenue?.toDoubleOrNull() ?: 0.0
        val current = second as ImpressionInfo?
        val currency = current?.currency ?: "USD"
        // Currency defaults to USD and the network to the default one when the info or its fields
        // are missing.
        val networkName = current?.network?.name ?: AdNetwork.YANDEX.networkName
        Logbook.instance.debug("Native impression: " + (second as ImpressionInfo?))
        val analytics = provider.analytics
        val sourceName = AdNetwork.YANDEX.sourceName
        val adUnit = fourth as NativeAdUnit
        // Both the raw revenue and revenue times 1000 are logged.
        analytics.logImpression(sourceName, networkName, adUnit.adUnitId, adUnit.adFormat, currency, revenue, revenue * 1000)
    }

    override fun onLeftApplication() {
        Logbook.instance.debug("Native ad left application")
    }

    override fun onReturnedToApplication() {
        Logbook.instance.debug("Native ad returned to application")
    }

    fun hasWakeLockPermission(context: Context): Boolean {
        // Same caching as the network-state check, but for the wake-lock permission, stored in
        // second.
        if ((second as Boolean?) == null) {
            second = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0
        }
        if (!(second as Boolean) && Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d(
                "FirebaseMessaging",
                "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest"
            )
        }
        return second as Boolean
    }

    override suspend fun openStartScreen(activity: Activity, flag: Boolean) {
        val settings = first as RemoteSettings
        // The value from the settings store is passed as the default argument to the remote
        // lookup.
        val className = RemoteValues.getString(
            "onboarding_activity_class_name",
            settings.store.getString("onboarding_activity_class_name", "")
        ) as String
        // The flag is read from the holder in second.
        val shown = (second as SharedHolder).readFlag()
        // Onboarding is shown only when configured and not yet completed
        if (className.isNotEmpty() && !shown) {
            (third as ScreenLauncher).launch(activity, flag)
        } else {
            (fourth as ScreenLauncher).launch(activity, flag)
        }
    }

    fun cancelDispatch(event: PointerEventData) {
        // An event is sent to the filter only while dispatching. The final argument is true here,
        // while dispatchPointerEvent passes false.
        if ((second as DispatchState?) == DispatchState.Dispatching) {
            val coordinates = first as LayoutCoords? ?: throw IllegalStateException("layoutCoordinates not set")
            val filter = fourth as InteropFilter
            MotionEvents.emit(event, coordinates.localToRoot(0L), { motionEvent: MotionEvent ->
                filter.onTouchEvent(motionEvent)
            }, true)
        }
        // The state ends as NotDispatching in every case, so the next ACTION_DOWN decides it
        // again.
        second = DispatchState.NotDispatching
    }

    fun checkDestinations() {
        @Suppress("UNCHECKED_CAST")
        for (target in fourth as ArrayList<DeepLinkTarget>) {
            val destinationId = target.destinationId
            // Same lookup as buildTaskStack but builds nothing. The first target that is missing
            // throws.
            if (findDestination(destinationId) == null) {
                val name = DestinationNames.displayName(first as Context, destinationId)
                throw IllegalArgumentException(
                    "Navigation destination " + name + " cannot be found in the navigation graph " + (third as RouteGraph?)
                )
            }
        }
    }

    constructor(navController: RouteController) {
        kind = 4
        val context = navController.context
        first = context
        var intent: Intent?
        if (context is Activity) {
            // An Activity context targets its own class. Any other context uses the package's
            // launch intent, or an empty Intent when there is none.
            intent = Intent(context, context.javaClass)
        } else {
            intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            if (intent == null) {
                intent = Intent()
            }
        }
        intent.addFlags(268468224)
        second = intent
        // The target list starts empty, so buildTaskStack throws until a target has been added.
        fourth = ArrayList<DeepLinkTarget>()
        third = navController.graph()
    }

    constructor(
        layout: ConstraintLayout,
        placeholder: AdPlaceholder,
        imageView: ImageView,
        contentView: View,
        recyclerView: RecyclerView,
        kind: Int
    ) {
        // The caller chooses the kind. The four slots hold the placeholder, the image view, the
        // content view and the recycler view.
        this.kind = kind
        first = placeholder
        second = imageView
        third = contentView
        fourth = recyclerView
    }

    /**
     * Stores the four values as given, with no checks.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    constructor(scope: CoroutineScope, completionHook: CompletionHook, consumer: MessageConsumer) {
        kind = 9
        first = scope
        second = consumer
        // An unbounded channel, so sends never wait for room.
        third = Channel<Any?>(Channel.UNLIMITED)
        fourth = SharedHolder(1)
        // When the scope's Job completes, the hook runs first and then the channel closes with the
        // same cause. A scope without a Job registers nothing.
        val job = scope.coroutineContext[Job]
        job?.invokeOnCompletion { cause ->
            completionHook.onComplete(cause)
            (third as Channel<*>).close(cause)
        }
    }

    /**
     * The insert adapter and both statements are built on the same database object.
     */
    constructor(database: WorkDatabase_Impl) {
        kind = 2
        first = database
        second = InsertAdapter(database, 4)
        third = SharedStatement(database, 1)
        fourth = SharedStatement(database, 2)
    }

    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, defaultExtras: CreationExtras) {
        kind = 16
        first = store
        second = factory
        third = defaultExtras
        // A new lock object for each holder, used by getViewModel.
        fourth = MonitorLock()
    }

    constructor(filter: InteropFilter) {
        kind = 3
        fourth = filter
        // Starting at Unknown means cancelDispatch sends nothing before the first ACTION_DOWN.
        // first must still be given coordinates before dispatchPointerEvent runs.
        second = DispatchState.Unknown
    }

    constructor(typeface: Typeface, metadataList: MetadataTable) {
        kind = 11
        fourth = typeface
        first = metadataList
        third = EmojiNode(1024)
        // A field offset of 0 means the field is absent and the length is 0. Otherwise the vector
        // is found by adding the stored int to its own position, and its first int is the element
        // count.
        val listOffset = metadataList.fieldOffset(6)
        val listLength = if (listOffset != 0) {
            val vectorStart = listOffset + metadataList.position
            val vectorPosition = (metadataList.buffer as ByteBuffer).getInt(vectorStart) + vectorStart
            (metadataList.buffer as ByteBuffer).getInt(vectorPosition)
        } else {
            0
        }
        // Two chars for each entry, because Character.toChars writes a code point as one or two
        // chars.
        second = CharArray(listLength * 2)
        val countOffset = metadataList.fieldOffset(6)
        val count = if (countOffset != 0) {
            val vectorStart = countOffset + metadataList.position
            val vectorPosition = (metadataList.buffer as ByteBuffer).getInt(vectorStart) + vectorStart
            (metadataList.buffer as ByteBuffer).getInt(vectorPosition)
        } else {
            0
        }
        // Reads the same field as above, so the count equals listLength and each id fits in its
        // two-char slot.
        for (index in 0 until count) {
            val rasterizer = EmojiRasterizer(this, index)
            val idItem = rasterizer.metadataItem()
            val idOffset = idItem.fieldOffset(4)
            val id = if (idOffset != 0) (idItem.buffer as ByteBuffer).getInt(idOffset + idItem.position) else 0
            // Each id is written at index * 2, so entry 3 starts at char 6.
            Character.toChars(id, second as CharArray, index * 2)
            val lengthItem = rasterizer.metadataItem()
            val lengthOffset = lengthItem.fieldOffset(16)
            val codepointsLength = if (lengthOffset != 0) {
                val vectorStart = lengthOffset + lengthItem.position
                val vectorPosition = (lengthItem.buffer as ByteBuffer).getInt(vectorStart) + vectorStart
                (lengthItem.buffer as ByteBuffer).getInt(vectorPosition)
            } else {
                0
            }
            // An entry with no code points stops construction with an invalid-argument error.
            Require.argument(codepointsLength > 0, "invalid metadata codepoint length")
            // The same length field is read again, and the rasterizer is added to the node in
            // third over the range 0 to length minus 1.
            val endItem = rasterizer.metadataItem()
            val endOffset = endItem.fieldOffset(16)
            val endLength = if (endOffset != 0) {
                val vectorStart = endOffset + endItem.position
                val vectorPosition = (endItem.buffer as ByteBuffer).getInt(vectorStart) + vectorStart
                (endItem.buffer as ByteBuffer).getInt(vectorPosition)
            } else {
                0
            }
            (third as EmojiNode).put(rasterizer, 0, endLength - 1)
        }
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Kind 1 gets the input cursor, the inflation cursor and the cue state that parse
            // expects.
            1 -> {
                first = ByteCursor()
                second = ByteCursor()
                third = PgsCueState()
            }
            12 -> {
                first = null
                SdkLogger.log("%s : create specs", "KeyGeneratorSpecCreator")
                // Randomized encryption is turned off because encrypt passes its own IV. Keystore
                // keys with that setting on refuse a caller-supplied IV.
                fourth = KeyGenParameterSpec.Builder("dtx_ignite_service_storage", 3)
                    .setBlockModes("GCM")
                    .setEncryptionPaddings("NoPadding")
                    .setRandomizedEncryptionRequired(false)
                    .build()
            }
            // Kind 18 fills the slots in the order openStartScreen reads them: settings, holder,
            // onboarding launcher, main launcher.
            18 -> {
                val settings = RemoteSettings()
                val holder = SharedHolder(4)
                val onboardingLauncher = OnboardingLauncher()
                val mainLauncher = MainLauncher()
                first = settings
                second = holder
                third = onboardingLauncher
                fourth = mainLauncher
            }
            else -> {
                // Any other kind leaves three slots null and an empty ArrayDeque in fourth.
                first = null
                second = null
                third = null
                fourth = java.util.ArrayDeque<Any>()
            }
        }
    }

    /**
     * Only first is set.
     */
    constructor(holder: SharedHolder) {
        kind = 17
        first = holder
    }

    /**
     * second stays null until onImpression stores the parsed info.
     */
    constructor(provider: YandexAdProvider, placement: String, adUnit: NativeAdUnit) {
        kind = 5
        third = provider
        first = placement
        fourth = adUnit
    }

    constructor(entry: CacheEntry, written: BooleanArray) {
        kind = 6
        first = entry
        second = written
        // The two new flag arrays have one entry for each of the entry's values.
        val valueCount = entry.valueCount
        third = BooleanArray(valueCount)
        fourth = BooleanArray(valueCount)
    }
}
