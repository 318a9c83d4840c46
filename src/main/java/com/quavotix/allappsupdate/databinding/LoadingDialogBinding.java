/*
 * Binds the loading_dialog layout: a ConstraintLayout root with an ImageView and a Lottie
 * animation view, both required. The inflate overloads build the tree and pass its root to bind.
 * bind finds imageView4 and then lottieAnimationView, and throws NullPointerException with the
 * resource name of the first one missing. Otherwise it stores all three views in final fields for
 * the caller.
 */
package com.quavotix.allappsupdate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.quavotix.allappsupdate.R;

public final class LoadingDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView4;

    /**
     * Typed as LottieAnimationView, so bind's generic lookup casts to it. An element with this id
     * of another class throws ClassCastException instead of a missing-view error.
     */
    @NonNull
    public final LottieAnimationView lottieAnimationView;

    private LoadingDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView4,
            @NonNull LottieAnimationView lottieAnimationView) {
        this.rootView = rootView;
        this.imageView4 = imageView4;
        this.lottieAnimationView = lottieAnimationView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // after inflating.
        View root = inflater.inflate(R.layout.loading_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.imageView4;
            ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

            id = R.id.lottieAnimationView;
            LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimationView == null) {
                break missingId;
            }

            return new LoadingDialogBinding((ConstraintLayout) rootView, imageView4,
                    lottieAnimationView);
        }
        // Reached only through a break, with id still holding the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
