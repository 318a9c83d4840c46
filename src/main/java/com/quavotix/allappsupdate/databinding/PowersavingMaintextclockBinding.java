/*
 * Binds the powersaving_maintextclock layout, holding just its LinearLayout root with no child
 * fields. Both inflate overloads build the tree and pass the root to bind, which rejects null and
 * casts.
 */
package com.quavotix.allappsupdate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavotix.allappsupdate.R;

public final class PowersavingMaintextclockBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private PowersavingMaintextclockBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PowersavingMaintextclockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PowersavingMaintextclockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // after inflating.
        View root = inflater.inflate(R.layout.powersaving_maintextclock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PowersavingMaintextclockBinding bind(@NonNull View rootView) {
        // NonNull is only an annotation, so a null root still arrives here and is turned into a
        // NullPointerException that names rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new PowersavingMaintextclockBinding((LinearLayout) rootView);
    }
}
