/*
 * Bundles many deferred actions into one zero-argument function: the constructor stores an integer
 * kind with a target and an argument, and invoke switches on kind, casts both values to the types
 * its branch expects, and runs that body. Branches cover event logging, state writes, a coroutine
 * launch, serialization descriptors, lazy list and grid providers, a text-handle position, a
 * slot-table search and calls into external library types. Kind 0 is created by PainterNode.draw
 * and returns its outline through the node's pendingOutline field. A mismatched target or argument
 * fails its cast, and kinds outside 0 to 27 offer argument to a channel sink.
 */
package app.font

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.View
import android.view.textclassifier.TextClassification

import androidx.compose.runtime.snapshots.SnapshotStateList

import callbacks.Dispatcher
import callbacks.Event
import channels.ChannelSink
import collect.EmptyList
import collect.EmptyMap
import collect.ListJoin
import collect.MapLookup
import continuations.SuspendBlock
import coroutines.Launcher
import coroutines.Scope
import descriptors.ClassKind
import descriptors.CustomKind
import descriptors.Descriptor
import descriptors.EnumType
import generated.EnumDescriptor
import generated.PluginDescriptor
import geometry.PackedOffset
import app.dispatch.ActivityOptionsCompat
import input.TextValue
import inspection.CompositionSource
import inspection.SlotLocation
import json.AlternativeNames
import json.JsonFormat
import jsonutil.Naming
import lambdas.Callback
import lazycore.DerivedValue
import lazycore.StateHolder
import lazygrid.GridContent
import lazygrid.GridItemProvider
import lazygrid.GridState
import lazylist.ItemContent
import lazylist.ItemProvider
import lazylist.ListState
import mathutil.Clamp
import node.NodeDrawScope
import node.NodeUtils
import parsers.TextParser
import parsing.NumberField
import platform.Coordinates
import platform.Locals
import positioning.Positioner
import ranges.IndexRange
import runtime.ChangeRecorder
import runtime.MutableHolder
import runtime.MutableValue
import runtime.RememberedWrapper
import runtime.SlotMath
import runtime.ValueHolder
import saveable.RestoredValues
import saveable.StateRegistry
import scatter.HashStore
import serial.BuilderAction
import serial.ClassSerializer
import serial.EnumSerializer
import serial.SerialException
import slotdata.SlotData
import store.StoreFlow
import purchase.PurchaseFlow
import text.BuilderScope
import text.HandleKind
import text.TransformState
import textfield.HandleMapping
import textfield.LaunchAction
import textfield.SelectionManager
import textlayout.AnnotatedText
import textlayout.TextRange
import unit.OffsetValue
import unit.PackedSize

import com.inmobi.ads.InMobiBanner
import com.inmobi.media.Ao
import com.inmobi.media.sn
import com.inmobi.media.tn
import com.inmobi.media.u5_2
import com.inmobi.media.zo

// Runs one of several captured lambda bodies, selected by kind.
class ActionRunner(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val argument: Any?) : Function0<Any?> {

    /**
     * Fixes kind to 18, so invoking the object launches block in scope; block is cast to
     * SuspendBlock here, at construction.
     */
    constructor(scope: Scope, block: Function1<*, *>) : this(18, scope, block as SuspendBlock)

    /**
     * Each branch returns Unit or a computed value whose type depends on kind, so callers must
     * know which kind they created.
     */
    override fun invoke(): Any? {
        val emptyMap = EmptyMap.instance
        when (kind) {
            0 -> {
                val node = target as PainterNode
                val shape = node.shape
                val drawScope = argument as NodeDrawScope
                // Builds the outline for the current canvas size and layout direction and leaves
                // it in pendingOutline; PainterNode.draw reads and clears that field right after
                // this runs, and shape must be non-null here.
                node.pendingOutline =
                    shape!!.createOutline_Pq9zytI(drawScope.canvas.currentSize(), drawScope.layoutDirection, drawScope)
                return Unit
            }

            1 -> {
                val local = Locals.localValue
                // Reads the local value through the given node and stores it in the target's b
                // field.
                val value = NodeUtils.readLocal(argument as CompositionReaderNode, local)
                (target as kotlin.jvm.internal.C_2).b = value
                return Unit
            }

            2 -> {
                (target as PurchaseFlow).analytics.logEvent("in_app_purchase", "sku", argument as String)
                return Unit
            }

            3 -> {
                (target as StoreFlow).analytics.logEvent("in_app_purchase", "sku", argument as String)
                return Unit
            }

            4 -> {
                val content = (target as ValueHolder).value as ItemContent
                val listState = argument as ListState
                // The provider is built from the list state's nearest range; kind 7 repeats this
                // for grids but reads the range through a DerivedValue.
                val range = listState.position.nearestRange.value as IndexRange
                val keyIndexMap = androidx.compose.foundation.lazy.layout.e_2(range, content)
                return ItemProvider(listState, content, keyIndexMap)
            }

            5 -> {
                val restored = argument as RestoredValues
                val registry = target as StateRegistry
                return StateHolder(registry, emptyMap, restored)
            }

            6 -> {
                // Only builds the message text; nothing is thrown here, so raising an error is
                // left to the caller.
                return "Only found " + (target as kotlin.jvm.internal.A_2).b + " digits in a row, but need to parse " +
                    (argument as NumberField).describe()
            }

            7 -> {
                val content = (target as ValueHolder).value as GridContent
                val gridState = argument as GridState
                val range = (gridState.position.nearestRange as DerivedValue).value as IndexRange
                val keyIndexMap = androidx.compose.foundation.lazy.layout.e_2(range, content)
                return GridItemProvider(gridState, content, keyIndexMap)
            }

            8 -> {
                val kindValue = CustomKind.instance
                val typeParameters = emptyArray<Descriptor>()
                val serializer = argument as ClassSerializer
                // The name, the custom kind, an empty type-parameter array and the builder action
                // are passed on, and that call's result is returned unchanged.
                val action = BuilderAction(serializer, 0)
                return com.bumptech.glide.c_2.m(target as String, kindValue, typeParameters, action)
            }

            9 -> {
                val value = target as TextValue
                val holder = argument as MutableHolder
                val selection = (holder.value as TextValue).selection
                // The holder is written only when selection or composition differs from the
                // holder's current value; if both match the branch returns without touching it.
                // Only these two fields are compared.
                if (TextRange.sameRange(value.selection, selection)) {
                    val composition = (holder.value as TextValue).composition
                    if (value.composition == composition) {
                        return Unit
                    }
                }
                holder.value = value
                return Unit
            }

            10 -> {
                val state = target as TransformState?
                var text: AnnotatedText?
                if (state != null) {
                    val transforms: SnapshotStateList<*> = state.transforms
                    // With no transforms the cached text is returned as is; otherwise every
                    // transform runs in list order on one builder seeded with the cached text, so
                    // each sees the edits of the ones before it.
                    if (transforms.isEmpty()) {
                        text = state.cachedText
                    } else {
                        val scope = BuilderScope(state.cachedText)
                        val size = transforms.size
                        for (index in 0 until size) {
                            @Suppress("UNCHECKED_CAST")
                            (transforms.get(index) as Function1<Any?, Any?>).invoke(scope)
                        }
                        text = scope.text
                    }
                    // Because the result is written back, the next call starts its transforms from
                    // this output rather than from the text first cached.
                    state.cachedText = text
                    if (text != null) {
                        return text
                    }
                }
                // Reached when state is null or the computed text is null; the argument text is
                // then the fallback.
                text = argument as AnnotatedText
                return text
            }

            11 -> {
                val serializer = target as EnumSerializer
                // A cached descriptor is returned unchanged; otherwise a new one is named by
                // argument, sized to the enum constant count, and given every constant's name in
                // declaration order.
                var descriptor: PluginDescriptor? = serializer.cachedDescriptor as EnumDescriptor?
                if (descriptor == null) {
                    val values = serializer.values as Array<Enum<*>>
                    val size = values.size
                    val serialName = argument as String
                    descriptor = EnumDescriptor(serialName, size)
                    for (value in values) {
                        descriptor.addElement(value.name, false)
                    }
                }
                return descriptor
            }

            12 -> {
                val kindValue = ClassKind.instance
                val typeParameters = emptyArray<Descriptor>()
                val serializer = argument as EnumSerializer
                // Same shape as kind 8, but with the class kind and a Callback wrapping the enum
                // serializer.
                val callback = Callback(serializer, 26)
                return com.bumptech.glide.c_2.m(target as String, kindValue, typeParameters, callback)
            }

            13 -> {
                // Maps each alternative name to the index of the element declaring it; a
                // LinkedHashMap keeps names in element order.
                val map = LinkedHashMap<String, Int>()
                val json = argument as JsonFormat
                val descriptor = target as Descriptor
                Naming.checkNaming(descriptor, json)
                val count = descriptor.elementCount()
                for (index in 0 until count) {
                    val annotations = descriptor.elementAnnotations(index) as Iterable<*>
                    val matches = ArrayList<Any?>()
                    for (annotation in annotations) {
                        if (annotation is AlternativeNames) {
                            matches.add(annotation)
                        }
                    }
                    // An element's names are used only when it carries exactly one
                    // AlternativeNames annotation; with none or several the element adds nothing.
                    val alternative = (if (matches.size == 1) matches[0] else null) as AlternativeNames?
                    if (alternative != null) {
                        val names = alternative.names
                        if (names != null) {
                            for (name in names) {
                                val what = if (descriptor.kind == EnumType.instance) {
                                    "enum value"
                                } else {
                                    "property"
                                }
                                // A name already in the map, whether from an earlier element or
                                // repeated within the same annotation, stops the build with a
                                // SerialException naming both elements and the descriptor.
                                if (map.containsKey(name)) {
                                    val message = "The suggested name '" + name + "' for " + what + " " +
                                        descriptor.elementName(index) + " is already one of the names for " + what + " " +
                                        descriptor.elementName((MapLookup.valueFor(name, map) as Number).toInt()) +
                                        " in " + descriptor
                                    throw SerialException(message)
                                }
                                map.put(name, index)
                            }
                        }
                    }
                }
                // When no element had alternative names the shared empty map is returned instead
                // of the new empty LinkedHashMap.
                return if (!map.isEmpty()) map else emptyMap
            }

            14 -> {
                // The supplier is invoked now and its result stored in the target's b field.
                val value = (argument as Function0<*>).invoke()
                (target as kotlin.jvm.internal.C_2).b = value
                return Unit
            }

            15 -> {
                val coordinates = (argument as Function0<*>).invoke() as Coordinates
                // Asks the positioner for the position of the supplied coordinates, converts it
                // with d_2.M and wraps the packed result.
                val packed = com.bumptech.glide.d_2.M((target as Positioner).positionOf(coordinates))
                return OffsetValue(packed)
            }

            16 -> {
                (target as Dispatcher).handler.invoke(argument as Event)
                return Unit
            }

            17 -> {
                val classification = argument as TextClassification
                val text = classification.text
                // The request code is the text's hash, or 0 when the classification has no text,
                // so different texts usually get separate pending intents.
                val requestCode = text?.hashCode() ?: 0
                val intent = classification.intent
                // FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT
                val pendingIntent = PendingIntent.getActivity(target as Context, requestCode, intent, 201326592)
                // On API 34 and up the intent is sent with basic activity options prepared by
                // ActivityOptionsCompat and a cancelled intent is only logged; below 34 send() is
                // unguarded, so CanceledException reaches the caller.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        pendingIntent.send(ActivityOptionsCompat.prepareForSend(ActivityOptions.makeBasic()).toBundle())
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: $pendingIntent error: $e")
                    }
                } else {
                    pendingIntent.send()
                }
                return Unit
            }

            18 -> {
                val block = argument as SuspendBlock
                // Wraps the suspend block in a LaunchAction and launches it in the target scope.
                val action = LaunchAction(block as Function1<*, *>, null)
                Launcher.launch(target as Scope, null, action, 1)
                return Unit
            }

            19 -> {
                // The field size is packed with its width in the high 32 bits, as read below; a
                // zero size turns off the distance check.
                val fieldSize = ((argument as MutableHolder).value as PackedSize).packed
                val manager = target as SelectionManager
                val dragPosition = manager.dragPosition()
                // packed pair of NaN floats: no position
                var result = 9205357640488583168L
                if (dragPosition != null) {
                    val current = manager.currentText()
                    if (current != null && current.text.length != 0) {
                        // A null handle maps to -1 and leaves the result unspecified; mapped
                        // values 1 and 2 read the selection's high 32 bits, 3 reads its low 32
                        // bits, and any other value throws.
                        val handle = (manager.handleState as MutableValue).value as HandleKind?
                        val mapped = if (handle == null) -1 else HandleMapping.byOrdinal[handle.ordinal]
                        if (mapped != -1) {
                            val bound: Long
                            if (mapped != 1 && mapped != 2) {
                                if (mapped != 3) {
                                    throw NoWhenBranchMatchedException()
                                }
                                val selection = manager.currentValue().selection
                                bound = selection and 0xffffffffL
                            } else {
                                val selection = manager.currentValue().selection
                                bound = selection shr 32
                            }
                            val offset = bound.toInt()
                            val state = manager.state
                            if (state != null) {
                                val layoutProxy = state.layoutResult()
                                if (layoutProxy != null) {
                                    val stateAgain = manager.state
                                    if (stateAgain != null) {
                                        val fieldText = stateAgain.delegate.text
                                        if (fieldText != null) {
                                            // The offset is mapped into the displayed text and
                                            // clamped to 0..length, so a mapping past the end
                                            // lands on the last position.
                                            val transformed = Clamp.clampInt(
                                                manager.offsetMapping.mapOffset(offset), 0, fieldText.text.length
                                            )
                                            // Only the horizontal part of the drag, converted to
                                            // the layout's local space, is used; the vertical
                                            // position comes from the line.
                                            val dragX = Float.fromBits((layoutProxy.toLocal(dragPosition.packed) shr 32).toInt())
                                            val layout = layoutProxy.layout
                                            val paragraphs = layout.paragraphs
                                            val line = paragraphs.lineForOffset(transformed)
                                            val left = layout.lineLeft(line)
                                            val right = layout.lineRight(line)
                                            // x is the drag clamped to the line's horizontal
                                            // extent; min and max also handle a line whose left
                                            // exceeds its right.
                                            val x = Clamp.clampFloat(dragX, Math.min(left, right), Math.max(left, right))
                                            // The position is kept only when the drag lies at most
                                            // half the field width from the clamped x. Example:
                                            // line from 10 to 110, drag at 150 and width 60 give x
                                            // 110 and distance 40, above 30, so the result stays
                                            // unspecified.
                                            if (PackedSize.sameSize(fieldSize, 0L) ||
                                                !(Math.abs(dragX - x) > (fieldSize shr 32).toInt() / 2)
                                            ) {
                                                val top = paragraphs.lineTop(line)
                                                val centerY = (paragraphs.lineBottom(line) - top) / 2 + top
                                                // Packs x into the high 32 bits and the line's
                                                // vertical centre into the low 32 bits, both as raw
                                                // float bits.
                                                result = (x.toRawBits().toLong() shl 32) or
                                                    (centerY.toRawBits().toLong() and 0xffffffffL)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return PackedOffset(result)
            }

            20 -> {
                val store = target as HashStore
                val elements = store.elements
                val metadata = store.metadata
                // Metadata holds one word per group of eight elements; last is the index of the
                // final group scanned, and with fewer than two words nothing is recorded.
                val last = metadata.size - 2
                if (last >= 0) {
                    var group = 0
                    while (true) {
                        var word = metadata[group]
                        // skip groups whose eight control bytes are all empty or deleted
                        if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                            // count is 8 for every group before last and 7 for last: for group
                            // below last, (group - last).inv() is non-negative and shifts to 0; at
                            // last it is -1 and shifts to 1.
                            val count = 8 - ((group - last).inv() ushr 31)
                            for (slot in 0 until count) {
                                // The low byte is the current slot's control value; below 128 the
                                // element at group * 8 + slot is passed to the recorder, then the
                                // word shifts to the next byte.
                                if ((word and 0xffL) < 128L) {
                                    val element = elements[(group shl 3) + slot]
                                    (argument as ChangeRecorder).record(element)
                                }
                                word = word shr 8
                            }
                            // Only the last group has a count below 8, so this returns once its
                            // slots are scanned; if that group was skipped, the check below
                            // returns instead.
                            if (count != 8) {
                                return Unit
                            }
                        }
                        if (group == last) {
                            return Unit
                        }
                        group++
                    }
                }
                return Unit
            }

            21 -> {
                // Parses the argument string with the target parser and returns its result.
                return (target as TextParser).parse(argument as String)
            }

            22 -> {
                // Kinds 22 to 27 pass target and argument to a static call on the named type and
                // return whatever it yields.
                return InMobiBanner.a(target as InMobiBanner, argument as ByteArray)
            }

            23 -> {
                val composer = (target as CompositionSource).composer
                val active = composer.isActive
                var result: Any? = EmptyList.instance
                // With an inactive composer the result is the empty list.
                if (active) {
                    val table = composer.slotTable
                    val reader = table.openReader()
                    var location: SlotLocation? = null
                    var group = 0
                    try {
                        // Scans groups in order and stops at the first match, checking the group's
                        // node first and then each of its slots; a value also matches when it is a
                        // RememberedWrapper whose wrapped object is the argument, and matching is
                        // by identity.
                        search@ while (group < table.groupCount) {
                            if (reader.isNode(group)) {
                                val node = reader.nodeAt(group)
                                if (node === argument || (node as? RememberedWrapper)?.wrapped === argument) {
                                    location = SlotLocation(group, null)
                                    break
                                }
                            }
                            val groups = reader.groups
                            val start = SlotMath.slotStart(group, groups)
                            val next = group + 1
                            // A group's slots run from its slot start to the start stored for the
                            // next group at groups[next * 5 + 4], or to the reader's slot count
                            // for the last group. Example: start 10 and next start 14 give slots 0
                            // to 3.
                            val count = (if (next < reader.groupCount) groups[next * 5 + 4] else reader.slotCount) - start
                            for (slot in 0 until count) {
                                val value = reader.slotAt(group, slot)
                                if (value === argument || (value as? RememberedWrapper)?.wrapped === argument) {
                                    location = SlotLocation(group, slot)
                                    break@search
                                }
                            }
                            group = next
                        }
                    } finally {
                        // The reader is closed even if a lookup throws, before any second reader
                        // is opened.
                        reader.close()
                    }
                    if (location != null) {
                        val foundGroup = location.group
                        val foundSlot = location.slot
                        // Activity is checked again before opening a second reader; if the
                        // composer has become inactive, the empty list is kept and joined below.
                        if (composer.isActive) {
                            val slotReader = table.openReader()
                            try {
                                result = SlotData.collect(slotReader, foundGroup, foundSlot)
                            } finally {
                                slotReader.close()
                            }
                        }
                        val collection = result as Collection<*>
                        // The collected data is joined with the composer's current entries; when
                        // no match was found, the plain empty list is returned without them.
                        result = ListJoin.concat(composer.currentEntries() as Iterable<*>, collection)
                    }
                }
                return result
            }

            24 -> {
                return Ao.a(target as View, argument as zo)
            }

            25 -> {
                return com.inmobi.media.c_2.a(target as com.inmobi.media.c_2, argument as u5_2)
            }

            26 -> {
                return com.inmobi.media.q_2.a(target as Context, argument as com.inmobi.media.k)
            }

            27 -> {
                return tn.a(target as View, argument as sn)
            }

            else -> {
                (target as ChannelSink).offer(argument)
                // Reached for any kind outside 0 to 27, after argument has been offered to the
                // target channel sink.
                return Unit
            }
        }
    }
}
