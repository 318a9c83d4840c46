/*
 * Binds the list_videos layout, a ConstraintLayout root holding two required ImageViews. Each
 * inflate call builds the tree and passes its root to bind. bind looks up imgChecked first and
 * then videoThumbnail, and throws with the name of the first id it cannot find. Otherwise it
 * returns a binding that keeps all three views in final fields.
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

public final class ListVideosBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgChecked;

    @NonNull
    public final ImageView videoThumbnail;

    private ListVideosBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgChecked,
            @NonNull ImageView videoThumbnail) {
        this.rootView = rootView;
        this.imgChecked = imgChecked;
        this.videoThumbnail = videoThumbnail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListVideosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListVideosBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the new root rather than parent, which is
        // what bind expects.
        View root = inflater.inflate(R.layout.list_videos, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListVideosBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // imgChecked is checked before videoThumbnail here, so if both are absent the message
        // names imgChecked.
        missingId: {
            id = R.id.imgChecked;
            ImageView imgChecked = ViewBindings.findChildViewById(rootView, id);
            if (imgChecked == null) {
                break missingId;
            }

            id = R.id.videoThumbnail;
            ImageView videoThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (videoThumbnail == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a ConstraintLayout. Otherwise
            // ClassCastException is thrown after both children were found.
            return new ListVideosBinding((ConstraintLayout) rootView, imgChecked, videoThumbnail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
