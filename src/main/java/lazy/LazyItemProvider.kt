/*
 * Adapts interval data and an index map to t_2: the item count and per-index lookups go to
 * intervals, key-to-index lookups go to indexMap, and c emits one item inside a restartable
 * composer group.
 */
package lazy

import J.e_2
import J.j_2
import J.k
import J.y_2
import L.t_2
import app.core.o_2
import app.core.s_2

internal class LazyItemProvider(
    val state: y_2,
    val intervals: j_2,
    val keyFactory: e_2,
    val indexMap: androidx.compose.foundation.lazy.layout.e_2
) : t_2 {
    override fun a(): Int {
        return intervals.c().c
    }

    override fun b(index: Int): Any? {
        return intervals.b(index)
    }

    // Restartable group that emits the item at [index] with the given [key].
    override fun c(index: Int, key: Any?, composer: o_2?, changed: Int) {
        val restartComposer = composer as s_2
        restartComposer.Y(-462424778)
        // Each parameter adds 4, 32 or 256 when the composer reports it changed, and 2, 16 or 128
        // otherwise; for example, a new index with the same key and provider and changed 0 gives
        // 148.
        val dirty = (if (restartComposer.d(index)) 4 else 2) or changed or (if (restartComposer.h(key)) 32 else 16) or (if (restartComposer.f(this)) 256 else 128)
        // Emitting is asked for unless bit 0 is clear and all three unchanged bits are set (masked
        // value 146); 148 masks to 144, so this item is emitted.
        if (restartComposer.N(dirty and 1, (dirty and 0x93) != 146)) {
            L.y_2.b(
                key,
                index,
                state.r,
                p0.j_2.d(-824725566, k(this, index, 0), restartComposer),
                restartComposer,
                ((dirty shr 3) and 0xe) or 0xc00 or ((dirty shl 3) and 0x70)
            )
        } else {
            restartComposer.Q()
        }
        val scope = restartComposer.r()
        if (scope != null) {
            scope.d = B9.c_2(this, index, key, changed, 2)
        }
    }

    override fun d(key: Any?): Int {
        return indexMap.a(key)
    }

    override fun e(index: Int): Any? {
        // The value from indexMap wins, and intervals answers only when it yields null.
        return indexMap.b(index) ?: intervals.d(index)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality and hashCode depend only on intervals.
        if (other !is LazyItemProvider) return false
        return intervals == other.intervals
    }

    override fun hashCode(): Int = intervals.hashCode()
}
