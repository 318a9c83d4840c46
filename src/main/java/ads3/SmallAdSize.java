/*
 * Singleton marker for the small fixed size, named "small", compared and hashed by class alone and
 * shown as "Small".
 */
package ads3;

public final class SmallAdSize extends FixedAdSize {
    public static final SmallAdSize INSTANCE = new SmallAdSize("small");

    public SmallAdSize(String name) {
        super(name);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof SmallAdSize;
    }

    @Override
    public final int hashCode() {
        // Every instance equals every other, so a constant hash is consistent.
        return -118012587;
    }

    @Override
    public final String toString() {
        return "Small";
    }
}
