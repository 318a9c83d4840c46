package com.zendavia.sdk.features.payment.core.activities

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.billing.purchaseContent
import app.paywall.PaywallScreen
import app.theme.AppFonts
import app.theme.LocalAppFonts
import com.android.billingclient.api.ProductDetails
import com.quavotix.allappsupdate.R
import config.PaymentConfig
import features.Feature
import features.Features
import kotlinx.collections.immutable.toImmutableList
import navigation.OfferPageContainerLauncher
import offer.OfferPageUiState
import onetime.OfferOneTimeUiState

/** Where the offers' legal links lead: Google Play's help on subscriptions and their cancelling. */
private const val PLAY_SUBSCRIPTIONS_HELP = "https://support.google.com/googleplay/answer/7018481"

/** The offer pages' module: the template (its fonts) their screens are drawn with. */
class OfferPageModule {
    val template = AppFonts()
}

/** Draws [content] with the offer [template]; [config] holds the remote flags' defaults. */
@Composable
fun PaymentTemplateProvider(template: AppFonts, config: PaymentConfig, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalAppFonts provides template, content = content)
}

@Composable
private fun offerFeatures(): List<Feature> = listOf(
    Feature(stringResource(R.string.offer_feature_tools), true),
    Feature(stringResource(R.string.offer_feature_no_ads), true)
)

/** Once the user leaves or has bought, the offer flow goes on from this screen. */
@Composable
private fun LeaveOffer(activity: AppCompatActivity, leaveFromSplash: Boolean?, purchased: Boolean, leave: () -> Unit) {
    LaunchedEffect(purchased) { if (purchased) leave() }
    if (leaveFromSplash != null) {
        LaunchedEffect(leaveFromSplash) { OfferPageContainerLauncher().showOffer(activity, leaveFromSplash, false) }
    }
}

/**
 * The offer page, drawn by the paywall (layout 1): the selected product's price and trial, buy,
 * and the way out, the close button, or the limited-version link when the page is required (the
 * first-launch offer, or always_show_try_limited_version_button). Layout 1 has no pro-user,
 * discount or product list controls.
 */
@Composable
fun Offer2Content(
    state: OfferPageUiState,
    proUserButtonClick: () -> Unit,
    buyButtonClick: (Activity) -> Unit,
    discountButtonClick: () -> Unit,
    buyProductButtonClick: (Activity) -> Unit,
    selectProduct: (ProductDetails) -> Unit,
    tryButtonClick: () -> Unit,
    closeButtonClick: () -> Unit,
) {
    val activity = LocalContext.current as OfferPageActivity
    val showTry by produceState(state.isProUserOfferRequired, activity) {
        value = OfferPageActivity.isOfferPageRequired(activity)
    }
    LeaveOffer(activity, state.leaveFromSplash, state.purchased, closeButtonClick)
    PaywallScreen(
        onCloseClick = closeButtonClick,
        onStartTrialClick = { buyButtonClick(activity) },
        onLimitedVersionClick = tryButtonClick,
        features = offerFeatures().map { it.title to it.isIncluded }.toImmutableList(),
        details = state.selected,
        isSelected = !showTry,
        isSubscription = showTry,
        isFreeTrial = !state.loading,
        premiumActive = state.loading,
        selectedPlanText = PLAY_SUBSCRIPTIONS_HELP,
        discountText = PLAY_SUBSCRIPTIONS_HELP
    )
}

/**
 * The one-time offer page (layout 1): the offer's price beside the struck full price, buy and
 * close. Layout 1 has no discount or product list controls.
 */
@Composable
fun Offer2Content(
    state: OfferOneTimeUiState,
    buyButtonClick: (Activity) -> Unit,
    discountButtonClick: () -> Unit,
    buyProductButtonClick: (Activity) -> Unit,
    selectProduct: (ProductDetails) -> Unit,
    closeButtonClick: () -> Unit,
) {
    val activity = LocalContext.current as AppCompatActivity
    LeaveOffer(activity, state.leaveFromSplash, state.purchased, closeButtonClick)
    purchaseContent(
        features = Features(offerFeatures()),
        localizedTitle = state.offer?.name.orEmpty(),
        price = state.fullPrice?.oneTimePurchaseOfferDetails?.formattedPrice.orEmpty(),
        trialPeriod = state.offer?.oneTimePurchaseOfferDetails?.formattedPrice.orEmpty(),
        hasPurchased = state.loading,
        onCloseClick = closeButtonClick,
        onPurchaseClick = { buyButtonClick(activity) }
    )
}
