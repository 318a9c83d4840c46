package text.regex

/** Iterates over the ranges of [RegexMatchSequence.input] that lie between the matches found by [RegexMatchSequence.nextMatchFinder]. */
internal class MatchRangeIterator(private val input: RegexMatchSequence) : Iterator<IntRange> {

    private var nextRange: IntRange? = null
    private var matchCount: Int = 0
    private var state: Int = -1 /* -1: not computed / 0: no more ranges / 1: next range ready */
    /** Index where the next search starts, or `-1` once the last range was produced. */
    private var searchOffset: Int = 0.coerceIn(0, input.input.length)
    /** Start of the next range. */
    private var rangeStart: Int = searchOffset

    /** Computes the next range and updates [state]. */
    private fun findNextRange() {
        // a negative [searchOffset] means the last range was already produced
        if (searchOffset < 0) {
            state = 0
            nextRange = null
            return
        }

        // The limit-th range takes the rest of the input; with limit 2, splitting "a,b,c" at
        // commas gives 0..0 then 2..4. An offset past the end follows an empty match at the end.
        if (input.limit > 0 && ++matchCount >= input.limit || searchOffset > input.input.length) {
            nextRange = rangeStart .. input.input.lastIndex
            searchOffset = -1
        } else {
            val result = input.nextMatchFinder.invoke(input.input, searchOffset)

            if (result == null) {
                nextRange = rangeStart .. input.input.lastIndex
                searchOffset = -1
            } else {
                val (index, length) = result
                // The range stops just before the match, so a match at rangeStart gives an empty
                // range.
                nextRange = rangeStart ..< index
                rangeStart = index + length
                // an empty match moves the search one character further
                searchOffset = rangeStart + if (length == 0) 1 else 0
            }
        }
        state = 1
    }

    override fun hasNext(): Boolean {
        if (state == -1) findNextRange()
        return state == 1
    }

    override fun next(): IntRange {
        if (state == -1) findNextRange()
        if (state == 0) throw NoSuchElementException()

        // Non-null here because state is 1.
        val result = nextRange as IntRange
        nextRange = null
        // Resetting state makes the following hasNext or next compute a new range.
        state = -1
        return result
    }
}
