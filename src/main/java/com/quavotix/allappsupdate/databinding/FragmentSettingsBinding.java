/*
 * Binds the views of the fragment_settings layout to typed, final fields. The inflate overloads
 * inflate the layout and pass its root to bind, or a caller passes an already inflated view to
 * bind directly. bind checks eighteen children by id in a fixed order and either returns an
 * instance holding all of them or throws, naming the first one that is missing. The root view must
 * be a ConstraintLayout.
 */
package com.quavotix.allappsupdate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavotix.allappsupdate.R;

/**
 * Final, and constructed only through bind, so every instance has passed the full set of lookups.
 */
public final class FragmentSettingsBinding implements ViewBinding {
    /**
     * Root of the bound hierarchy, returned by getRoot. It is narrowed to ConstraintLayout by the
     * cast in bind, which throws ClassCastException for any other root type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * feedback, more, privacyPolicy, rateUS and shareApp are nested ConstraintLayouts, each
     * required, so removing any of them from the layout makes bind throw.
     */
    @NonNull
    public final ConstraintLayout feedback;

    @NonNull
    public final TextView feedtext;

    /**
     * The first of eleven Guideline fields. They are required by bind just as strictly as the
     * visible views, although ConstraintLayout uses them only to position other views.
     */
    @NonNull
    public final Guideline guidelineMain10;

    @NonNull
    public final Guideline guidelineMain20;

    @NonNull
    public final Guideline guidelineMain30;

    @NonNull
    public final Guideline guidelineMain40;

    @NonNull
    public final Guideline guidelineMain50;

    @NonNull
    public final Guideline guidelineMain60;

    @NonNull
    public final Guideline guidelineMoreApp;

    @NonNull
    public final Guideline guidelinePrivacyPolicy;

    @NonNull
    public final Guideline guidelineRateUs;

    @NonNull
    public final Guideline guidelineShareApp;

    @NonNull
    public final Guideline guidelinefeedback;

    @NonNull
    public final ConstraintLayout more;

    @NonNull
    public final ConstraintLayout privacyPolicy;

    /**
     * rateUS and guidelineRateUs differ in the case of the final letter as well as the prefix, and
     * each is bound to its own id.
     */
    @NonNull
    public final ConstraintLayout rateUS;

    @NonNull
    public final ConstraintLayout shareApp;

    @NonNull
    public final TextView textView;

    /**
     * Private so that every instance comes from bind. Most parameters are Guidelines in sequence,
     * so the call in bind must list them in this order; a swap would still compile and assign the
     * wrong view.
     */
    private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull ConstraintLayout feedback,
                                    @NonNull TextView feedtext,
                                    @NonNull Guideline guidelineMain10,
                                    @NonNull Guideline guidelineMain20,
                                    @NonNull Guideline guidelineMain30,
                                    @NonNull Guideline guidelineMain40,
                                    @NonNull Guideline guidelineMain50,
                                    @NonNull Guideline guidelineMain60,
                                    @NonNull Guideline guidelineMoreApp,
                                    @NonNull Guideline guidelinePrivacyPolicy,
                                    @NonNull Guideline guidelineRateUs,
                                    @NonNull Guideline guidelineShareApp,
                                    @NonNull Guideline guidelinefeedback,
                                    @NonNull ConstraintLayout more,
                                    @NonNull ConstraintLayout privacyPolicy,
                                    @NonNull ConstraintLayout rateUS,
                                    @NonNull ConstraintLayout shareApp,
                                    @NonNull TextView textView) {
        this.rootView = rootView;
        this.feedback = feedback;
        this.feedtext = feedtext;
        this.guidelineMain10 = guidelineMain10;
        this.guidelineMain20 = guidelineMain20;
        this.guidelineMain30 = guidelineMain30;
        this.guidelineMain40 = guidelineMain40;
        this.guidelineMain50 = guidelineMain50;
        this.guidelineMain60 = guidelineMain60;
        this.guidelineMoreApp = guidelineMoreApp;
        this.guidelinePrivacyPolicy = guidelinePrivacyPolicy;
        this.guidelineRateUs = guidelineRateUs;
        this.guidelineShareApp = guidelineShareApp;
        this.guidelinefeedback = guidelinefeedback;
        this.more = more;
        this.privacyPolicy = privacyPolicy;
        this.rateUS = rateUS;
        this.shareApp = shareApp;
        this.textView = textView;
    }

    /**
     * Returns the root passed to bind, the same object on every call.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so LayoutInflater applies none of the root's
     * layout_width and layout_height attributes until the view is placed in a container.
     */
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent set to true requires a non-null parent, since parent.addView is called on it;
     * with false, parent may be null and only supplies layout params.
     */
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the new root rather than parent.
        // Passing parent still gives the root LayoutParams built from its layout attributes.
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Nested checks run in the order of the fields. A view found under a matching id but of
     * another class throws ClassCastException at its assignment instead of reaching the final
     * throw.
     */
    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View rootView) {
        // id tracks the lookup just attempted, so the final throw names the first missing view.
        // For example, if feedback through more exist but privacyPolicy does not, id is
        // R.id.privacyPolicy when control reaches the throw.
        int id = R.id.feedback;
        ConstraintLayout feedback = ViewBindings.findChildViewById(rootView, id);
        if (feedback != null) {
            id = R.id.feedtext;
            TextView feedtext = ViewBindings.findChildViewById(rootView, id);
            if (feedtext != null) {
                id = R.id.guidelineMain10;
                Guideline guidelineMain10 = ViewBindings.findChildViewById(rootView, id);
                if (guidelineMain10 != null) {
                    id = R.id.guidelineMain20;
                    Guideline guidelineMain20 = ViewBindings.findChildViewById(rootView, id);
                    if (guidelineMain20 != null) {
                        id = R.id.guidelineMain30;
                        Guideline guidelineMain30 = ViewBindings.findChildViewById(rootView, id);
                        if (guidelineMain30 != null) {
                            id = R.id.guidelineMain40;
                            Guideline guidelineMain40 = ViewBindings.findChildViewById(rootView, id);
                            if (guidelineMain40 != null) {
                                id = R.id.guidelineMain50;
                                Guideline guidelineMain50 = ViewBindings.findChildViewById(rootView, id);
                                if (guidelineMain50 != null) {
                                    id = R.id.guidelineMain60;
                                    Guideline guidelineMain60 = ViewBindings.findChildViewById(rootView, id);
                                    if (guidelineMain60 != null) {
                                        id = R.id.guidelineMoreApp;
                                        Guideline guidelineMoreApp = ViewBindings.findChildViewById(rootView, id);
                                        if (guidelineMoreApp != null) {
                                            id = R.id.guidelinePrivacyPolicy;
                                            Guideline guidelinePrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
                                            if (guidelinePrivacyPolicy != null) {
                                                id = R.id.guidelineRateUs;
                                                Guideline guidelineRateUs = ViewBindings.findChildViewById(rootView, id);
                                                if (guidelineRateUs != null) {
                                                    id = R.id.guidelineShareApp;
                                                    Guideline guidelineShareApp = ViewBindings.findChildViewById(rootView, id);
                                                    if (guidelineShareApp != null) {
                                                        id = R.id.guidelinefeedback;
                                                        Guideline guidelinefeedback = ViewBindings.findChildViewById(rootView, id);
                                                        if (guidelinefeedback != null) {
                                                            id = R.id.more;
                                                            ConstraintLayout more = ViewBindings.findChildViewById(rootView, id);
                                                            if (more != null) {
                                                                id = R.id.privacyPolicy;
                                                                ConstraintLayout privacyPolicy = ViewBindings.findChildViewById(rootView, id);
                                                                if (privacyPolicy != null) {
                                                                    id = R.id.rateUS;
                                                                    ConstraintLayout rateUS = ViewBindings.findChildViewById(rootView, id);
                                                                    if (rateUS != null) {
                                                                        id = R.id.shareApp;
                                                                        ConstraintLayout shareApp = ViewBindings.findChildViewById(rootView, id);
                                                                        if (shareApp != null) {
                                                                            id = R.id.textView;
                                                                            TextView textView = ViewBindings.findChildViewById(rootView, id);
                                                                            if (textView != null) {
                                                                                // Reached only when all eighteen lookups returned
                                                                                // non-null. The cast requires the root to be a
                                                                                // ConstraintLayout, and the arguments must keep the
                                                                                // constructor's order.
                                                                                return new FragmentSettingsBinding((ConstraintLayout) rootView,
                                                                                        feedback, feedtext, guidelineMain10, guidelineMain20,
                                                                                        guidelineMain30, guidelineMain40, guidelineMain50,
                                                                                        guidelineMain60, guidelineMoreApp, guidelinePrivacyPolicy,
                                                                                        guidelineRateUs, guidelineShareApp, guidelinefeedback,
                                                                                        more, privacyPolicy, rateUS, shareApp, textView);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry form, so the privacyPolicy example yields a
        // message ending in id/privacyPolicy.
        String name = rootView.getResources().getResourceName(id);
        // Unchecked exception, so bind and both inflate overloads declare nothing. They never
        // return a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
