/*
 * Binds the list_images layout: a ConstraintLayout root with two required ImageViews,
 * imageThumbnail and imgChecked. bind looks them up in that order and throws NullPointerException
 * naming the first missing id. Otherwise it hands both views and the root to the private
 * constructor, and the inflate overloads only build the tree and call bind.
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

import com.quavotix.allappsupdate.R;

public final class ListImagesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageThumbnail;

    @NonNull
    public final ImageView imgChecked;

    private ListImagesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageThumbnail,
            @NonNull ImageView imgChecked) {
        this.rootView = rootView;
        this.imageThumbnail = imageThumbnail;
        this.imgChecked = imgChecked;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListImagesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListImagesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the new root rather than parent. parent
        // must be non-null when attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.list_images, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListImagesBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // Order decides the message: with both views absent the error names imageThumbnail, and
        // imgChecked is never reached.
        missingId: {
            id = R.id.imageThumbnail;
            ImageView imageThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (imageThumbnail == null) {
                break missingId;
            }

            id = R.id.imgChecked;
            ImageView imgChecked = ViewBindings.findChildViewById(rootView, id);
            if (imgChecked == null) {
                break missingId;
            }

            return new ListImagesBinding((ConstraintLayout) rootView, imageThumbnail, imgChecked);
        }
        // The int id is turned into its resource name so the message reads as a layout id rather
        // than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
