/*
 * Wraps the applying_ultra layout, whose ConstraintLayout root has no child views bound, so the
 * binding exposes only getRoot.
 */
package com.quavotix.allappsupdate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavotix.allappsupdate.R;

public final class ApplyingUltraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ApplyingUltraBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyingUltraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyingUltraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.applying_ultra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyingUltraBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path; the only check is that rootView is not
    // null, reported with the name rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the layout root is not a ConstraintLayout.
    return new ApplyingUltraBinding((ConstraintLayout) rootView);
  }
}
