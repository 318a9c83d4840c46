/*
 * Lifecycle contract for an ad. Pause and resume default to doing nothing, and destroy must be
 * implemented.
 */
package ad.display;

public interface AdController {
    default void pauseAd() {
    }

    default void resumeAd() {
    }

    /**
     * LifecycleAdObserver of kind 0 calls this when its owner is destroyed.
     */
    void destroyAd();
}
