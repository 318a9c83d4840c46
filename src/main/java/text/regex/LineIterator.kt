/*
 * Splits a string into lines lazily. hasNext scans from startIndex to the next '\n', '\r' or
 * "\r\n" and caches the result in state, and next consumes that cached line and moves past its
 * break.
 */
package text.regex

/** Iterates over the lines of [string], without their line breaks. */
internal class LineIterator(private val string: String) : Iterator<String> {

    private var state = 0 /* 0: not computed / 1: next line ready / 2: done */
    private var startIndex = 0
    private var endIndex = 0
    private var delimiterLength = 0

    override fun hasNext(): Boolean {
        if (state != 0)
            return state == 1
        // A negative length means the previous line ended at the end of the text without a break,
        // so nothing is left.
        if (delimiterLength < 0) { // already reach to end of text
            state = 2
            return false
        }

        val textLength = string.length
        var foundEndIndex = textLength
        var dLen = -1
        // For "a\r\nb", the first scan stops at index 1 with length 2, giving "a". The next scan
        // finds no break, giving "b" and a length of -1.
        for (index in startIndex until textLength) {
            val c = string[index]
            if (c != '\n' && c != '\r')
                continue
            foundEndIndex = index
            // With "a\n" the line "a" is followed by an empty final line, and an empty input
            // yields a single empty line.
            dLen = if (c == '\r' && index + 1 < textLength && string[index + 1] == '\n') 2 else 1
            break
        }

        state = 1
        delimiterLength = dLen
        endIndex = foundEndIndex
        return true
    }

    override fun next(): String {
        if (!hasNext()) {
            throw NoSuchElementException()
        }

        state = 0
        val result = string.substring(startIndex, endIndex)
        startIndex = endIndex + delimiterLength
        return result
    }
}
