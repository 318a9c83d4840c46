/*
 * Pauses an AdController each time its lifecycle owner pauses. Stop and destroy are ignored, it
 * never calls resumeAd or destroyAd, and it stays registered.
 */
package ad.display;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class PauseAdObserver implements DefaultLifecycleObserver {
    public final AdController controller;

    public PauseAdObserver(AdController controller) {
        this.controller = controller;
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        this.controller.pauseAd();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public void onStop(LifecycleOwner owner) {
    }
}
