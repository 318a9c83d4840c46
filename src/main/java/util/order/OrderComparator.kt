/*
 * Orders values by their Comparable ordering, ascending when order is 0 and descending otherwise.
 */
package util.order

/** Natural order comparator when [order] is 0, reversed order otherwise. */
class OrderComparator(val order: Int) :
    Comparator<Any> {
    override fun compare(
        o: Any,
        o1: Any,
    ): Int =
        when (order) {
            // A value that is not Comparable throws ClassCastException here.
            0 -> (o as Comparable<Any>).compareTo(o1)
            else -> (o1 as Comparable<Any>).compareTo(o)
        }

    /**
     * Returns the shared opposite instance instead of wrapping this one, so reversing twice gives
     * NATURAL or REVERSE again.
     */
    override fun reversed(): Comparator<Any> =
        when (order) {
            0 -> REVERSE
            else -> NATURAL
        }

    companion object {
        @JvmField
        val NATURAL = OrderComparator(0)

        @JvmField
        val REVERSE = OrderComparator(1)
    }
}
