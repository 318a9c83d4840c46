/*
 * Ties an ad object's cleanup to an Android lifecycle owner. A single observer class picks its
 * behaviour by kind. The observer must be added to owner's lifecycle, and each branch that acts
 * then removes itself from that same owner, so its cleanup runs at most once per registration.
 */
package ad.display;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

// Kind 0 destroys an AdController with its owner; other kinds unbind an AdRefreshState on pause.
public final class LifecycleAdObserver implements DefaultLifecycleObserver {
    public final int kind;
    /**
     * Cast to AdController for kind 0 and to AdRefreshState for any other kind. A target that does
     * not match its kind throws ClassCastException when the callback fires.
     */
    public final Object target;
    /**
     * This stored owner is the one unbound from and detached from. The lifecycleOwner argument
     * passed into each callback is ignored.
     */
    public final LifecycleOwner owner;

    public LifecycleAdObserver(Object target, LifecycleOwner owner, int kind) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
    }

    private final void onAttachAd(LifecycleOwner lifecycleOwner) {
    }

    private final void onCreateAd(LifecycleOwner lifecycleOwner) {
    }

    private final void onStartAd(LifecycleOwner lifecycleOwner) {
    }

    private final void onResumeAd(LifecycleOwner lifecycleOwner) {
    }

    @Override
    public final void onPause(LifecycleOwner lifecycleOwner) {
        // Kind 0 ignores pause. Every other kind acts on the first pause only.
        switch (this.kind) {
            case 0: {
                return;
            }
            default: {
                AdRefreshState refreshState = (AdRefreshState) this.target;
                refreshState.unbind(this.owner);
                // Removing itself after unbind means later pauses and resumes of the same owner no
                // longer reach this observer.
                this.owner.getLifecycle().removeObserver(this);
                return;
            }
        }
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {
        // Neither kind acts on stop.
        switch (this.kind) {
            case 0: {
                return;
            }
            default: {
                return;
            }
        }
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        switch (this.kind) {
            case 0: {
                ((AdController) this.target).destroyAd();
                // Runs after destroyAd, so the controller is torn down before the lifecycle lets
                // go of this observer.
                this.owner.getLifecycle().removeObserver(this);
                return;
            }
            default: {
                return;
            }
        }
    }
}
