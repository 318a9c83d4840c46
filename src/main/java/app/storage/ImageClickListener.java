/*
 * Handles the image screen's back and delete buttons by action code: code 0 finishes the activity,
 * and any other code opens a confirmation dialog once at least one image is chosen. The dialog's
 * confirm button gets an ActionClickListener with code 1 plus the activity and dialog, and its
 * cancel button gets a DialogDismissListener with code 0.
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

import com.quavotix.allappsupdate.storagecleaner.ImageActivity;

public final class ImageClickListener implements View.OnClickListener {
    public final int action;
    public final ImageActivity activity;

    public ImageClickListener(ImageActivity imageActivity, int action) {
        this.action = action;
        this.activity = imageActivity;
    }

    @Override
    public final void onClick(View view) {
        ImageActivity imageActivity = this.activity;
        switch (this.action) {
            case 0:
                imageActivity.finish();
                return;
            default:
                // With selectedImages empty the click only shows a toast, so confirmation never
                // starts on an empty selection.
                if (imageActivity.selectedImages.size() == 0) {
                    Toast.makeText(imageActivity, "Select Image first", Toast.LENGTH_SHORT).show();
                } else if (!imageActivity.isFinishing()) {
                    Dialog dialog = new Dialog(imageActivity);
                    DialogLayoutBinding binding = DialogLayoutBinding.inflate(imageActivity.getLayoutInflater());
                    dialog.setContentView((ConstraintLayout) binding.root);
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    // Not cancelable: the user must press confirm or cancel, and back or outside
                    // taps leave it open.
                    dialog.setCancelable(false);
                    Window window2 = dialog.getWindow();
                    if (window2 != null) {
                        // A transparent background keeps the default dialog frame from drawing
                        // behind the custom layout.
                        window2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                    ((AppCompatButton) binding.confirmButton).setOnClickListener(new ActionClickListener(1, imageActivity, dialog));
                    ((AppCompatButton) binding.cancelButton).setOnClickListener(new DialogDismissListener(dialog, 0));
                    dialog.show();
                    return;
                } else {
                    return;
                }
        }
    }
}
