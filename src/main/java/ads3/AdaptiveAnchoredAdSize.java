/*
 * Singleton marker for the anchored adaptive size, named "adaptive_anchored"; two instances are
 * equal whenever both are of this class, even with different names.
 */
package ads3;

public final class AdaptiveAnchoredAdSize extends AnchoredAdSize {
    public static final AdaptiveAnchoredAdSize INSTANCE = new AdaptiveAnchoredAdSize("adaptive_anchored");

    public AdaptiveAnchoredAdSize(String adSizeName) {
        super(adSizeName);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof AdaptiveAnchoredAdSize;
    }

    @Override
    public final int hashCode() {
        // Every instance equals every other, so a constant hash matches equals.
        return -1604688219;
    }

    @Override
    public final String toString() {
        return "AdaptiveAnchored";
    }
}
