/*
 * Holds one list row's check box, title and subtitle; the constructor only passes the view up, so
 * these fields stay null until assigned.
 */
package app.storage;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextCheckHolder extends RecyclerView.ViewHolder {
    public CheckBox checkBox;
    public TextView subtitle;
    public TextView title;

    public TextCheckHolder(View view) {
        super(view);
    }
}
