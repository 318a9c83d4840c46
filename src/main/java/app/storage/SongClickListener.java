/*
 * Handles the song screen's buttons by action code, with the order reversed from the image, files
 * and video listeners: code 0 asks for confirmation and any other code finishes the activity.
 * Confirmation needs a non-empty selectedSongs list and then shows a dialog whose confirm button
 * gets an ActionClickListener with code 4 and whose cancel button gets a DialogDismissListener
 * with code 2.
 */
package app.storage;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.DialogLayoutBinding;

import com.quavotix.allappsupdate.storagecleaner.LoadSongActivity;

public final class SongClickListener implements View.OnClickListener {
    public final int action;
    public final LoadSongActivity activity;

    public SongClickListener(LoadSongActivity loadSongActivity, int action) {
        this.action = action;
        this.activity = loadSongActivity;
    }

    @Override
    public final void onClick(View view) {
        LoadSongActivity loadSongActivity = this.activity;
        switch (this.action) {
            case 0:
                // No chosen songs means only a toast appears and the dialog is never built.
                if (loadSongActivity.selectedSongs.size() == 0) {
                    Toast.makeText(loadSongActivity, "Select file first", Toast.LENGTH_SHORT).show();
                    return;
                } else if (!loadSongActivity.isFinishing()) {
                    Dialog dialog = new Dialog(loadSongActivity);
                    DialogLayoutBinding binding = DialogLayoutBinding.inflate(loadSongActivity.getLayoutInflater());
                    dialog.setContentView((ConstraintLayout) binding.root);
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    // Not cancelable, so only the confirm or cancel button can close it.
                    dialog.setCancelable(false);
                    Window window2 = dialog.getWindow();
                    if (window2 != null) {
                        // A transparent background lets the custom layout draw its own edges.
                        window2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                    ((AppCompatButton) binding.confirmButton).setOnClickListener(new ActionClickListener(4, loadSongActivity, dialog));
                    ((AppCompatButton) binding.cancelButton).setOnClickListener(new DialogDismissListener(dialog, 2));
                    dialog.show();
                    return;
                } else {
                    return;
                }
            // Every code except 0, not just 1, closes the screen.
            default:
                loadSongActivity.finish();
                return;
        }
    }
}
