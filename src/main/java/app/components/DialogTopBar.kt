/*
 * Renders the exit dialog's heading as one Compose Text, from the exit_title string resource,
 * white and centred.
 */
package app.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quavotix.allappsupdate.R

/** The exit dialog's top: its title (the banner slot stays empty when [showBanner] is false). */
@Composable
fun DialogTopBar(modifier: Modifier?, showBanner: Boolean) {
    // A null modifier falls back to the empty Modifier. fillMaxWidth is applied before padding, so
    // the 24 dp inset sits inside the full width and the text stays centred across the dialog.
    Text(
        text = stringResource(R.string.exit_title),
        modifier = (modifier ?: Modifier).fillMaxWidth().padding(24.dp),
        color = Color.White,
        fontSize = 20.sp,
        textAlign = TextAlign.Center,
    )
}
