/*
 * Singleton marker for the inline adaptive size, named "adaptive_inline"; equals, hashCode and
 * toString ignore the name and depend on the class alone.
 */
package ads3;

public final class AdaptiveInlineAdSize extends AnchoredAdSize {
    public static final AdaptiveInlineAdSize INSTANCE = new AdaptiveInlineAdSize("adaptive_inline");

    public AdaptiveInlineAdSize(String adSizeName) {
        super(adSizeName);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof AdaptiveInlineAdSize;
    }

    @Override
    public final int hashCode() {
        // A constant hash is consistent because all instances are equal.
        return -1631583382;
    }

    @Override
    public final String toString() {
        return "AdaptiveInline";
    }
}
