/*
 * Builds the Compose UI for a full-screen subscription offer. purchaseContent stacks a header from
 * closeButton, a block of titles, a scrolling list of feature rows drawn by optionRow, and a
 * footer with the prices and a subscribe button. The screen holds no state of its own: every value
 * and both click handlers come in as parameters. The caller therefore decides what closing and
 * purchasing do, and when hasPurchased turns the button into a disabled spinner. Each entry of
 * features.items becomes one optionRow, whose list index sets the alternating style and whose
 * isIncluded flag picks the check icon.
 */
package app.billing

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.quavotix.allappsupdate.R
import features.Features
import java.util.Locale

/**
 * Draws one feature line with the title on the left and icons on the right, styled by the row's
 * position in the list. The caller's modifier is extended rather than replaced, so any spacing or
 * click handling passed in still applies.
 */
@Composable
fun optionRow(
    title: String,
    selected: Boolean,
    index: Int,
    modifier: Modifier
) {
    // Odd rows get a card background and border, even rows stay transparent
    val isOdd = index % 2 != 0
    // Example: index 0 gives a transparent row, index 1 a card row and index 2 a transparent row
    // again. A negative odd index also counts as odd, because -1 % 2 is -1, which is not 0.
    val background = if (isOdd) colorResource(R.color.cardBackground) else Color.Transparent
    val textColor = colorResource(R.color.appTextColor)
    val shape = RoundedCornerShape(16.dp)
    // Every row keeps a 1dp border, which is only transparent on even rows, so all rows take the
    // same space and their content lines up.
    val borderColor = if (isOdd) colorResource(R.color.cardBorder) else Color.Transparent

    // Background and border come before padding so they cover the whole row while the padding only
    // insets the content. Moving padding first would shrink the card tightly around the text.
    val rowModifier = modifier
        .fillMaxWidth()
        .background(background, shape)
        .border(1.dp, borderColor, shape)
        .padding(horizontal = 16.dp, vertical = 10.dp)

    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        modifier = rowModifier
    ) {
        // weight(1F) gives the title all the width left after the spacer and icons, so a long
        // title wraps there instead of pushing the icons off the row. A lineHeight equal to the
        // font size keeps wrapped lines tight.
        Text(
            modifier = Modifier.weight(1F),
            color = textColor,
            text = title,
            fontSize = 14.sp,
            letterSpacing = 0.1.sp,
            lineHeight = 14.sp
        )

        Spacer(modifier = Modifier.width(16.dp))

        Row(
            modifier = Modifier.padding(end = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 28.dp)
                    .size(24.dp),
                painter = painterResource(R.drawable.ic_uncheck),
                tint = colorResource(R.color.appPrimary)
            )

            // A selected row shows ic_check tinted with the text color, and an unselected row
            // shows ic_uncheck tinted with the primary color.
            val iconRes = if (selected) R.drawable.ic_check else R.drawable.ic_uncheck
            val iconColor = if (selected) colorResource(R.color.appTextColor) else colorResource(R.color.appPrimary)

            Icon(
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                painter = painterResource(iconRes),
                tint = iconColor
            )
        }
    }
}

/**
 * Shows the header image across the full width with a close control laid over its top-left corner.
 * onClick goes straight to the IconButton, so closing is left entirely to the caller.
 */
@Composable
fun closeButton(
    onClick: () -> Unit
) {
    Box(modifier = Modifier.fillMaxWidth()) {
        // FillWidth scales the image to the box width and lets its height follow the aspect ratio.
        // Because the Box wraps its content, this sets the header's height.
        Image(
            painter = painterResource(R.drawable.ic_logo_with_glasses),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )
        // statusBarsPadding comes before the fixed offsets so the button sits below the status bar
        // in edge-to-edge layouts. zIndex(4F) draws it above the other children of the Box
        // whatever their order.
        IconButton(
            onClick = onClick,
            modifier = Modifier
                .statusBarsPadding()
                .padding(start = 8.dp, top = 4.dp)
                .wrapContentSize()
                .align(Alignment.TopStart)
                .zIndex(4F)
        ) {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = null
            )
        }
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center),
            tint = colorResource(R.color.appAccent)
        )
    }
}

/**
 * Assembles the whole screen. Title, price and trial text are shown exactly as passed, with no
 * formatting here. hasPurchased defaults to false, so callers that leave it out get an enabled
 * subscribe button.
 */
@Composable
fun purchaseContent(
    features: Features,
    localizedTitle: String,
    price: String,
    trialPeriod: String,
    hasPurchased: Boolean = false,
    onCloseClick: () -> Unit,
    onPurchaseClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Read here because the drawBehind lambda runs in a draw scope, where composable calls such as
    // colorResource are not allowed.
    val backgroundColor = colorResource(id = R.color.appAccent)

    // The background comes before windowInsetsPadding so the dialog color also fills the display
    // cutout. The circle and all children are then laid out inside the inset-padded area.
    val cardModifier = modifier
        .background(colorResource(id = R.color.dialogBackground), RectangleShape)
        .windowInsetsPadding(WindowInsets.displayCutout)
        .fillMaxSize()
        .drawBehind {
            // drawCircle centers on the draw area by default. A radius of half the width makes the
            // diameter equal the width, so on a 1080px-wide area the radius is 540px and the
            // circle touches both side edges behind the content.
            drawCircle(color = backgroundColor, radius = size.width / 2)
        }

    Box(modifier = cardModifier) {
        Column(modifier = Modifier.fillMaxSize()) {
            closeButton(
                onClick = onCloseClick
            )
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    modifier = Modifier.padding(top = 16.dp),
                    color = colorResource(id = R.color.appTextColor),
                    text = stringResource(R.string.dialog_subscription_title),
                    fontSize = 16.sp,
                    letterSpacing = 0.1.sp
                )
                Text(
                    modifier = Modifier.padding(top = 4.dp),
                    color = colorResource(id = R.color.appPrimary),
                    fontSize = 40.sp,
                    fontWeight = FontWeight.W900,
                    text = localizedTitle
                )
                // Locale.ROOT makes the uppercasing the same on every device, so for example a
                // lowercase i is not turned into a dotted capital under Turkish rules.
                Text(
                    modifier = Modifier.padding(top = 4.dp, bottom = 24.dp),
                    color = colorResource(id = R.color.appTextColor),
                    fontSize = 14.sp,
                    letterSpacing = 0.1.sp,
                    text = stringResource(R.string.art_access).uppercase(Locale.ROOT)
                )
                // The end arrangement and 32dp end padding push both labels to the right edge of
                // the screen instead of centering them like the titles above.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 32.dp),
                    horizontalArrangement = Arrangement.End
                ) {
                    Text(
                        modifier = Modifier.padding(end = 30.dp),
                        color = colorResource(id = R.color.dialogTextColor),
                        fontSize = 14.sp,
                        text = stringResource(R.string.dialog_subscription_description)
                    )
                    Text(
                        color = colorResource(id = R.color.dialogTextColor),
                        fontSize = 14.sp,
                        text = stringResource(R.string.dialog_subscription_renew)
                    )
                }
                // weight(1F) gives the list all the height left after the header and footer. The
                // footer therefore stays on screen, and a long feature list scrolls instead of
                // pushing the footer out of view.
                LazyColumn(
                    modifier = Modifier
                        .weight(1F)
                        .padding(horizontal = 16.dp)
                        .padding(top = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(0.dp)
                ) {
                    // Passing the list index keeps the odd and even styling tied to list position.
                    // The fresh Modifier adds no extra styling from this side.
                    itemsIndexed(features.items) { index, feature ->
                        optionRow(feature.title, feature.isIncluded, index, Modifier)
                    }
                }
                // navigationBarsPadding lifts the footer above the system navigation bar, on top
                // of the fixed 24dp bottom padding.
                Column(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp)
                        .navigationBarsPadding(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The price is drawn struck through and placed beside trialPeriod at the
                        // same size, and the two are centered together as a pair.
                        Text(
                            modifier = Modifier.padding(end = 12.dp),
                            color = colorResource(id = R.color.dialogTextColor),
                            fontSize = 28.sp,
                            fontWeight = FontWeight.ExtraLight,
                            textDecoration = TextDecoration.LineThrough,
                            text = price
                        )
                        Text(
                            color = colorResource(id = R.color.appTextColor),
                            fontSize = 28.sp,
                            fontWeight = FontWeight.ExtraLight,
                            text = trialPeriod
                        )
                    }
                    Text(
                        modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
                        color = colorResource(id = R.color.dialogTextColor),
                        textAlign = TextAlign.Center,
                        fontSize = 14.sp,
                        letterSpacing = 0.1.sp,
                        text = stringResource(R.string.auto_renewing_subscription)
                    )

                    // When hasPurchased is true the button is disabled, so onPurchaseClick cannot
                    // fire again while the spinner is showing.
                    Button(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(50.dp),
                        enabled = !hasPurchased,
                        shape = RoundedCornerShape(24.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = colorResource(id = R.color.appPrimary)),
                        onClick = onPurchaseClick
                    ) {
                        // The label is swapped for a 24dp spinner, which fits inside the 50dp
                        // button height without resizing the button.
                        if (hasPurchased) {
                            CircularProgressIndicator(modifier = Modifier.size(24.dp))
                        } else {
                            Text(text = stringResource(R.string.subscribe))
                        }
                    }
                }
            }
        }
    }
}
