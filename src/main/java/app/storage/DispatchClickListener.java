/*
 * Routes a click to one of many handlers chosen by an integer code fixed at construction, so one
 * listener class serves many unrelated targets. The constructor stores the target and code;
 * onClick casts the target to the type that code expects and either forwards the clicked view to
 * that type's static handler or runs a short inline action. The caller must pair each code with a
 * target of the matching type, because a mismatch only surfaces as a ClassCastException at click
 * time. Codes above 28 fall to the default branch, which treats the target as a NativeAd.
 */
package app.storage;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.bytedance.sdk.openadsdk.activity.TTWebsiteActivity;
import com.bytedance.sdk.openadsdk.common.mq;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.mbridge.msdk.config.dynamic.baseview.ComponentButton;
import com.mbridge.msdk.config.dynamic.baseview.ComponentFrameLayout;
import com.mbridge.msdk.config.dynamic.baseview.ComponentGridView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentHorizontalScrollView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentImageView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentInduceClickView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentLinearLayout;
import com.mbridge.msdk.config.dynamic.baseview.ComponentListView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentRelativeLayout;
import com.mbridge.msdk.config.dynamic.baseview.ComponentScrollView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentTextView;
import com.mbridge.msdk.config.dynamic.baseview.cusview.MoreOfferContainerView;
import com.mbridge.msdk.config.dynamic.baseview.cusview.SoundImageView;
import com.mbridge.msdk.config.dynamic.baseview.webview.ComponentWebView;
import com.pubmatic.sdk.common.ctaoverlay.POBCTAOverlayHandler;
import com.quavotix.allappsupdate.storagecleaner.WrapperActivity;
import com.quavotix.allappsupdate.uninstall.LoadDataActivity;
import com.yandex.div.core.view2.errors.ErrorView;
import com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity;

import net.pubnative.lite.sdk.models.NativeAd;

import textfield.ActionHolder;
import textfield.EditTextHolder;
import textfield.PasswordFieldHolder;

import yads.bc1;
import yads.p61;
import yads.q90;
import yads.rb_2;

public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick; it is final, so one instance performs the same branch
     * for its whole life.
     */
    public final int action;
    /**
     * Held as Object and cast inside each branch; nothing checks that it matches the action code
     * until a click arrives.
     */
    public final Object target;

    public DispatchClickListener(Object obj, int action) {
        this.action = action;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.action) {
            case 0:
                // Code 0 hands the activity to its own static click handler; unlike most other
                // codes, the clicked view is not forwarded.
                WrapperActivity.handleClick((WrapperActivity) obj);
                return;
            case 1:
                int flag = LoadDataActivity.DEFAULT_FLAG;
                ((LoadDataActivity) obj).finish();
                return;
            case 2:
                IntegrationInspectorActivity.d((IntegrationInspectorActivity) obj, view);
                return;
            case 3:
                p61.a((p61) obj, view);
                return;
            case 4:
                q90.a((bc1) obj, view);
                return;
            case 5:
                rb_2.a((rb_2) obj, view);
                return;
            case 6:
                // Code 6 empties the holder's text field and then refreshes the holder so its
                // state follows the empty text; when the field is null nothing runs, not even the
                // refresh.
                EditTextHolder editTextHolder = (EditTextHolder) obj;
                EditText editText = editTextHolder.editText;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        // clear edits the existing Editable in place rather than replacing the
                        // text, and a null Editable simply skips this step before the refresh.
                        text.clear();
                    }
                    editTextHolder.updateState();
                    return;
                }
                return;
            case 7:
                ((ActionHolder) obj).performAction();
                return;
            case 8:
                // Code 8 toggles masking on the password field: masked text becomes plain and
                // plain text becomes masked.
                PasswordFieldHolder passwordFieldHolder = (PasswordFieldHolder) obj;
                TextView textView = passwordFieldHolder.passwordField;
                if (textView != null) {
                    // The cursor position is read before the switch because changing the
                    // transformation method resets the selection; it is put back afterwards.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordFieldHolder.passwordField;
                    // Any method other than PasswordTransformationMethod, including none at all,
                    // counts as visible, so the click masks the text.
                    if (textView2 == null || !(textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordFieldHolder.passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        passwordFieldHolder.passwordField.setTransformationMethod(null);
                    }
                    // getSelectionEnd gives -1 when there is no cursor, so restoring is skipped
                    // then; a cursor at 5 before the toggle is set back to 5.
                    if (selectionEnd >= 0) {
                        passwordFieldHolder.passwordField.setSelection(selectionEnd);
                    }
                    // The refresh runs after both the toggle and the cursor restore, so it sees
                    // the final field state.
                    passwordFieldHolder.updateState();
                    return;
                }
                return;
            case 9:
                // Codes 9 to 20 each forward the view to the static handler of the component class
                // cast in that branch, one code per class.
                ComponentButton.a((ComponentButton) obj, view);
                return;
            case 10:
                ComponentFrameLayout.a((ComponentFrameLayout) obj, view);
                return;
            case 11:
                ComponentGridView.a((ComponentGridView) obj, view);
                return;
            case 12:
                ComponentHorizontalScrollView.a((ComponentHorizontalScrollView) obj, view);
                return;
            case 13:
                ComponentImageView.a((ComponentImageView) obj, view);
                return;
            case 14:
                ComponentInduceClickView.a((ComponentInduceClickView) obj, view);
                return;
            case 15:
                ComponentLinearLayout.a((ComponentLinearLayout) obj, view);
                return;
            case 16:
                ComponentListView.a((ComponentListView) obj, view);
                return;
            case 17:
                ComponentRelativeLayout.a((ComponentRelativeLayout) obj, view);
                return;
            case 18:
                ComponentScrollView.a((ComponentScrollView) obj, view);
                return;
            case 19:
                ComponentTextView.a((ComponentTextView) obj, view);
                return;
            case 20:
                ComponentWebView.a((ComponentWebView) obj, view);
                return;
            case 21:
                // Code 21 casts the target to MaxNativeAd, not to MaxNativeAdView; the view class
                // only supplies the static method that receives it.
                MaxNativeAdView.b((MaxNativeAd) obj, view);
                return;
            case 22:
                TTWebsiteActivity.a((TTWebsiteActivity) obj, view);
                return;
            case 23:
                mq.a((mq) obj, view);
                return;
            case 24:
                ((MaterialDatePicker) obj).d();
                throw null;
            case 25:
                MoreOfferContainerView.c((MoreOfferContainerView) obj, view);
                return;
            case 26:
                SoundImageView.b((SoundImageView) obj, view);
                return;
            case 27:
                POBCTAOverlayHandler.b((POBCTAOverlayHandler) obj, view);
                return;
            case 28:
                ErrorView.a((ErrorView) obj, view);
                return;
            // Code 29 and any higher or negative value land here, so such a target must be a
            // NativeAd or the cast fails.
            default:
                ((NativeAd) obj).onNativeClick(view);
                return;
        }
    }
}
