/*
 * Handles the two buttons of the file-cleaning screen, chosen by an action code: code 0 closes the
 * screen, and any other code asks for confirmation before acting on the chosen files. The
 * confirmation path checks the activity's selectedFiles list first, then builds a dialog from
 * DialogLayoutBinding whose confirm button gets an ActionClickListener with code 3 and whose
 * cancel button gets a DialogDismissListener with code 1.
 */
package app.storage;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.DialogLayoutBinding;

import com.quavotix.allappsupdate.storagecleaner.LoadFilesActivity;

public final class FilesClickListener implements View.OnClickListener {
    public final int action;
    public final LoadFilesActivity activity;

    public FilesClickListener(LoadFilesActivity loadFilesActivity, int action) {
        this.action = action;
        this.activity = loadFilesActivity;
    }

    @Override
    public final void onClick(View view) {
        LoadFilesActivity loadFilesActivity = this.activity;
        switch (this.action) {
            case 0:
                Log.d("TAG", "onCreate333: ");
                loadFilesActivity.finish();
                return;
            default:
                // An empty selection only shows a toast and opens no dialog, so the confirm step
                // never runs with nothing chosen.
                if (loadFilesActivity.selectedFiles.size() == 0) {
                    Toast.makeText(loadFilesActivity, "Select file first", Toast.LENGTH_SHORT).show();
                } else if (!loadFilesActivity.isFinishing()) {
                    Dialog dialog = new Dialog(loadFilesActivity);
                    DialogLayoutBinding binding = DialogLayoutBinding.inflate(loadFilesActivity.getLayoutInflater());
                    dialog.setContentView((ConstraintLayout) binding.root);
                    Window window = dialog.getWindow();
                    if (window != null) {
                        // Full width with height fitted to the content, applied only when the
                        // dialog has a window.
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    // Not cancelable, so back presses and outside touches cannot close it; only
                    // the two buttons end it.
                    dialog.setCancelable(false);
                    Window window2 = dialog.getWindow();
                    if (window2 != null) {
                        // A transparent window background lets the inflated layout's own shape
                        // show instead of the default dialog frame.
                        window2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                    ((AppCompatButton) binding.confirmButton).setOnClickListener(new ActionClickListener(3, loadFilesActivity, dialog));
                    ((AppCompatButton) binding.cancelButton).setOnClickListener(new DialogDismissListener(dialog, 1));
                    dialog.show();
                    return;
                } else {
                    return;
                }
        }
    }
}
