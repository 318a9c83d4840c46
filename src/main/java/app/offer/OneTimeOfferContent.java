/*
 * Renders the one-time offer page body for OfferOneTimePageActivity from five states captured at
 * construction. Each pass reads the offer state, message, two products' one-time prices and a
 * flag, and turns missing text into empty strings. It then remembers two OneTimeOfferActions for
 * the activity and hands everything to PurchaseComponents.OneTimeOfferScreen.
 */
package app.offer;

import app.lang.Unit;

import app.core.Composer;
import app.core.ComposerConstants;
import app.core.ComposerImpl;
import app.core.EmptyMarker;
import app.core.MutableState;

import app.billing.PurchaseComponents;
import app.paywall.PaywallDefaults;
import app.ui.EmptyModifier;

import com.android.billingclient.api.ProductDetails;
import com.zendavia.sdk.features.payment.core.activities.OfferOneTimePageActivity;

import app.functions.Function0;
import app.functions.Function2;

import app.state.OfferPageState;

public final class OneTimeOfferContent implements Function2 {
    /**
     * Target of both remembered actions; a different instance makes them be rebuilt.
     */
    public final OfferOneTimePageActivity activity;
    public final MutableState offerState;
    public final MutableState messageState;
    /**
     * Products whose one-time formatted prices are shown; a null product, or one without one-time
     * offer details, gives an empty price string.
     */
    public final MutableState productState;
    public final MutableState secondProductState;
    /**
     * Read as a Boolean and unboxed, so a null value throws NullPointerException.
     */
    public final MutableState flagState;

    public OneTimeOfferContent(OfferOneTimePageActivity offerOneTimePageActivity, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.activity = offerOneTimePageActivity;
        this.offerState = mutableState;
        this.messageState = mutableState2;
        this.productState = mutableState3;
        this.secondProductState = mutableState4;
        this.flagState = mutableState5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        String firstLaunchArg = OfferOneTimePageActivity.ARG_FIRST_LAUNCH;
        // Skipping is possible only when the low two bits of changed are 10: changed 2 may skip if
        // shouldExecute allows it, while changed 0 always runs the body.
        boolean shouldRun = (changed & 3) != 2;
        int skipBit = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(skipBit, shouldRun)) {
            PaywallDefaults.setUp(composerImpl, 0);
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            OfferPageState state = (OfferPageState) this.offerState.getValue();
            String message = (String) this.messageState.getValue();
            String messageText = message == null ? "" : message;
            ProductDetails productDetails = (ProductDetails) this.productState.getValue();
            String secondPrice = null;
            ProductDetails.OneTimePurchaseOfferDetails offerDetails;
            String formattedPrice;
            // The assignment inside the condition lets one test cover both a null product and a
            // product with no one-time offer; either way formattedPrice is null and then becomes
            // an empty string.
            if (productDetails != null && (offerDetails = productDetails.getOneTimePurchaseOfferDetails()) != null) {
                formattedPrice = offerDetails.getFormattedPrice();
            } else {
                formattedPrice = null;
            }
            String priceText = formattedPrice == null ? "" : formattedPrice;
            // Same fallback for the second product, written as nested checks: secondPrice stays
            // null unless both lookups succeed.
            ProductDetails secondProductDetails = (ProductDetails) this.secondProductState.getValue();
            if (secondProductDetails != null) {
                ProductDetails.OneTimePurchaseOfferDetails secondOfferDetails = secondProductDetails.getOneTimePurchaseOfferDetails();
                if (secondOfferDetails != null) {
                    secondPrice = secondOfferDetails.getFormattedPrice();
                }
            }
            String secondPriceText = secondPrice == null ? "" : secondPrice;
            boolean flag = (Boolean) this.flagState.getValue();
            OfferOneTimePageActivity activity = this.activity;
            // Each action has its own remembered slot, read in this fixed order; a slot is
            // refilled when it is empty or the activity instance changed.
            boolean activityChanged = composerImpl.changedInstance(activity);
            Object firstAction = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerConstants.EMPTY;
            if (activityChanged || firstAction == empty) {
                firstAction = new OneTimeOfferActions(activity, 1);
                composerImpl.updateRememberedValue(firstAction);
            }
            Function0 onFirstAction = (Function0) firstAction;
            boolean activityChanged2 = composerImpl.changedInstance(activity);
            Object secondAction = composerImpl.rememberedValue();
            if (activityChanged2 || secondAction == empty) {
                secondAction = new OneTimeOfferActions(activity, 2);
                composerImpl.updateRememberedValue(secondAction);
            }
            // Passes state, message, both price texts, flag and both actions in that order; the
            // trailing ints are passed as given.
            PurchaseComponents.OneTimeOfferScreen(state, messageText, priceText, secondPriceText, flag, onFirstAction, (Function0) secondAction, modifier, composerImpl, 12582912, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
