/*
 * Binds the powersaving_popup layout, keeping only its ConstraintLayout root, which getRoot
 * returns each time. inflate builds the tree and hands the root to bind, which checks for null and
 * casts.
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

public final class PowersavingPopupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private PowersavingPopupBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PowersavingPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PowersavingPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets it supply LayoutParams while the return
        // value stays the new root.
        View root = inflater.inflate(R.layout.powersaving_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PowersavingPopupBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any class other than ConstraintLayout throws ClassCastException here.
        return new PowersavingPopupBinding((ConstraintLayout) rootView);
    }
}
