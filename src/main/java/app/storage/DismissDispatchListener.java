/*
 * Runs a cleanup chosen by an action code when a dialog closes; code 0 stops the target
 * SongAdapter's player and every other code does nothing.
 */
package app.storage;

import android.content.DialogInterface;



public final class DismissDispatchListener implements DialogInterface.OnDismissListener {
    public final int action;
    public final Object target;

    public DismissDispatchListener(Object obj, int action) {
        this.action = action;
        this.target = obj;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Object obj = this.target;
        switch (this.action) {
            // Stopping here means playback ends however the dialog is closed, by a button or
            // otherwise.
            case 0:
                ((SongAdapter) obj).player.stop();
                return;
            default:
                return;
        }
    }
}
