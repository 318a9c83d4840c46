/*
 * Singleton marker for the large fixed size, named "large", compared and hashed by class alone and
 * shown as "Large".
 */
package ads3;

public final class LargeAdSize extends FixedAdSize {
    public static final LargeAdSize INSTANCE = new LargeAdSize("large");

    public LargeAdSize(String name) {
        super(name);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof LargeAdSize;
    }

    @Override
    public final int hashCode() {
        // Every instance equals every other, so one constant hash suffices.
        return -124818551;
    }

    @Override
    public final String toString() {
        return "Large";
    }
}
