package text.regex

/** Function reference to [MatchResult.next]. */
internal object NextMatchReference {
    /**
     * Holds MatchResult.next as a function value for places expecting a lambda.
     */
    val NEXT_MATCH: (MatchResult) -> MatchResult? = MatchResult::next
}
