/*
 * Handles the video screen's back and delete buttons by action code: code 0 finishes the activity,
 * and any other code opens a confirmation dialog once at least one video is chosen. Its confirm
 * button gets an ActionClickListener with code 6 plus the activity and dialog, and its cancel
 * button gets a DialogDismissListener with code 3.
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

import com.quavotix.allappsupdate.storagecleaner.VideoActivity;

public final class VideoClickListener implements View.OnClickListener {
    public final int action;
    public final VideoActivity activity;

    public VideoClickListener(VideoActivity videoActivity, int action) {
        this.action = action;
        this.activity = videoActivity;
    }

    @Override
    public final void onClick(View view) {
        VideoActivity videoActivity = this.activity;
        switch (this.action) {
            case 0:
                videoActivity.finish();
                return;
            default:
                // An empty selectedVideos list only triggers a toast, so confirmation never starts
                // with nothing chosen.
                if (videoActivity.selectedVideos.size() == 0) {
                    Toast.makeText(videoActivity, "Select Video first", Toast.LENGTH_SHORT).show();
                } else if (!videoActivity.isFinishing()) {
                    Dialog dialog = new Dialog(videoActivity);
                    DialogLayoutBinding binding = DialogLayoutBinding.inflate(videoActivity.getLayoutInflater());
                    dialog.setContentView((ConstraintLayout) binding.root);
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    // Not cancelable: back presses and outside taps leave it open until a button
                    // is pressed.
                    dialog.setCancelable(false);
                    Window window2 = dialog.getWindow();
                    if (window2 != null) {
                        // The transparent background hides the default dialog frame behind the
                        // custom layout.
                        window2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                    ((AppCompatButton) binding.confirmButton).setOnClickListener(new ActionClickListener(6, videoActivity, dialog));
                    ((AppCompatButton) binding.cancelButton).setOnClickListener(new DialogDismissListener(dialog, 3));
                    dialog.show();
                    return;
                } else {
                    return;
                }
        }
    }
}
