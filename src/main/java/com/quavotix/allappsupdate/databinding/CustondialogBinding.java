/*
 * Binds the custondialog layout, a ConstraintLayout root holding eight Guideline views, two
 * ImageViews and two TextViews, to typed fields. inflate creates the view tree and passes the root
 * to bind. bind looks up all twelve children in a fixed order and returns a binding only when
 * every one is found; otherwise it throws a NullPointerException with the missing id's name.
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

public final class CustondialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline is a View subclass from ConstraintLayout, so each guideline with an id gets a field
   * and bind requires it like any other view.
   */
  @NonNull
  public final Guideline guidelineHorizontal05;

  @NonNull
  public final Guideline guidelineHorizontal25;

  @NonNull
  public final Guideline guidelineHorizontal65;

  @NonNull
  public final Guideline guidelineVertical10;

  @NonNull
  public final Guideline guidelineVertical35;

  @NonNull
  public final Guideline guidelineVertical50;

  @NonNull
  public final Guideline guidelineVertical65;

  @NonNull
  public final Guideline guidelineVertical90;

  /**
   * noExit and yesExit come from the ids no_exit and yes_exit; the field names are those ids in
   * camel case.
   */
  @NonNull
  public final ImageView noExit;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final ImageView yesExit;

  /**
   * Private; bind is the only caller, after it has found every argument.
   */
  private CustondialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineHorizontal05, @NonNull Guideline guidelineHorizontal25,
      @NonNull Guideline guidelineHorizontal65, @NonNull Guideline guidelineVertical10,
      @NonNull Guideline guidelineVertical35, @NonNull Guideline guidelineVertical50,
      @NonNull Guideline guidelineVertical65, @NonNull Guideline guidelineVertical90,
      @NonNull ImageView noExit, @NonNull TextView txt, @NonNull TextView txtTitle,
      @NonNull ImageView yesExit) {
    this.rootView = rootView;
    this.guidelineHorizontal05 = guidelineHorizontal05;
    this.guidelineHorizontal25 = guidelineHorizontal25;
    this.guidelineHorizontal65 = guidelineHorizontal65;
    this.guidelineVertical10 = guidelineVertical10;
    this.guidelineVertical35 = guidelineVertical35;
    this.guidelineVertical50 = guidelineVertical50;
    this.guidelineVertical65 = guidelineVertical65;
    this.guidelineVertical90 = guidelineVertical90;
    this.noExit = noExit;
    this.txt = txt;
    this.txtTitle = txtTitle;
    this.yesExit = yesExit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout given to bind, narrowed from View for callers.
    return rootView;
  }

  @NonNull
  public static CustondialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustondialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout parameters; attachment is done by addView
    // below when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custondialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustondialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id assignment comes before its lookup, so a break leaves id naming the missing view;
    // the eight guidelines are checked first, so a missing guideline is reported before any
    // missing image or text view.
    missingId: {
      id = R.id.guidelineHorizontal05;
      Guideline guidelineHorizontal05 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal05 == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontal25;
      Guideline guidelineHorizontal25 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal25 == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontal65;
      Guideline guidelineHorizontal65 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal65 == null) {
        break missingId;
      }

      id = R.id.guidelineVertical10;
      Guideline guidelineVertical10 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical10 == null) {
        break missingId;
      }

      id = R.id.guidelineVertical35;
      Guideline guidelineVertical35 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical35 == null) {
        break missingId;
      }

      id = R.id.guidelineVertical50;
      Guideline guidelineVertical50 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical50 == null) {
        break missingId;
      }

      id = R.id.guidelineVertical65;
      Guideline guidelineVertical65 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical65 == null) {
        break missingId;
      }

      id = R.id.guidelineVertical90;
      Guideline guidelineVertical90 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical90 == null) {
        break missingId;
      }

      id = R.id.no_exit;
      ImageView noExit = ViewBindings.findChildViewById(rootView, id);
      if (noExit == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.yes_exit;
      ImageView yesExit = ViewBindings.findChildViewById(rootView, id);
      if (yesExit == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root type makes this cast throw a
      // ClassCastException.
      return new CustondialogBinding((ConstraintLayout) rootView, guidelineHorizontal05,
          guidelineHorizontal25, guidelineHorizontal65, guidelineVertical10, guidelineVertical35,
          guidelineVertical50, guidelineVertical65, guidelineVertical90, noExit, txt, txtTitle,
          yesExit);
    }
    // Only reached through a break. getResourceName turns id into a name such as
    // com.quavotix.allappsupdate:id/no_exit for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child always ends here as an exception, so the public fields of a returned binding
    // are never null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
