/*
 * Holds one list row's check box, title and subtitle for a RecyclerView adapter; the constructor
 * only passes the view to the superclass, so all three fields stay null until the caller assigns
 * them.
 */
package app.storage;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CheckableRowHolder extends RecyclerView.ViewHolder {
    public CheckBox checkBox;
    public TextView subtitle;
    public TextView title;

    public CheckableRowHolder(View view) {
        super(view);
    }
}
