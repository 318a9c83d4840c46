/*
 * Provides two stateless composables: a full-width close header and a feedback dialog with
 * thumbs-down and thumbs-up icons and a dismiss button. Both read their colors from
 * PrimaryCacheHolder.cache.current each time they compose, so a change to that cached value shows
 * on the next recomposition. Every click is passed straight to a caller-supplied lambda, and
 * nothing here holds or changes state. The close header's button draws its text with ButtonLabel,
 * which sets no color of its own.
 */
package feedback.ui

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.drawable.toBitmap
import app.components.DialogTopBar
import app.theme.PrimaryCacheHolder
import com.quavotix.allappsupdate.R

object FeedbackContent {

    // ─── Header with a full-width close button ──────────────────

    @Composable
    fun CloseHeader(
        onCloseClick: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        // Each cached color is converted with toULong and passed to Compose's packed-value Color
        // constructor, so the stored number must already be in Color's packed form rather than a
        // plain ARGB int.
        val cache = PrimaryCacheHolder.cache
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(Color(cache.current.dialogExitBannerBackgroundColor.toULong())),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            DialogTopBar(null, false)
            // The container is always light gray, while the content color comes from the cache.
            // ButtonLabel's Text inherits that content color because it sets none itself.
            Button(
                onClick = onCloseClick,
                modifier = Modifier.fillMaxWidth(),
                shape = RectangleShape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.LightGray,
                    contentColor = Color(PrimaryCacheHolder.cache.current.dialogExitCloseBtnTextColor.toULong())
                )
            ) {
                ButtonLabel()
            }
        }
    }

    // ─── Feedback dialog with thumbs down / thumbs up ───────────

    @Composable
    fun FeedbackDialog(
        drawable: Drawable,
        onPositiveClick: () -> Unit,
        onNegativeClick: () -> Unit,
        onDismiss: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        val cache = PrimaryCacheHolder.cache

        Column(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(Color(cache.current.rateUsFilterBackground.toULong())),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A fixed 160dp band; the image is centered in it whatever the drawable's own size.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(160.dp)
                    .background(Color(cache.current.rateUsFilterHeaderBgColor.toULong())),
                contentAlignment = Alignment.Center
            ) {
                // For drawables that are not bitmap-backed, toBitmap uses the intrinsic width and
                // height, so such a drawable needs a positive intrinsic size.
                val imageBitmap = drawable.toBitmap().asImageBitmap()
                // FillWidth scales the bitmap to the 56dp width and keeps its aspect ratio. For
                // example, a 200×400 bitmap becomes 56×112, and Image clips it to the centered
                // 56×56 area.
                Image(
                    bitmap = imageBitmap,
                    contentDescription = null,
                    modifier = Modifier.size(56.dp),
                    contentScale = ContentScale.FillWidth
                )
            }

            // The two padding calls add up, giving 24dp on each side and 20dp above the title.
            Text(
                text = stringResource(id = 2132017474),
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .padding(top = 20.dp),
                color = Color(cache.current.rateUsFilterTitleTextColor.toULong()),
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            Text(
                text = stringResource(id = 2132017473),
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .padding(top = 16.dp),
                color = Color(cache.current.rateUsFilterSubtitleTextColor.toULong()),
                fontSize = 18.sp,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // Because clickable comes after padding, the touch and ripple area is the inner
                // 56dp square (72 − 2×8), not the full 72dp. The same holds for the thumbs-up
                // icon.
                Image(
                    painter = painterResource(id = R.drawable.ic_dislike),
                    contentDescription = "Thumbs down",
                    modifier = Modifier
                        .size(72.dp)
                        .padding(8.dp)
                        .clickable { onNegativeClick() }
                )
                // The row's content is 72 + 48 + 72 = 192dp wide and is centered by the row's
                // arrangement.
                Spacer(modifier = Modifier.size(48.dp))
                Image(
                    painter = painterResource(id = R.drawable.ic_like),
                    contentDescription = "Thumbs up",
                    modifier = Modifier
                        .size(72.dp)
                        .padding(8.dp)
                        .clickable { onPositiveClick() }
                )
            }

            // The transparent container leaves only the text visible. The text sets its own cached
            // color, which overrides the button's default content color.
            Button(
                onClick = onDismiss,
                modifier = Modifier.padding(vertical = 16.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent)
            ) {
                Text(
                    text = stringResource(id = 2132017472),
                    color = Color(cache.current.rateUsDismissBtnTextColor.toULong()),
                    fontSize = 16.sp
                )
            }
        }
    }
}
