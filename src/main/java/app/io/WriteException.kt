/*
 * IOException whose constructors build messages from files, a status code, or fixed text for an
 * overflowing flat byte array.
 */
package app.io

import java.io.File
import java.io.IOException

open class WriteException : IOException {
    constructor()
    constructor(message: String) : super(message)
    constructor(cause: Throwable) : super(cause)
    constructor(
        originalFile: File,
        temporaryFile: File?,
        message: String
    ) : super(buildMessage(originalFile, temporaryFile, message))

    /**
     * E.g. ("upload failed", e, 500) gives "upload failed, status code: 500".
     */
    constructor(message: String, cause: IOException, code: Int) : super(
        "$message, status code: $code",
        cause
    )

    constructor(cause: IndexOutOfBoundsException) : super(
        "CodedOutputStream was writing to a flat byte array and ran out of space.",
        cause
    )

    companion object {
        // Formats "original -> temporary: message" and drops the arrow part when temporaryFile is
        // null; e.g. a.txt, a.tmp and failed give "a.txt -> a.tmp: failed", and without a.tmp the
        // result is "a.txt: failed".
        private fun buildMessage(
            originalFile: File,
            temporaryFile: File?,
            message: String
        ): String {
            val buffer = StringBuilder(originalFile.toString())
            if (temporaryFile != null) {
                buffer.append(" -> $temporaryFile")
            }
            return buffer.append(": $message").toString()
        }
    }
}
