package ad.display;

/**
 * Lifecycle observers drive these calls on ad implementations.
 */
public interface AdController {
    void pauseAd();
    void resumeAd();
    void destroyAd();
}
