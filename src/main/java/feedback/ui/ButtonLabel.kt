/*
 * Draws one 16sp string-resource label with 8dp vertical padding; as a RowScope extension it can
 * only be called inside row content, such as a Button's body.
 */
package feedback.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun RowScope.ButtonLabel() {
    Text(
        text = stringResource(id = 2132017431),
        modifier = Modifier.padding(vertical = 8.dp),
        fontSize = 16.sp
    )
}
