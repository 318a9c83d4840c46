package text.regex

/** Sequence of the ranges of [input] that lie between the matches found by [nextMatchFinder]. */
internal class RegexMatchSequence(
    val input: CharSequence,
    val limit: Int,
    val nextMatchFinder: (CharSequence, Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {
    /**
     * Each call returns a fresh iterator, so the sequence can be traversed again.
     */
    override fun iterator(): Iterator<IntRange> = MatchRangeIterator(this)
}
