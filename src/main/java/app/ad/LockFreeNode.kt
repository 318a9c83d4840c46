package app.ad

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Doubly linked node whose fields are changed only through the updaters below; next may hold
 * NodeMarkers.CLOSED, while prev holds a node or null.
 */
abstract class LockFreeNode(prev: Segment?) {

    @Volatile
    private var `_next$volatile`: Any? = null

    @Volatile
    private var `_prev$volatile`: Any? = prev

    /**
     * With prev cleared, unlink() walks left no further than this node.
     */
    fun clearPrev() {
        prevUpdater.set(this, null)
    }

    // Returns the next node, or null once the list is closed at this node
    fun getNext(): LockFreeNode? {
        val next = nextUpdater.get(this)
        if (next === NodeMarkers.CLOSED) {
            return null
        }
        return next as LockFreeNode?
    }

    fun unlink() {
        // A node without a next (the tail) is left in place.
        if (getNext() == null) return
        outer@ while (true) {
            val updater = prevUpdater
            // closest node on the left that is not removed
            var prev = updater.get(this) as LockFreeNode?
            while (prev != null && prev.isRemoved) {
                prev = updater.get(prev) as LockFreeNode?
            }
            // closest node on the right that is not removed, or the tail
            var next = getNext()!!
            while (next.isRemoved) {
                // Stops at the tail even when the tail is removed.
                next = next.getNext() ?: break
            }
            while (true) {
                val current = updater.get(next)
                // A prev that is already null stays null, so a cleared link is never restored.
                val newPrev = if (current == null) null else prev
                do {
                    // The CAS is retried while prev of next is unchanged; any other value restarts
                    // with a fresh read.
                    if (updater.compareAndSet(next, current, newPrev)) {
                        if (prev != null) {
                            nextUpdater.set(prev, next)
                        }
                        // start over if a neighbour got removed in the meantime
                        if (next.isRemoved && next.getNext() != null || prev != null && prev.isRemoved) {
                            continue@outer
                        }
                        return
                    }
                } while (updater.get(next) === current)
            }
        }
    }

    abstract val isRemoved: Boolean

    companion object {
        @JvmField
        val nextUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeNode::class.java, Any::class.java, "_next\$volatile")

        /**
         * The updaters name fields by their JVM names, so renaming a field without the string
         * fails when the class loads.
         */
        @JvmField
        val prevUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeNode::class.java, Any::class.java, "_prev\$volatile")
    }
}
