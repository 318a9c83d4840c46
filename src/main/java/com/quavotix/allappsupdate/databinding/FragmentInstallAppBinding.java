/*
 * Binds the fragment_install_app layout, whose root must be a ConstraintLayout, to three typed
 * fields: a RecyclerView, an AppCompat Toolbar and a plain View. inflate builds the tree and hands
 * it to bind. bind looks up the three ids in order and either constructs the binding with all of
 * them or throws a NullPointerException naming the first one absent.
 */
package com.quavotix.allappsupdate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavotix.allappsupdate.R;

public final class FragmentInstallAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView installApRV;

  @NonNull
  public final Toolbar installToolbar;

  /**
   * Typed as a plain View, so any widget class under this id passes the cast. The layout id is
   * toolbar_shadow, which bind maps to this camelCase field.
   */
  @NonNull
  public final View toolbarShadow;

  private FragmentInstallAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView installApRV, @NonNull Toolbar installToolbar,
      @NonNull View toolbarShadow) {
    this.rootView = rootView;
    this.installApRV = installApRV;
    this.installToolbar = installToolbar;
    this.toolbarShadow = toolbarShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstallAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstallAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. Attaching is left to the addView
    // below, so bind receives the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_install_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstallAppBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.installApRV;
      RecyclerView installApRV = ViewBindings.findChildViewById(rootView, id);
      if (installApRV == null) {
        break missingId;
      }

      id = R.id.installToolbar;
      Toolbar installToolbar = ViewBindings.findChildViewById(rootView, id);
      if (installToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_shadow;
      View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShadow == null) {
        break missingId;
      }

      // The cast is the only check on the root itself. A root of another type fails here, after
      // all three children were found.
      return new FragmentInstallAppBinding((ConstraintLayout) rootView, installApRV, installToolbar,
          toolbarShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
