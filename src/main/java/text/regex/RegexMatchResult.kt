package text.regex

import collections.GroupValueList
import java.util.regex.Matcher

/** Provides information on a single match of [matcher] in [input]. */
internal class RegexMatchResult(
    private val input: String,
    private val matcher: Matcher
) : MatchResult {

    private var groupValueList: GroupValueList? = null

    override val groupValues: List<String>
        get() {
            if (groupValueList == null) {
                // Built on first access and reused afterwards.
                groupValueList = GroupValueList(this)
            }
            return groupValueList!!
        }

    override val value: String
        get() = matcher.group()

    override val groups: MatchGroupCollection
        get() = throw UnsupportedOperationException()

    override val range: IntRange
        get() = matcher.start() until matcher.end()

    /**
     * Returns the next match after this one, or `null` if there is none.
     * After an empty match the search starts one character further.
     */
    override fun next(): RegexMatchResult? {
        val start = matcher.end() + if (matcher.end() == matcher.start()) 1 else 0
        // A start equal to input.length still allows an empty match at the end; Matcher.find
        // throws past that.
        if (start <= input.length) {
            // A fresh matcher leaves this result's matcher, and so its range and value, unchanged.
            val nextMatcher = matcher.pattern().matcher(input)
            return if (nextMatcher.find(start)) RegexMatchResult(input, nextMatcher) else null
        }

        return null
    }
}
