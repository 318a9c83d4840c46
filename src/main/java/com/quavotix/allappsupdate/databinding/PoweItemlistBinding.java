/*
 * Binds the powe_itemlist layout, a LinearLayout root that must contain a TextView with the id
 * items. inflate builds the tree and passes the root to bind. bind throws NullPointerException
 * naming that id when it is absent, and otherwise returns a binding holding both views.
 */
package com.quavotix.allappsupdate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavotix.allappsupdate.R;

public final class PoweItemlistBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView items;

    /**
     * Only bind calls this, after items was found.
     */
    private PoweItemlistBinding(@NonNull LinearLayout rootView, @NonNull TextView items) {
        this.rootView = rootView;
        this.items = items;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PoweItemlistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PoweItemlistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, if given, supplies LayoutParams only. Attaching happens after inflating and
        // needs parent to be non-null.
        View root = inflater.inflate(R.layout.powe_itemlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PoweItemlistBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.items;
            TextView items = ViewBindings.findChildViewById(rootView, id);
            if (items == null) {
                break missingId;
            }

            // Casting the root to LinearLayout throws ClassCastException if the layout's top
            // element is another class.
            return new PoweItemlistBinding((LinearLayout) rootView, items);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
