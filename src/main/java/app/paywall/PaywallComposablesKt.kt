/*
 * Builds a Jetpack Compose paywall screen from Google Play Billing product details and a list of
 * feature rows. PaywallScreen stacks a header image with an optional close button, two title
 * lines, two right-aligned labels, a scrolling feature table and a plan card, and passes its
 * callbacks straight down to the controls that fire them. None of the composables here holds
 * state; each draws only from its parameters and from resources. The plan card turns
 * ProductDetails into a price line, choosing one-time or per-period wording and adding a trial
 * length in days when a pricing phase costs zero.
 */
package app.paywall

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.quavotix.allappsupdate.R
import app.billing.SubscriptionPeriod
import app.theme.LocalAppFonts
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import kotlinx.collections.immutable.ImmutableList

/**
 * Feature row with a label and two indicator icons; odd rows get a tinted background.
 */
@Composable
fun PriceSummaryRow(
    text: String,
    showBadge: Boolean,
    rowIndex: Int,
    modifier: Modifier
) {
    // Rows at odd indexes get the paywall background colour and even rows stay transparent, so the
    // list alternates; for example, index 0 is clear and index 1 is tinted.
    val backgroundColor = if (rowIndex % 2 != 0) {
        colorResource(R.color.paywall_background)
    } else {
        Color.Transparent
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor, RoundedCornerShape(20))
            .padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f makes the label take all width left over after the fixed-size icon group, so
        // long labels wrap instead of pushing the icons off the row.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = colorResource(R.color.text_primary),
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            letterSpacing = 0.1.sp,
            lineHeight = 13.sp
        )

        Spacer(modifier = Modifier.width(16.dp))

        Row(
            modifier = Modifier.padding(end = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The first column always shows an empty circle whatever showBadge is. Its extra 28dp
            // end padding adds to the 24dp spacedBy gap, so the two icon columns sit 52dp apart.
            Icon(
                painter = painterResource(R.drawable.ic_circle_empty),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 28.dp)
                    .size(24.dp),
                tint = Color.Unspecified
            )

            // showBadge picks the second column's icon: a check tinted with the accent colour when
            // true, otherwise the same untinted empty circle as the first column.
            if (showBadge) {
                Icon(
                    painter = painterResource(R.drawable.ic_check),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = colorResource(R.color.accent_badge)
                )
            } else {
                Icon(
                    painter = painterResource(R.drawable.ic_circle_empty),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = Color.Unspecified
                )
            }
        }
    }
}

/**
 * Plan section: price text, purchase button, limited-version link and legal links.
 */
@Composable
fun PlanDetailsCard(
    details: ProductDetails?,
    isSelected: Boolean,
    isSubscription: Boolean,
    isFreeTrial: Boolean,
    onYearClicked: () -> Unit,
    onFreeTrial: () -> Unit,
    selectedPlanText: String,
    discountText: String
) {
    // False when details is null, so a missing product gives the "purchase" button label and hides
    // the privacy line at the end.
    val isSubs = details?.productType == BillingClient.ProductType.SUBS
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 10.dp)
            .navigationBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The price line is only built and shown when product details exist; without them the card
        // starts with the purchase button.
        if (details != null) {
            val billingText = buildAnnotatedString {
                when (details.productType) {
                    // One-time products show the formatted price, a slash and a bold "one time"
                    // word; if the product has no one-time offer the line stays empty.
                    BillingClient.ProductType.INAPP -> {
                        val offer = details.oneTimePurchaseOfferDetails
                        if (offer != null) {
                            val oneTime = stringResource(R.string.one_time)
                            append(offer.formattedPrice)
                            append(" / ")
                            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                append(oneTime)
                            }
                        }
                    }

                    BillingClient.ProductType.SUBS -> {
                        // Only the first subscription offer is read. Its last pricing phase is
                        // treated as the recurring paid price, and the first phase priced at 0
                        // micros, if any, is treated as the free trial.
                        val offer = details.subscriptionOfferDetails?.firstOrNull()
                        if (offer != null) {
                            val phases = offer.pricingPhases.pricingPhaseList
                            val paidPhase = phases.lastOrNull()
                            val freeTrialPhase =
                                phases.firstOrNull { it.priceAmountMicros == 0L }
                            if (paidPhase != null) {
                                // The paid phase's ISO period must equal some SubscriptionPeriod
                                // entry's isoPeriod; if none does, first throws
                                // NoSuchElementException and composition fails.
                                val subscriptionPeriod = SubscriptionPeriod.entries
                                    .first { it.isoPeriod == paidPhase.billingPeriod }
                                // The label is chosen by the entry's ordinal, not its name, so
                                // reordering SubscriptionPeriod entries changes which wording
                                // appears. Ordinals 1, 3 and 4 fill period_count with 4 weeks, 3
                                // months and 6 months, and any ordinal above 5 throws.
                                val period = when (subscriptionPeriod.ordinal) {
                                    0 -> stringResource(R.string.week)
                                    1 -> stringResource(
                                        R.string.period_count,
                                        "4",
                                        stringResource(R.string.weeks)
                                    )
                                    2 -> stringResource(R.string.month)
                                    3 -> stringResource(
                                        R.string.period_count,
                                        "3",
                                        stringResource(R.string.months)
                                    )
                                    4 -> stringResource(
                                        R.string.period_count,
                                        "6",
                                        stringResource(R.string.months)
                                    )
                                    5 -> stringResource(R.string.year)
                                    else -> throw NoWhenBranchMatchedException()
                                }
                                // Without a zero-priced phase the line is just price per period;
                                // otherwise the trial length, paid price, period and a suffix are
                                // all filled into trial_then_price.
                                if (freeTrialPhase == null) {
                                    append(
                                        stringResource(
                                            R.string.price_per_period,
                                            paidPhase.formattedPrice,
                                            period
                                        )
                                    )
                                } else {
                                    // Trial length from an ISO 8601 period such as P7D, P1W or P1M, in days
                                    val billingPeriod = freeTrialPhase.billingPeriod
                                    // Only a single number and unit are parsed: "P7D" gives 7,
                                    // "P2W" gives 14 and "P1M" gives 30. A compound period such as
                                    // "P1W2D" has "1W2" between the ends, which fails toIntOrNull,
                                    // so the count falls back to 0 and the length is 0.
                                    val trialDays = if (billingPeriod.startsWith("P")) {
                                        val count = billingPeriod
                                            .substring(1, billingPeriod.length - 1)
                                            .toIntOrNull() ?: 0
                                        when (billingPeriod.last()) {
                                            'D' -> count
                                            'M' -> count * 30
                                            'W' -> count * 7
                                            'Y' -> count * 365
                                            else -> 0
                                        }
                                    } else {
                                        0
                                    }
                                    append(
                                        stringResource(
                                            R.string.trial_then_price,
                                            trialDays.toString(),
                                            stringResource(R.string.days),
                                            paidPhase.formattedPrice,
                                            period,
                                            stringResource(R.string.trial_suffix)
                                        )
                                    )
                                }
                            }
                        }
                    }

                    else -> append("")
                }
            }
            Text(
                text = billingText,
                fontSize = 12.sp,
                color = colorResource(R.color.text_secondary),
                modifier = Modifier.padding(bottom = 8.dp),
                letterSpacing = 0.1.sp
            )
        }

        // The Box centres the progress indicator on top of the button, so both occupy the same
        // spot rather than stacking.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // The button is enabled only while isSubscription is true and isFreeTrial is false, so
            // it cannot be pressed while the spinner is showing.
            Button(
                onClick = onYearClicked,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                enabled = isSubscription && !isFreeTrial,
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(R.color.free_trial_button_bg)
                ),
                elevation = ButtonDefaults.buttonElevation(defaultElevation = 4.dp)
            ) {
                // The label follows the product type from details, not the isSubscription flag, so
                // the two can disagree.
                Text(
                    text = stringResource(if (isSubs) R.string.subscribe else R.string.purchase)
                )
            }

            if (isFreeTrial) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = colorResource(R.color.progress_indicator)
                )
            }
        }

        Spacer(modifier = Modifier.height(12.dp))

        // The uppercase text link under the button appears only when isSelected is true and calls
        // onFreeTrial when tapped.
        if (isSelected) {
            Text(
                fontSize = 14.sp,
                text = stringResource(R.string.start_free_trial).uppercase(),
                modifier = Modifier.clickable { onFreeTrial() },
                color = colorResource(R.color.free_trial_button_bg),
                fontWeight = FontWeight.Medium
            )
        }

        val termsText = buildAnnotatedString {
            // If the notice string ends with the terms link text, that tail is removed and added
            // back as an underlined link; if it does not end that way, the whole notice stays and
            // the link text follows it. For example, "Read the Terms of Use" with link "Terms of
            // Use" keeps "Read the " as plain text.
            val notice = stringResource(R.string.year_plan_after_trial)
            val link = stringResource(R.string.terms_of_use)
            // The link text closes the notice; it is appended again as a link
            append(notice.removeSuffix(link))
            // selectedPlanText is used as the URL the terms link opens.
            withLink(LinkAnnotation.Url(selectedPlanText)) {
                withStyle(
                    SpanStyle(
                        color = colorResource(R.color.text_secondary),
                        textDecoration = TextDecoration.Underline
                    )
                ) {
                    append(link)
                }
            }
        }
        Text(
            text = termsText,
            fontSize = 12.sp,
            color = colorResource(R.color.text_secondary),
            modifier = Modifier.padding(top = 16.dp),
            fontWeight = FontWeight.Medium,
            letterSpacing = 0.1.sp,
            textAlign = TextAlign.Center,
            lineHeight = 12.sp
        )

        if (isSubs) {
            // This line is only shown for subscription products. The suffix removed here is the
            // link text plus a full stop, and only the link text is appended again.
            val privacyNotice = stringResource(R.string.deleted)
            val privacyLink = stringResource(R.string.privacy_policy)
            val privacyText = buildAnnotatedString {
                append(privacyNotice.removeSuffix("$privacyLink."))
                // discountText is used as the URL the privacy link opens.
                withLink(LinkAnnotation.Url(discountText)) {
                    withStyle(
                        SpanStyle(
                            color = colorResource(R.color.text_secondary),
                            textDecoration = TextDecoration.Underline
                        )
                    ) {
                        append(privacyLink)
                    }
                }
            }
            Text(
                text = privacyText,
                fontSize = 12.sp,
                color = colorResource(R.color.text_secondary),
                fontWeight = FontWeight.Medium,
                letterSpacing = 0.1.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Composable
fun LegalNotice() {
    // Both labels are pushed to the right edge with an 18dp end margin, and the first sits 32dp
    // left of the second.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = 18.dp),
        horizontalArrangement = Arrangement.End
    ) {
        Text(
            text = stringResource(R.string.no_commitment),
            fontSize = 14.sp,
            color = colorResource(R.color.accent_badge),
            modifier = Modifier.padding(end = 32.dp),
            letterSpacing = 0.1.sp
        )
        Text(
            text = stringResource(R.string.legal),
            fontSize = 14.sp,
            color = colorResource(R.color.accent_badge),
            letterSpacing = 0.1.sp
        )
    }
}

@Composable
fun FeatureList(
    features: ImmutableList<Pair<String, Boolean>>,
    modifier: Modifier
) {
    LazyColumn(modifier = modifier) {
        // Each Pair is unpacked into the row label and its badge flag. The list index feeds the
        // row striping, so order in the list decides which rows are tinted.
        itemsIndexed(features) { index, (text, inPro) ->
            PriceSummaryRow(
                text = text,
                showBadge = inPro,
                rowIndex = index,
                modifier = Modifier
            )
        }
    }
}

@Composable
fun ProBadgeHeader(isSelected: Boolean, onClick: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        // FillWidth scales the background image to the full width and keeps its aspect ratio, so
        // the header's height follows the image.
        Image(
            painter = painterResource(R.drawable.ic_pro_background),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )

        // close button
        if (isSelected) {
            // statusBarsPadding keeps the close button below the status bar. zIndex 4 draws it
            // above the badge image, which is declared later and would otherwise sit on top.
            IconButton(
                onClick = onClick,
                modifier = Modifier
                    .statusBarsPadding()
                    .padding(start = 8.dp, top = 4.dp)
                    .wrapContentSize()
                    .align(Alignment.TopStart)
                    .zIndex(4f)
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = null
                )
            }
        }

        // The badge is centred over the background image and is drawn whether or not the close
        // button shows.
        Image(
            painter = painterResource(R.drawable.ic_pro_badge),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center)
        )
    }
}

@Composable
fun PaywallScreen(
    onCloseClick: () -> Unit,
    onStartTrialClick: () -> Unit,
    onLimitedVersionClick: () -> Unit,
    features: ImmutableList<Pair<String, Boolean>>,
    details: ProductDetails?,
    isSelected: Boolean = true,
    isSubscription: Boolean = true,
    isFreeTrial: Boolean = true,
    premiumActive: Boolean = false,
    selectedPlanText: String,
    discountText: String,
    modifier: Modifier = Modifier
) {
    // The colour is read here because colorResource is composable and cannot be called inside the
    // drawBehind lambda.
    val glowColor = colorResource(R.color.paywall_glow)
    Box(
        modifier = modifier
            .background(colorResource(R.color.paywall_background))
            .windowInsetsPadding(WindowInsets.displayCutout)
            .fillMaxSize()
            .drawBehind {
                // The gradient runs over the full box height, fading from the glow colour at the
                // top to transparent at the bottom, on top of the solid background colour.
                drawRect(brush = Brush.verticalGradient(listOf(glowColor, Color.Transparent)))
            }
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The screen's isSelected decides whether the header shows the close button.
            ProBadgeHeader(isSelected, onClick = onCloseClick)

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp)
            ) {
                TitleText()
                LegalNotice()

                // Weight 1f gives the feature list all height the other children leave, which
                // keeps the plan card at the bottom and makes only the list scroll.
                FeatureList(
                    features = features,
                    modifier = Modifier
                        .weight(1f)
                        .padding(top = 16.dp)
                )

                // The flags shift by one position: isSubscription becomes the card's isSelected,
                // isFreeTrial its isSubscription and premiumActive its isFreeTrial. With the
                // defaults true, true and false, the trial link shows, the button is enabled and
                // no spinner appears.
                PlanDetailsCard(
                    details = details,
                    isSelected = isSubscription,
                    isSubscription = isFreeTrial,
                    isFreeTrial = premiumActive,
                    onYearClicked = onStartTrialClick,
                    onFreeTrial = onLimitedVersionClick,
                    selectedPlanText = selectedPlanText,
                    discountText = discountText
                )
            }
        }
    }
}

@Composable
fun TitleText() {
    // The heading uses the heading font from LocalAppFonts, so it needs a provider of that local
    // higher in the tree.
    Text(
        text = stringResource(R.string.notify_me_on_trial_end),
        fontSize = 24.sp,
        fontWeight = FontWeight.Bold,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        color = colorResource(R.color.text_primary),
        fontFamily = LocalAppFonts.current.heading,
        letterSpacing = 0.1.sp,
        textAlign = TextAlign.Center
    )
    // The subtitle's 24dp bottom padding sets the gap before the labels that follow in
    // PaywallScreen.
    Text(
        text = stringResource(R.string.if_trial_pro),
        fontSize = 16.sp,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 4.dp, bottom = 24.dp),
        color = colorResource(R.color.accent_badge),
        letterSpacing = 0.1.sp,
        textAlign = TextAlign.Center
    )
}
