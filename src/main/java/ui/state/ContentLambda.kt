/*
 * Wraps content in a Box that writes its layout into layoutState and draws the holder's overlay
 * above that content.
 */
package ui.state

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun ContentLambda(
    modifier: Modifier,
    layoutState: h0.b0_2,
    content: @Composable () -> Unit,
    holder: StateHolder,
) {
    // Reports layout changes of the box into layoutState
    val onLayout = remember { { layout: Any? -> layoutState.value = layout } }
    Box(
        modifier = androidx.compose.ui.layout.a_2.d(modifier, onLayout),
        contentAlignment = t0.d_2.b,
        propagateMinConstraints = true,
    ) {
        content()
        // Placed after content so it draws on top; the remembered lambda reads the latest layout
        // each time it is called and stays the same across recompositions.
        holder.Overlay(remember { { layoutState.value } })
    }
}
