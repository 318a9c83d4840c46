package logging

import android.util.Log

/**
 * The one logger of the app and its SDK: every message goes to Logcat under [TAG]. The nested
 * names (tree, log, logger, instance) are the same logger, as its callers reach it.
 */
object AppLogger {
    const val TAG = "JEDY"

    val tree: AppLogger get() = this
    val log: AppLogger get() = this
    val logger: AppLogger get() = this
    val instance: AppLogger get() = this

    /** The logger's outputs; a tag set on one applies to its next message only. */
    val sinks: List<AppLogger> get() = listOf(this)
    val tag = ThreadLocal<String?>()

    @JvmStatic
    fun log(message: String) = debug(message)

    /** Formats [format] with [args] first, as String.format does. */
    @JvmStatic
    fun log(format: String, vararg args: Any?) = debug(String.format(format, *args))

    @JvmStatic
    fun debug(message: String) {
        Log.d(nextTag(), message)
    }

    fun d(message: String) = debug(message)

    fun info(message: String) {
        Log.i(TAG, message)
    }

    fun i(message: String) = info(message)

    fun warn(message: String) {
        Log.w(TAG, message)
    }

    fun error(message: String) {
        Log.e(TAG, message)
    }

    private fun nextTag(): String = (tag.get() ?: TAG).also { tag.remove() }

    fun error(throwable: Throwable?, message: String) {
        Log.e(TAG, message, throwable)
    }

    fun logError(throwable: Throwable?, message: String) = error(throwable, message)

    fun exception(throwable: Throwable?, message: String) = error(throwable, message)
}
