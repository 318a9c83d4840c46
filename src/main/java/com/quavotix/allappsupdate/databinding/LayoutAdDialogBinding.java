/*
 * Binds the layout_ad_dialog layout, whose root is a CardView holding one required Lottie
 * animation view under the id gif. inflate builds the tree and passes its root to bind, which
 * looks up that one child and throws NullPointerException naming the id if it is missing.
 */
package com.quavotix.allappsupdate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.quavotix.allappsupdate.R;

public final class LayoutAdDialogBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final LottieAnimationView gif;

    private LayoutAdDialogBinding(@NonNull CardView rootView, @NonNull LottieAnimationView gif) {
        this.rootView = rootView;
        this.gif = gif;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAdDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAdDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the new root for bind, while a non-null
        // parent still supplies its LayoutParams.
        View root = inflater.inflate(R.layout.layout_ad_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAdDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.gif;
            LottieAnimationView gif = ViewBindings.findChildViewById(rootView, id);
            if (gif == null) {
                break missingId;
            }

            // Casts the root to CardView, so a layout whose top element is another class throws
            // ClassCastException even though gif was found.
            return new LayoutAdDialogBinding((CardView) rootView, gif);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
