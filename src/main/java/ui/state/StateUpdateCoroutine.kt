/*
 * Puts the update in the holder's slot while its action runs; the finally block clears the slot
 * even on exception or cancellation.
 */
package ui.state

suspend fun updateState(
    state: StateHolder,
    value: StateUpdate,
) {
    try {
        state.slot.value = value
        value.action.execute()
    } finally {
        state.slot.value = null
    }
}
