package app.storage;

import android.content.DialogInterface;

import com.vungle.ads.internal.presenter.NativeAdPresenter;

import yads.ei0;

/**
 * Dismiss handler. Action 0 stops the SongAdapter's player when its dialog closes; 1 and any other
 * value forward to the target's static handler.
 */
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
            case 0:
                ((SongAdapter) obj).player.stop();
                return;
            case 1:
                ei0.a((ei0) obj, dialogInterface);
                return;
            default:
                NativeAdPresenter.b((NativeAdPresenter) obj, dialogInterface);
                return;
        }
    }
}
