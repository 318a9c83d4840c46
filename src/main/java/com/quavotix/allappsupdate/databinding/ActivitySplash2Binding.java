/*
 * Binds the views of the activity_splash2 layout to nine typed, non-null fields: a button, four
 * guidelines, two Lottie animation views and two text views. Both inflate overloads end in bind.
 * bind looks up each child by id in a fixed order and builds an instance through the private
 * constructor only if none is missing. If one is missing, it throws a NullPointerException that
 * names the first missing id.
 */
package com.quavotix.allappsupdate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.quavotix.allappsupdate.R;

public final class ActivitySplash2Binding implements ViewBinding {
  /**
   * Exposed through getRoot. It is the view bind was given, cast to ConstraintLayout, so any other
   * root type fails in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSplash;

  @NonNull
  public final Guideline horizontalGuideline20;

  @NonNull
  public final Guideline horizontalGuideline60;

  @NonNull
  public final Guideline horizontalGuideline75;

  @NonNull
  public final Guideline horizontalGuideline90;

  /**
   * Both lottieAnimationView and progress are bound as LottieAnimationView, so the progress view
   * in the layout must be that type and not a progress bar widget.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final LottieAnimationView progress;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  /**
   * Private, so bind is the only way to get an instance, and it checks each argument for null
   * before calling here.
   */
  private ActivitySplash2Binding(@NonNull ConstraintLayout rootView, @NonNull Button btnSplash,
      @NonNull Guideline horizontalGuideline20, @NonNull Guideline horizontalGuideline60,
      @NonNull Guideline horizontalGuideline75, @NonNull Guideline horizontalGuideline90,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull LottieAnimationView progress,
      @NonNull TextView textView12, @NonNull TextView textView13) {
    this.rootView = rootView;
    this.btnSplash = btnSplash;
    this.horizontalGuideline20 = horizontalGuideline20;
    this.horizontalGuideline60 = horizontalGuideline60;
    this.horizontalGuideline75 = horizontalGuideline75;
    this.horizontalGuideline90 = horizontalGuideline90;
    this.lottieAnimationView = lottieAnimationView;
    this.progress = progress;
    this.textView12 = textView12;
    this.textView13 = textView13;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplash2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplash2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root itself. The parent is
    // passed only so the root gets matching layout params, and it is attached by hand below.
    View root = inflater.inflate(R.layout.activity_splash2, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplash2Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the id that was
    // looked up, so the code after the block can name the first view that is absent.
    missingId: {
      id = R.id.btnSplash;
      Button btnSplash = ViewBindings.findChildViewById(rootView, id);
      if (btnSplash == null) {
        break missingId;
      }

      // The layout ids are snake_case, as in horizontal_guideline20, while the fields are camel
      // case. Searching the layout for the field name will not find them.
      id = R.id.horizontal_guideline20;
      Guideline horizontalGuideline20 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline20 == null) {
        break missingId;
      }

      id = R.id.horizontal_guideline60;
      Guideline horizontalGuideline60 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline60 == null) {
        break missingId;
      }

      id = R.id.horizontal_guideline75;
      Guideline horizontalGuideline75 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline75 == null) {
        break missingId;
      }

      id = R.id.horizontal_guideline90;
      Guideline horizontalGuideline90 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline90 == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.progress;
      LottieAnimationView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      // Every lookup has succeeded here. The cast still throws a ClassCastException if the view
      // given to bind is not a ConstraintLayout.
      return new ActivitySplash2Binding((ConstraintLayout) rootView, btnSplash,
          horizontalGuideline20, horizontalGuideline60, horizontalGuideline75, horizontalGuideline90,
          lottieAnimationView, progress, textView12, textView13);
    }
    // Example: if btnSplash and the four guidelines are found but lottieAnimationView is not, the
    // message names lottieAnimationView, and progress and the text views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
