/*
 * Singleton marker for the MREC fixed size, named "mrec", with class-based equality and the
 * display text "MREC".
 */
package ads3;

public final class MrecAdSize extends FixedAdSize {
    public static final MrecAdSize INSTANCE = new MrecAdSize("mrec");

    public MrecAdSize(String name) {
        super(name);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof MrecAdSize;
    }

    @Override
    public final int hashCode() {
        // A fixed hash fits equals, which treats all instances as equal.
        return 134534869;
    }

    @Override
    public final String toString() {
        return "MREC";
    }
}
