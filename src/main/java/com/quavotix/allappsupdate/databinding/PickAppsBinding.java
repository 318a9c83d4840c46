/*
 * Binds the pick_apps layout, a LinearLayout root with six required ImageViews. The inflate
 * overloads build that tree and pass its root to bind. bind looks up addcalculator, addcamera,
 * addclock, addcontacts, addmap and addplaystore in that order, and stops at the first one that is
 * absent with a NullPointerException carrying its resource name. When all six are present, the
 * private constructor keeps them and the root in final fields that callers read directly.
 */
package com.quavotix.allappsupdate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavotix.allappsupdate.R;

public final class PickAppsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addcalculator;

  @NonNull
  public final ImageView addcamera;

  @NonNull
  public final ImageView addclock;

  @NonNull
  public final ImageView addcontacts;

  @NonNull
  public final ImageView addmap;

  @NonNull
  public final ImageView addplaystore;

  /**
   * Called only from bind after all six lookups returned non-null, so it stores the references
   * without checking them.
   */
  private PickAppsBinding(@NonNull LinearLayout rootView, @NonNull ImageView addcalculator,
      @NonNull ImageView addcamera, @NonNull ImageView addclock, @NonNull ImageView addcontacts,
      @NonNull ImageView addmap, @NonNull ImageView addplaystore) {
    this.rootView = rootView;
    this.addcalculator = addcalculator;
    this.addcamera = addcamera;
    this.addclock = addclock;
    this.addcontacts = addcontacts;
    this.addmap = addmap;
    this.addplaystore = addplaystore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root for bind, while a non-null parent
    // still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.pick_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickAppsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookup order sets which id is reported. With addclock and addmap both missing, the message
    // names addclock, and the last three ids are never checked.
    missingId: {
      id = R.id.addcalculator;
      ImageView addcalculator = ViewBindings.findChildViewById(rootView, id);
      if (addcalculator == null) {
        break missingId;
      }

      id = R.id.addcamera;
      ImageView addcamera = ViewBindings.findChildViewById(rootView, id);
      if (addcamera == null) {
        break missingId;
      }

      id = R.id.addclock;
      ImageView addclock = ViewBindings.findChildViewById(rootView, id);
      if (addclock == null) {
        break missingId;
      }

      id = R.id.addcontacts;
      ImageView addcontacts = ViewBindings.findChildViewById(rootView, id);
      if (addcontacts == null) {
        break missingId;
      }

      id = R.id.addmap;
      ImageView addmap = ViewBindings.findChildViewById(rootView, id);
      if (addmap == null) {
        break missingId;
      }

      id = R.id.addplaystore;
      ImageView addplaystore = ViewBindings.findChildViewById(rootView, id);
      if (addplaystore == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other top element throws ClassCastException here.
      return new PickAppsBinding((LinearLayout) rootView, addcalculator, addcamera, addclock,
          addcontacts, addmap, addplaystore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
