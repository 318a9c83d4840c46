/*
 * Binds the views of the activity_settings layout to typed, non-null fields. Both inflate
 * overloads end in bind, which looks up all twenty required children by id and calls the private
 * constructor only when every lookup succeeds. The first missing child ends the lookup with a
 * NullPointerException that names it. The fields are six ConstraintLayout groups, eleven Guideline
 * views, two text views and one image view. All of them are final and set once, alongside the
 * private root.
 */
package com.quavotix.allappsupdate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavotix.allappsupdate.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view bind received, narrowed by a cast to
   * ConstraintLayout, so bind rejects any other root type with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * backbtn is bound as a ConstraintLayout, not a button type, so callers get a layout group. The
   * view with this id must be a ConstraintLayout or the typed assignment in bind fails.
   */
  @NonNull
  public final ConstraintLayout backbtn;

  @NonNull
  public final ConstraintLayout feedback;

  @NonNull
  public final TextView feedtext;

  /**
   * Guideline fields are required like any other child. Each of the eleven guideline ids must
   * exist under the root even if no caller reads the field, or bind throws.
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

  /**
   * guidelinefeedback keeps a lowercase f to match its id as written. Code that refers to it
   * cannot assume the camel case used by guidelinePrivacyPolicy and the others.
   */
  @NonNull
  public final Guideline guidelinefeedback;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ConstraintLayout more;

  @NonNull
  public final ConstraintLayout privacyPolicy;

  /**
   * rateUS keeps the capitalization of its id, so it differs from guidelineRateUs in case as well
   * as in type.
   */
  @NonNull
  public final ConstraintLayout rateUS;

  @NonNull
  public final ConstraintLayout shareApp;

  @NonNull
  public final TextView textView;

  /**
   * Private, so bind is the only path to an instance, and it passes each view only after a null
   * check.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backbtn, @NonNull ConstraintLayout feedback,
      @NonNull TextView feedtext, @NonNull Guideline guidelineMain10,
      @NonNull Guideline guidelineMain20, @NonNull Guideline guidelineMain30,
      @NonNull Guideline guidelineMain40, @NonNull Guideline guidelineMain50,
      @NonNull Guideline guidelineMain60, @NonNull Guideline guidelineMoreApp,
      @NonNull Guideline guidelinePrivacyPolicy, @NonNull Guideline guidelineRateUs,
      @NonNull Guideline guidelineShareApp, @NonNull Guideline guidelinefeedback,
      @NonNull ImageView imageView8, @NonNull ConstraintLayout more,
      @NonNull ConstraintLayout privacyPolicy, @NonNull ConstraintLayout rateUS,
      @NonNull ConstraintLayout shareApp, @NonNull TextView textView) {
    this.rootView = rootView;
    this.backbtn = backbtn;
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
    this.imageView8 = imageView8;
    this.more = more;
    this.privacyPolicy = privacyPolicy;
    this.rateUS = rateUS;
    this.shareApp = shareApp;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attaching off means the root is inflated free of any container and gets
    // no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed for attachToRoot so that the call returns the layout root rather than the
    // parent. The parent is still passed so layout params are built for it before the manual
    // attach below.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after an early break it still names the view that failed.
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping the constructor and reaching
    // the throw after the block. The order of lookups decides which id is reported when several
    // views are missing.
    missingId: {
      id = R.id.backbtn;
      ConstraintLayout backbtn = ViewBindings.findChildViewById(rootView, id);
      if (backbtn == null) {
        break missingId;
      }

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

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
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

      // The cast throws a ClassCastException if the view passed to bind is not a ConstraintLayout.
      // All twenty lookups have succeeded by this point.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, backbtn, feedback, feedtext,
          guidelineMain10, guidelineMain20, guidelineMain30, guidelineMain40, guidelineMain50,
          guidelineMain60, guidelineMoreApp, guidelinePrivacyPolicy, guidelineRateUs,
          guidelineShareApp, guidelinefeedback, imageView8, more, privacyPolicy, rateUS, shareApp,
          textView);
    }
    // Example: if backbtn, feedback and feedtext are found but guidelineMain10 is not, the message
    // names guidelineMain10. This holds even if shareApp is also missing, because the later
    // lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
