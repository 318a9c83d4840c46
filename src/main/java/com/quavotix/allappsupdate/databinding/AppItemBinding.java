/*
 * Binds the app_item layout, a CardView root holding an icon, two text views, a ConstraintLayout
 * and a button, to typed fields. inflate creates the view and passes its root to bind. bind finds
 * the five children in order and either builds the binding or throws a NullPointerException naming
 * the first missing id.
 */
package com.quavotix.allappsupdate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavotix.allappsupdate.R;

public final class AppItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView appIconn;

  /**
   * appName and appname are different views with ids that differ only in letter case: this one is
   * a ConstraintLayout and the next is a TextView, so calls that any View accepts compile against
   * either one.
   */
  @NonNull
  public final ConstraintLayout appName;

  @NonNull
  public final TextView appname;

  @NonNull
  public final TextView sappSize;

  @NonNull
  public final AppCompatButton updateCkeck;

  private AppItemBinding(@NonNull CardView rootView, @NonNull AppCompatImageView appIconn,
      @NonNull ConstraintLayout appName, @NonNull TextView appname, @NonNull TextView sappSize,
      @NonNull AppCompatButton updateCkeck) {
    this.rootView = rootView;
    this.appIconn = appIconn;
    this.appName = appName;
    this.appname = appname;
    this.sappSize = sappSize;
    this.updateCkeck = updateCkeck;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, and the root is added by addView only when attachToParent is true; a
    // null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.app_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the id that was not found.
    missingId: {
      id = R.id.appIconn;
      AppCompatImageView appIconn = ViewBindings.findChildViewById(rootView, id);
      if (appIconn == null) {
        break missingId;
      }

      id = R.id.appName;
      ConstraintLayout appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.appname;
      TextView appname = ViewBindings.findChildViewById(rootView, id);
      if (appname == null) {
        break missingId;
      }

      id = R.id.sappSize;
      TextView sappSize = ViewBindings.findChildViewById(rootView, id);
      if (sappSize == null) {
        break missingId;
      }

      id = R.id.updateCkeck;
      AppCompatButton updateCkeck = ViewBindings.findChildViewById(rootView, id);
      if (updateCkeck == null) {
        break missingId;
      }

      // The root must be a CardView or this cast throws a ClassCastException.
      return new AppItemBinding((CardView) rootView, appIconn, appName, appname, sappSize,
          updateCkeck);
    }
    // Only reached through a break; the id becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
