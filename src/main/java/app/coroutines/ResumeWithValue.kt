package app.coroutines

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Resumes with [value] unless the continuation was already resumed or cancelled. */
fun <T> CancellableContinuation<T>.resumeWithValue(value: T) {
    if (isActive) resume(value)
}
