/*
 * Runs the given task, passing it the receiver scope and the input.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.suspendCallAction(task: ScopedTask, input: TaskInput) {
    task.invoke(this, input)
}
