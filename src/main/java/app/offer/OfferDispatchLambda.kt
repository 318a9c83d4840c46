/*
 * Routes a two-argument call to one of many unrelated handlers chosen by kind. Each handler casts
 * captured and both arguments to the types its branch expects, so a kind paired with the wrong
 * objects fails at the cast. The handlers cover several areas: the offer screen's composable
 * content, alignment results packed into one Long, and forwarding of scroll and drag input. Others
 * route snapshot changes into recomposition or a change channel, search text for delimiters, check
 * saveable lists and verify the coroutine a flow emits from. The class keeps only its two final
 * fields, so any state a branch changes lives in the captured object.
 */
package app.offer

import android.graphics.RectF
import android.util.Log
import app.binding.PropertyGroup
import app.reflection.PropertyLink
import app.theme.AppTheme
import com.applovin.impl.sdk.ad.f_2
import com.inmobi.media.Ua_2
import com.inmobi.media.V5_2
import com.zendavia.sdk.features.payment.core.activities.OfferOneTimePageActivity
import com.quavotix.allappsupdate.Activities.languages.ActivityLanguages
import coroutines.channels.ChangeChannel
import coroutines.flows.ContextCheckingCollector
import coroutines.jobs.JobFields
import coroutines.jobs.JobParentHandle
import coroutines.scopes.ScopedCoroutine
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ui.alignment.BoxAlignment
import ui.alignment.HorizontalBias
import ui.alignment.VerticalBias
import ui.collections.ObjectVector
import ui.collections.ScatterSetWrapper
import ui.composables.ComposableLambdas
import ui.composables.RememberEventDispatcher
import ui.content.ContentState
import ui.flow.FlowCollection
import ui.geometry.Offset
import ui.gestures.ScrollByAction
import ui.gestures.ScrollableNode
import ui.graphics.RectConversions
import ui.layout.LayoutContent
import ui.material.ComposableContent
import ui.material.ContentScreens
import ui.material.DragState
import app.core.Composer
import ui.runtime.ComposerDefaults
import app.core.ComposerImpl
import ui.runtime.NodeLifecycleCallback
import ui.runtime.ObserverCallback
import ui.runtime.RecomposeScope
import ui.runtime.RecomposerState
import ui.runtime.RecompositionController
import ui.runtime.RememberObserverHolder
import ui.runtime.RuntimeErrors
import ui.runtime.RuntimeFunctions
import ui.saveable.SaveScope
import ui.scatter.HashedObjectSet
import ui.snapshots.ObservableStateObject
import ui.snapshots.StateChangeObserver
import ui.unit.IntOffset
import ui.unit.IntSize
import ui.unit.LayoutDirection

// Two-argument callbacks of the offer screen and its libraries, selected by kind.
class OfferDispatchLambda(
    val captured: Any?,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {

    constructor(arity: Int, kind: Int, captured: Any?) : this(captured, kind)

    /**
     * Side-effect branches return Unit; the others return what their computation yields, such as a
     * Boolean, Int, IntOffset, Pair, list or the forwarded call's result.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val composerImpl = composer as ComposerImpl
                // The body runs only when shouldExecute allows it, given bit 0 of changed and
                // whether its low two bits differ from 2; otherwise skipToGroupEnd keeps this
                // group's previous output.
                if (composerImpl.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val captures = captured as OfferOneTimePageActivity
                    // Each view-model flow becomes a state read here, so new values recompose this
                    // content; the first five states go to UiLambda, while the consent state
                    // drives the second effect.
                    val isPopStack = FlowCollection.collectAsState(captures.viewModel.isPopStack, composerImpl)
                    val isProceedButtonLoading = FlowCollection.collectAsState(captures.viewModel.isFreeTrailStartLoading, composerImpl)
                    val productDetails = FlowCollection.collectAsState(captures.viewModel.currentProductDetails, composerImpl)
                    val isSubscribed = FlowCollection.collectAsState(captures.viewModel.isSubscribeSuccess, composerImpl)
                    val hasFreeTrialBeenUsed = FlowCollection.collectAsState(captures.viewModel.hasFreeTrialBeenUsed, composerImpl)
                    val isConsentReceived = FlowCollection.collectAsState(captures.viewModel.isConsentReceived, composerImpl)
                    val activityChanged = composerImpl.changedInstance(captures)
                    var initEffect = composerImpl.rememberedValue()
                    val empty = ComposerDefaults.EMPTY
                    // The init effect is rebuilt only when the activity instance differs or
                    // nothing is remembered yet, so later recompositions reuse the same
                    // OfferInitEffect object.
                    if (activityChanged || initEffect === empty) {
                        initEffect = OfferInitEffect(captures, null)
                        composerImpl.updateRememberedValue(initEffect)
                    }
                    RuntimeFunctions.launchedEffect(initEffect as suspend CoroutineScope.() -> Unit, composerImpl, Unit)
                    val consentReceived = isConsentReceived.value as Boolean
                    // The consent effect is rebuilt when the consent state object or the activity
                    // changes, and the current Boolean is passed as the key at launch.
                    val consentChanged = composerImpl.changed(isConsentReceived) or composerImpl.changedInstance(captures)
                    var consentEffect = composerImpl.rememberedValue()
                    if (consentChanged || consentEffect === empty) {
                        consentEffect = EffectsLambda(captures, isConsentReceived, null)
                        composerImpl.updateRememberedValue(consentEffect)
                    }
                    RuntimeFunctions.launchedEffect(consentEffect as suspend CoroutineScope.() -> Unit, composerImpl, consentReceived)
                    AppTheme.Theme(
                        null,
                        ComposableLambdas.composableLambda(
                            -1858352474,
                            UiLambda(
                                captures,
                                isPopStack,
                                isProceedButtonLoading,
                                productDetails,
                                isSubscribed,
                                hasFreeTrialBeenUsed
                            ),
                            composerImpl
                        ),
                        composerImpl,
                        48,
                        1
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }

            1 -> {
                val columnWidthPx = p1 as Float
                val rowHeightPx = p2 as Float
                val node = captured as ScrollableNode
                // The scroll runs in the node's own scope, and true is returned at once, before
                // ScrollByAction finishes.
                node.coroutineScope.launch(block = ScrollByAction(node, columnWidthPx, rowHeightPx, null))
                true
            }

            2 -> {
                // Aligns a zero-size item within size along the horizontal axis, using the
                // captured bias and the layout direction in p2; kind 3 does the same vertically
                // and needs no direction.
                val size = p1 as Int
                (captured as HorizontalBias).align(0, size, p2 as LayoutDirection)
            }

            3 -> {
                val size = p1 as Int
                (captured as VerticalBias).align(0, size)
            }

            4 -> {
                val size = p1 as IntSize
                val direction = p2 as LayoutDirection
                // IntSize keeps the width in the high 32 bits, and the x offset goes back into the
                // high half with y left at 0. For example, width 100 with x aligned to 50 gives
                // IntOffset(50 shl 32).
                val width = (size.packedValue shr 32).toInt()
                val x = (captured as HorizontalBias).align(0, width, direction)
                IntOffset((x.toLong() shl 32) or (0L and 0xFFFFFFFFL))
            }

            5 -> {
                val size = p1 as IntSize
                // Height is the low 32 bits. y is masked to 32 bits, so a negative y such as -3
                // becomes 0xFFFFFFFD in the low half without touching x, which stays 0.
                val height = (size.packedValue and 0xFFFFFFFFL).toInt()
                val y = (captured as VerticalBias).align(0, height)
                IntOffset((0L shl 32) or (y.toLong() and 0xFFFFFFFFL))
            }

            6 -> {
                val size = p1 as IntSize
                val direction = p2 as LayoutDirection
                // BoxAlignment aligns a zero size (0L) inside the whole packed size and already
                // returns a packed offset, so nothing is unpacked here.
                IntOffset((captured as BoxAlignment).align(0L, size.packedValue, direction))
            }

            7 -> {
                (captured as () -> Any?).invoke()
                Unit
            }

            8 -> {
                val applied = p2 as Boolean
                for (link in (captured as PropertyGroup).links as Set<PropertyLink>) {
                    // The new value is applied XOR (field is true). With applied true, true flips
                    // to false and false or null become true. With applied false, true stays true
                    // and null becomes false.
                    val newValue = applied != (link.property.field.get(p1) == true)
                    link.property.setValue(p1, newValue)
                }
                Unit
            }

            9 -> {
                val composer = p1 as Composer
                val `$force` = RuntimeFunctions.updateChangedFlags(1)
                // The flags from updateChangedFlags(1) are passed as $force; kinds 11 and 23 pass
                // the same value to their captured content.
                ContentScreens.Content(captured as ContentState, composer, `$force`)
                Unit
            }

            10 -> {
                // Only the packed Offset in p2 is used; p1 is ignored.
                val dragAmount = (p2 as Offset).packedValue
                (captured as DragState).onDrag(dragAmount)
                Unit
            }

            11 -> {
                val composer = p1 as Composer
                val `$force` = RuntimeFunctions.updateChangedFlags(1)
                (captured as ComposableContent).Content(composer, `$force`)
                Unit
            }

            12 -> {
                val candidate = RectConversions.toRect(p1 as RectF)
                val bounds = RectConversions.toRect(p2 as RectF)
                // When the captured object's b is 22, the test is plain rectangle overlap; any
                // other value uses the center test below.
                val matches: Boolean = when ((captured as f_2).b) {
                    22 -> candidate.overlaps(bounds)
                    else -> {
                        // Whether the candidate's center lies inside the bounds
                        val center = candidate.center()
                        // center() packs the float bits of x into the high half and y into the low
                        // half.
                        val x = Float.fromBits((center shr 32).toInt())
                        val y = Float.fromBits((center and 0xFFFFFFFFL).toInt())
                        // Left and top edges are inclusive, right and bottom exclusive: with
                        // bounds 0 to 10, a center at x = 0 matches and one at x = 10 does not.
                        val insideLeft = x >= bounds.left
                        (x < bounds.right) and insideLeft and (y >= bounds.top) and (y < bounds.bottom)
                    }
                }
                matches
            }

            13 -> {
                val captures = captured as RememberEventDispatcher
                // A value can pass more than one of these three type checks, and each matching
                // action runs.
                if (p2 is NodeLifecycleCallback) {
                    // The releasing set is created on first use, and releaseOrder also records the
                    // order in which callbacks arrive.
                    var handler = captures.releasing as HashedObjectSet?
                    if (handler == null) {
                        handler = HashedObjectSet()
                        captures.releasing = handler
                    }
                    handler.add(p2)
                    (captures.releaseOrder as ObjectVector).add(p2)
                }
                if (p2 is RememberObserverHolder) {
                    captures.forgetting(p2)
                }
                if (p2 is RecomposeScope) {
                    p2.release()
                }
                Unit
            }

            14 -> {
                val captures = captured as RecompositionController
                val validity = p1 as Set<*>
                // Invalidations are gathered under stateLock, and the continuation obtained there
                // is resumed only after the lock is released.
                val continuation = synchronized(captures.stateLock) {
                    // When the recomposer state is below Idle, the changes are dropped and nothing
                    // is resumed.
                    if ((captures.state.value as RecomposerState) >= RecomposerState.Idle) {
                        val toRecompose = captures.snapshotInvalidations
                        if (validity is ScatterSetWrapper) {
                            val scatterSet = validity.set
                            val elements = scatterSet.elements
                            val metadata = scatterSet.metadata
                            // Each metadata Long holds eight control bytes, one per slot, so an
                            // element's index is group * 8 + slot; groups without a filled slot
                            // are skipped whole.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var group = 0
                                while (true) {
                                    var slot = metadata[group]
                                    // A control byte below 0x80 marks a filled slot
                                    if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                        // The shifted term is 1 only when group equals lastIndex,
                                        // since an earlier group gives a negative difference whose
                                        // inverse has a clear sign bit. With metadata of size 3,
                                        // lastIndex is 1: group 0 scans 8 slots, group 1 scans 7,
                                        // and then the loop stops.
                                        val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                                        for (index in 0 until slotCount) {
                                            if ((slot and 0xFFL) < 128L) {
                                                val element = elements[(group shl 3) + index]
                                                // Elements that are ObservableStateObject with
                                                // isReadIn(1) false are skipped; every other
                                                // element, including non-state objects, is queued.
                                                if (element !is ObservableStateObject || element.isReadIn(1)) {
                                                    toRecompose.plusAssign(element)
                                                }
                                            }
                                            slot = slot shr 8
                                        }
                                        if (slotCount != 8) {
                                            break
                                        }
                                    }
                                    if (group == lastIndex) {
                                        break
                                    }
                                    group++
                                }
                            }
                        } else {
                            // A plain set gets the same filter without the slot walk.
                            for (element in validity) {
                                if (element is ObservableStateObject && !element.isReadIn(1)) {
                                    continue
                                }
                                toRecompose.plusAssign(element)
                            }
                        }
                        // Its result is the continuation to wake, resumed below only when it is
                        // not null.
                        captures.deriveStateLocked()
                    } else {
                        null
                    }
                }
                if (continuation != null) {
                    (continuation as CancellableContinuation<Unit>).resumeWith(Result.success(Unit))
                }
                Unit
            }

            15 -> {
                val validity = p1 as Set<*>
                // The whole set is posted to the ChangeChannel at most once, as soon as one
                // element passes the filter (not a state object, or isReadIn(4) true); if none
                // passes, nothing is posted.
                if (validity is ScatterSetWrapper) {
                    val scatterSet = validity.set
                    val elements = scatterSet.elements
                    val metadata = scatterSet.metadata
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var group = 0
                        while (true) {
                            var slot = metadata[group]
                            // A control byte below 0x80 marks a filled slot
                            if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                                for (index in 0 until slotCount) {
                                    if ((slot and 0xFFL) < 128L) {
                                        val element = elements[(group shl 3) + index]
                                        if (element !is ObservableStateObject || element.isReadIn(4)) {
                                            (captured as ChangeChannel).post(validity)
                                            return Unit
                                        }
                                    }
                                    slot = slot shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == lastIndex) {
                                break
                            }
                            group++
                        }
                    }
                    return Unit
                }
                val iterable = validity as Iterable<*>
                // An empty collection returns without posting.
                if (iterable is Collection<*> && iterable.isEmpty()) {
                    return Unit
                }
                for (element in iterable) {
                    if (element is ObservableStateObject && !element.isReadIn(4)) {
                        continue
                    }
                    (captured as ChangeChannel).post(validity)
                    return Unit
                }
                Unit
            }

            16 -> {
                val charSequence = p1 as CharSequence
                val currentIndex = p2 as Int
                // Finds the first captured char at or after currentIndex, case-sensitive, as a
                // match of length 1. For example, "a,b" with ',' from 0 gives Pair(1, 1), and no
                // match gives null.
                val index = charSequence.indexOfAny(captured as CharArray, currentIndex, false)
                if (index >= 0) Pair(index, 1) else null
            }

            17 -> {
                val charSequence = p1 as CharSequence
                val currentIndex = p2 as Int
                val strings = captured as List<String>
                // With one delimiter, plain indexOf is used. Otherwise every start from
                // max(currentIndex, 0) up to the length is tried, and at each position the first
                // list entry that matches wins.
                val pair: Pair<Int, String>? = if (strings.size == 1) {
                    val single = strings.single()
                    val index = charSequence.indexOf(single, currentIndex, false)
                    if (index >= 0) Pair(index, single) else null
                } else {
                    var found: Pair<Int, String>? = null
                    val indices = currentIndex.coerceAtLeast(0)..charSequence.length
                    if (charSequence is String) {
                        for (index in indices) {
                            val matching = strings.firstOrNull { it.regionMatches(0, charSequence, index, it.length, false) }
                            if (matching != null) {
                                found = Pair(index, matching)
                                break
                            }
                        }
                    } else {
                        for (index in indices) {
                            val matching = strings.firstOrNull { it.regionMatches(0, charSequence, index, it.length, false) }
                            if (matching != null) {
                                found = Pair(index, matching)
                                break
                            }
                        }
                    }
                    found
                }
                // The match becomes Pair(start, length). List order breaks ties: with ["ab", "a"]
                // in "xab", "ab" matches first at index 1, giving Pair(1, 2).
                if (pair != null) Pair(pair.first, pair.second.length) else null
            }

            18 -> {
                val scope = p1 as SaveScope
                // The captured saver turns the value into a list, whose items are then checked one
                // by one.
                val value = (captured as (Any?, Any?) -> Any?).invoke(scope, p2) as List<*>
                val size = value.size
                for (i in 0 until size) {
                    val item = value[i]
                    if (item != null) {
                        val registry = scope.registry
                        // Null items are not checked, and nothing is checked without a registry;
                        // the first rejected item throws with its index.
                        if (registry != null && !registry.canBeSaved(item)) {
                            throw IllegalArgumentException("item at index $i can't be saved: $item")
                        }
                    }
                }
                // An empty list is saved as null; otherwise a new ArrayList copy is stored.
                if (value.isNotEmpty()) ArrayList(value) else null
            }

            19 -> {
                val s = p1 as String
                val i = p2 as Int
                Log.d("TAG", "item click: " + s)
                (captured as ActivityLanguages).selectedPosition = i
                Unit
            }

            20 -> {
                val set = p1 as Set<*>
                // Merges into pendingChanges without locking: null becomes the new set, a pending
                // Set becomes a two-item list, and a pending list gets the set appended; any other
                // value raises a runtime error.
                while (true) {
                    val captures = captured as StateChangeObserver
                    val pending = captures.pendingChanges
                    val old = pending.get()
                    val changes: Collection<*> = if (old == null) {
                        set
                    } else if (old is Set<*>) {
                        listOf(old, set)
                    } else {
                        if (old !is List<*>) {
                            RuntimeErrors.runtimeError("Unexpected notification")
                        }
                        (old as Collection<*>) + listOf(set)
                    }
                    do {
                        // After a successful swap, ObserverCallback is handed to the executor only
                        // if drainChanges returns true. A failed swap retries while the value is
                        // still old; otherwise the outer loop restarts from the newer value.
                        if (pending.compareAndSet(old, changes)) {
                            if (captures.drainChanges()) {
                                captures.onChangedExecutor.invoke(ObserverCallback(captures, 6))
                            }
                            return Unit
                        }
                    } while (pending.get() === old)
                }
                @Suppress("UNREACHABLE_CODE")
                Unit
            }

            21 -> {
                // Passes the captured instance, the string and the map to the static a of Ua_2 and
                // returns its result; kind 22 does the same with V5_2.
                Ua_2.a(captured as Ua_2, p1 as String, p2 as Map<*, *>)
            }

            22 -> {
                V5_2.a(captured as V5_2, p1 as String, p2 as Map<*, *>)
            }

            23 -> {
                val composer = p1 as Composer
                val `$force` = RuntimeFunctions.updateChangedFlags(1)
                (captured as LayoutContent).Content(composer, `$force`)
                Unit
            }

            else -> {
                var count = p1 as Int
                val element = p2 as CoroutineContext.Element
                val key: CoroutineContext.Key<*> = element.key
                // count accumulates across the context's elements, and each element is compared
                // with the entry the collector saved under the same key.
                val collected: CoroutineContext.Element? = (captured as ContextCheckingCollector).collectContext[key]
                if (key === Job.Key) {
                    val expectedParent = collected as Job?
                    var current = element as Job?
                    var actualParent: Job? = null
                    // Walk up through scoped coroutines to the nearest real parent job
                    while (current != null) {
                        // Scoped coroutines are passed through via their parent handle until the
                        // expected parent or a non-scoped job is reached; a null handle ends the
                        // walk with null.
                        if (current === expectedParent || current !is ScopedCoroutine) {
                            actualParent = current
                            break
                        }
                        val handle = JobFields.PARENT_HANDLE.get(current) as JobParentHandle?
                        if (handle != null) {
                            current = handle.parent
                            continue
                        }
                        current = null
                    }
                    // A different parent means the value comes from another coroutine, so emission
                    // is refused.
                    if (actualParent !== expectedParent) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                actualParent + ", expected child of " + expectedParent +
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // The Job counts as a match only when the collector's saved context also has a
                    // Job.
                    if (expectedParent != null) {
                        count++
                    }
                } else if (element !== collected) {
                    // Any other mismatched element sets count to Int.MIN_VALUE, far below any
                    // count of matches.
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                count
            }
        }
    }
}
