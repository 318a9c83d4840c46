/*
 * Singleton marker for the adaptive ad size, named "adaptive", whose equality, hash and display
 * text depend only on its class and never on the stored name.
 */
package ads3;

public final class AdaptiveAdSize extends AnchoredAdSize {
    public static final AdaptiveAdSize INSTANCE = new AdaptiveAdSize("adaptive");

    public AdaptiveAdSize(String adSizeName) {
        super(adSizeName);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof AdaptiveAdSize;
    }

    @Override
    public final int hashCode() {
        // All instances compare equal, so one fixed hash keeps hashCode consistent with equals.
        return -1517613711;
    }

    @Override
    public final String toString() {
        return "Adaptive";
    }
}
