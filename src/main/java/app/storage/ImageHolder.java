/*
 * ViewHolder exposing a thumbnail and a badge image; both fields stay null until the adapter
 * assigns them.
 */
package app.storage;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView badge;
    public ImageView thumbnail;

    public ImageHolder(View view) {
        super(view);
    }
}
