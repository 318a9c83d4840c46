/*
 * Closes a dialog when a button is clicked; every branch of onClick, including the default, calls
 * dismiss, so the action code never changes the outcome.
 */
package app.storage;

import android.app.Dialog;
import android.view.View;

import com.quavotix.allappsupdate.storagecleaner.ImageActivity;
import com.quavotix.allappsupdate.storagecleaner.LoadFilesActivity;
import com.quavotix.allappsupdate.storagecleaner.LoadSongActivity;
import com.quavotix.allappsupdate.storagecleaner.VideoActivity;

public final class DialogDismissListener implements View.OnClickListener {
    /**
     * The image, files, song and video listeners pass 0, 1, 2 and 3 respectively when wiring their
     * cancel buttons, but every value leads to the same dismiss.
     */
    public final int action;
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog2, int action) {
        this.action = action;
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog2 = this.dialog;
        switch (this.action) {
            case 0:
                dialog2.dismiss();
                return;
            case 1:
                dialog2.dismiss();
                return;
            case 2:
                dialog2.dismiss();
                return;
            case 3:
                dialog2.dismiss();
                return;
            default:
                dialog2.dismiss();
                return;
        }
    }
}
