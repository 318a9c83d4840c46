/*
 * Gives typed access to the views of the fragment_updatess layout. Both inflate overloads build
 * the view tree from that layout and pass its root to bind. bind looks up seventeen required child
 * ids in a fixed order and throws with the resource name of the first one it cannot find. On
 * success the private constructor stores the root and each child in public final fields, so one
 * object holds every reference for the life of that view tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.quavotix.allappsupdate.R;

/**
 * Implementing ViewBinding lets code that only knows the interface still reach the root through
 * getRoot. Instances are made only by bind, because the constructor is private.
 */
public final class FragmentUpdatessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field points at the live inflated view, so setting visibility or text through it
     * changes what this view tree shows.
     */
    @NonNull
    public final ConstraintLayout ScanNow;

    @NonNull
    public final ConstraintLayout ScanningData;

    @NonNull
    public final ConstraintLayout UpdatesShow;

    @NonNull
    public final TextView appName1;

    @NonNull
    public final ImageView appicon;

    @NonNull
    public final TextView checkingUpdates;

    @NonNull
    public final ConstraintLayout constraintLayout2;

    @NonNull
    public final ConstraintLayout cont1;

    /**
     * findChildViewById returns a generic type, so the assignment in bind casts to
     * LottieAnimationView. An element with this id of another class makes bind throw
     * ClassCastException rather than report a missing view.
     */
    @NonNull
    public final LottieAnimationView gifImageView;

    /**
     * Guidelines carry ids in the layout, so bind checks them like any other view, and removing
     * one from the layout makes bind throw.
     */
    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final Guideline guideline4;

    @NonNull
    public final Guideline guideline60;

    @NonNull
    public final LottieAnimationView progress;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final ImageView scan;

    @NonNull
    public final TextView scaning;

    @NonNull
    public final TextView tolatupdatefound;

    /**
     * Only bind calls this, after every lookup has returned non-null, so it copies each reference
     * without checks.
     */
    private FragmentUpdatessBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout ScanNow, @NonNull ConstraintLayout ScanningData,
            @NonNull ConstraintLayout UpdatesShow, @NonNull TextView appName1,
            @NonNull ImageView appicon, @NonNull TextView checkingUpdates,
            @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout cont1,
            @NonNull LottieAnimationView gifImageView, @NonNull Guideline guideline2,
            @NonNull Guideline guideline4, @NonNull Guideline guideline60,
            @NonNull LottieAnimationView progress, @NonNull RecyclerView recycler,
            @NonNull ImageView scan, @NonNull TextView scaning, @NonNull TextView tolatupdatefound) {
        this.rootView = rootView;
        this.ScanNow = ScanNow;
        this.ScanningData = ScanningData;
        this.UpdatesShow = UpdatesShow;
        this.appName1 = appName1;
        this.appicon = appicon;
        this.checkingUpdates = checkingUpdates;
        this.constraintLayout2 = constraintLayout2;
        this.cont1 = cont1;
        this.gifImageView = gifImageView;
        this.guideline2 = guideline2;
        this.guideline4 = guideline4;
        this.guideline60 = guideline60;
        this.progress = progress;
        this.recycler = recycler;
        this.scan = scan;
        this.scaning = scaning;
        this.tolatupdatefound = tolatupdatefound;
    }

    /**
     * Returns the view that was given to bind, the same instance on each call.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the inflater has no container to build LayoutParams from, so the root's
     * layout_ size and margin attributes are not applied and the returned root is not attached
     * anywhere.
     */
    @NonNull
    public static FragmentUpdatessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent goes to the inflater with attachToRoot false, so it only supplies LayoutParams.
     * Attaching is done afterward with addView, because inflating with attach true would return
     * parent rather than the new root, and bind would then search the wrong view. parent must be
     * non-null whenever attachToParent is true.
     */
    @NonNull
    public static FragmentUpdatessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_updatess, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups stop at the first miss. If both appName1 and recycler are absent, the exception
     * names appName1 and recycler is never looked up.
     */
    @NonNull
    public static FragmentUpdatessBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        // This is a labeled block, not a loop. Every break skips the return and lands on the error
        // path, and the block cannot end normally because its last statement returns.
        missingId: {
            id = R.id.ScanNow;
            ConstraintLayout ScanNow = ViewBindings.findChildViewById(rootView, id);
            if (ScanNow == null) {
                break missingId;
            }

            id = R.id.ScanningData;
            ConstraintLayout ScanningData = ViewBindings.findChildViewById(rootView, id);
            if (ScanningData == null) {
                break missingId;
            }

            id = R.id.UpdatesShow;
            ConstraintLayout UpdatesShow = ViewBindings.findChildViewById(rootView, id);
            if (UpdatesShow == null) {
                break missingId;
            }

            id = R.id.appName1;
            TextView appName1 = ViewBindings.findChildViewById(rootView, id);
            if (appName1 == null) {
                break missingId;
            }

            id = R.id.appicon;
            ImageView appicon = ViewBindings.findChildViewById(rootView, id);
            if (appicon == null) {
                break missingId;
            }

            id = R.id.checkingUpdates;
            TextView checkingUpdates = ViewBindings.findChildViewById(rootView, id);
            if (checkingUpdates == null) {
                break missingId;
            }

            id = R.id.constraintLayout2;
            ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout2 == null) {
                break missingId;
            }

            id = R.id.cont1;
            ConstraintLayout cont1 = ViewBindings.findChildViewById(rootView, id);
            if (cont1 == null) {
                break missingId;
            }

            id = R.id.gifImageView;
            LottieAnimationView gifImageView = ViewBindings.findChildViewById(rootView, id);
            if (gifImageView == null) {
                break missingId;
            }

            id = R.id.guideline2;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.guideline4;
            Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
            if (guideline4 == null) {
                break missingId;
            }

            id = R.id.guideline60;
            Guideline guideline60 = ViewBindings.findChildViewById(rootView, id);
            if (guideline60 == null) {
                break missingId;
            }

            id = R.id.progress;
            LottieAnimationView progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.scan;
            ImageView scan = ViewBindings.findChildViewById(rootView, id);
            if (scan == null) {
                break missingId;
            }

            id = R.id.scaning;
            TextView scaning = ViewBindings.findChildViewById(rootView, id);
            if (scaning == null) {
                break missingId;
            }

            id = R.id.tolatupdatefound;
            TextView tolatupdatefound = ViewBindings.findChildViewById(rootView, id);
            if (tolatupdatefound == null) {
                break missingId;
            }

            // The cast needs the layout's top element to be a ConstraintLayout. Any other root
            // class throws ClassCastException here, even after all seventeen children were found.
            return new FragmentUpdatessBinding((ConstraintLayout) rootView, ScanNow, ScanningData,
                    UpdatesShow, appName1, appicon, checkingUpdates, constraintLayout2, cont1,
                    gifImageView, guideline2, guideline4, guideline60, progress, recycler, scan,
                    scaning, tolatupdatefound);
        }
        // getResourceName turns the int id into its full package:type/entry name for the message.
        // It throws Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing at bind time means a layout that lacks a required view is caught once, instead
        // of leaving a null field to fail at some later use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
