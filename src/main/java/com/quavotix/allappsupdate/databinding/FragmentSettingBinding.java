/*
 * Binds the fragment_setting layout to typed fields: five ConstraintLayout rows, two TextViews,
 * eleven ConstraintLayout Guidelines, an AppCompat Toolbar and a plain View. inflate creates the
 * view tree and passes it to bind, which can also be called on an existing tree. bind checks all
 * twenty ids in field order and runs the private constructor only after every lookup succeeds, so
 * an instance never holds a null field. Any absent id ends in a NullPointerException that names
 * the first one missing.
 */
package com.quavotix.allappsupdate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavotix.allappsupdate.R;

/**
 * Implements ViewBinding, so code that only knows the interface can still reach the root through
 * getRoot.
 */
public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout feedback;

  @NonNull
  public final TextView feedtext;

  /**
   * Guidelines are layout helpers that ConstraintLayout positions other views against. bind
   * requires each of the eleven just like any other view, so deleting one from the layout makes
   * every bind call throw.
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

  @NonNull
  public final ConstraintLayout rateUS;

  @NonNull
  public final Toolbar settingToolbar;

  @NonNull
  public final ConstraintLayout shareApp;

  @NonNull
  public final TextView textView;

  /**
   * Looked up by the id toolbar_shadow. Because it is typed as a plain View, any widget class
   * under that id passes the cast.
   */
  @NonNull
  public final View toolbarShadow;

  /**
   * Private, so bind is the only caller and every argument has already been checked non-null. It
   * stores each one as given.
   */
  private FragmentSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout feedback, @NonNull TextView feedtext,
      @NonNull Guideline guidelineMain10, @NonNull Guideline guidelineMain20,
      @NonNull Guideline guidelineMain30, @NonNull Guideline guidelineMain40,
      @NonNull Guideline guidelineMain50, @NonNull Guideline guidelineMain60,
      @NonNull Guideline guidelineMoreApp, @NonNull Guideline guidelinePrivacyPolicy,
      @NonNull Guideline guidelineRateUs, @NonNull Guideline guidelineShareApp,
      @NonNull Guideline guidelinefeedback, @NonNull ConstraintLayout more,
      @NonNull ConstraintLayout privacyPolicy, @NonNull ConstraintLayout rateUS,
      @NonNull Toolbar settingToolbar, @NonNull ConstraintLayout shareApp,
      @NonNull TextView textView, @NonNull View toolbarShadow) {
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
    this.settingToolbar = settingToolbar;
    this.shareApp = shareApp;
    this.textView = textView;
    this.toolbarShadow = toolbarShadow;
  }

  /**
   * Returns the same root object bind received, narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_ attributes from the XML get no layout params, and the
   * view is left detached.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater. Attach is forced to false so the
   * returned view is the layout's root and not the parent. addView then does the attaching, which
   * requires a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // Attaching comes before bind, so a missing id throws after the root is already inside the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break from this labeled block skips the return and leaves id set to the lookup that
    // failed. For example, if feedback and feedtext are found but guidelineMain10 is not, id is
    // R.id.guidelineMain10 at the break and the message names it. The seventeen later lookups
    // never run.
    missingId: {
      id = R.id.feedback;
      ConstraintLayout feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.feedtext;
      TextView feedtext = ViewBindings.findChildViewById(rootView, id);
      if (feedtext == null) {
        break missingId;
      }

      id = R.id.guidelineMain10;
      Guideline guidelineMain10 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMain10 == null) {
        break missingId;
      }

      id = R.id.guidelineMain20;
      Guideline guidelineMain20 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMain20 == null) {
        break missingId;
      }

      id = R.id.guidelineMain30;
      Guideline guidelineMain30 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMain30 == null) {
        break missingId;
      }

      id = R.id.guidelineMain40;
      Guideline guidelineMain40 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMain40 == null) {
        break missingId;
      }

      id = R.id.guidelineMain50;
      Guideline guidelineMain50 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMain50 == null) {
        break missingId;
      }

      id = R.id.guidelineMain60;
      Guideline guidelineMain60 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMain60 == null) {
        break missingId;
      }

      id = R.id.guidelineMoreApp;
      Guideline guidelineMoreApp = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMoreApp == null) {
        break missingId;
      }

      id = R.id.guidelinePrivacyPolicy;
      Guideline guidelinePrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.guidelineRateUs;
      Guideline guidelineRateUs = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRateUs == null) {
        break missingId;
      }

      id = R.id.guidelineShareApp;
      Guideline guidelineShareApp = ViewBindings.findChildViewById(rootView, id);
      if (guidelineShareApp == null) {
        break missingId;
      }

      id = R.id.guidelinefeedback;
      Guideline guidelinefeedback = ViewBindings.findChildViewById(rootView, id);
      if (guidelinefeedback == null) {
        break missingId;
      }

      id = R.id.more;
      ConstraintLayout more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      ConstraintLayout privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.rateUS;
      ConstraintLayout rateUS = ViewBindings.findChildViewById(rootView, id);
      if (rateUS == null) {
        break missingId;
      }

      id = R.id.settingToolbar;
      Toolbar settingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingToolbar == null) {
        break missingId;
      }

      id = R.id.shareApp;
      ConstraintLayout shareApp = ViewBindings.findChildViewById(rootView, id);
      if (shareApp == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The resource id is toolbar_shadow while the field is toolbarShadow, and the lookup uses
      // the resource id.
      id = R.id.toolbar_shadow;
      View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShadow == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order. With eleven Guidelines in a row, swapping
      // two would still compile. The cast makes a root that is not a ConstraintLayout throw
      // ClassCastException.
      return new FragmentSettingBinding((ConstraintLayout) rootView, feedback, feedtext,
          guidelineMain10, guidelineMain20, guidelineMain30, guidelineMain40, guidelineMain50,
          guidelineMain60, guidelineMoreApp, guidelinePrivacyPolicy, guidelineRateUs,
          guidelineShareApp, guidelinefeedback, more, privacyPolicy, rateUS, settingToolbar,
          shareApp, textView, toolbarShadow);
    }
    // Converts the numeric id into its resource name so the exception identifies the missing
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
