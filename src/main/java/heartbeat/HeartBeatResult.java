/*
 * Value pair of a user agent and the dates it was seen on. Equality, hashing and text form are
 * built from both fields.
 */
package heartbeat;

import java.util.ArrayList;

public final class HeartBeatResult {
    public final String userAgent;
    public final ArrayList usedDates;

    /**
     * A null userAgent throws NullPointerException. usedDates is stored as given, not copied.
     */
    public HeartBeatResult(String userAgent, ArrayList usedDates) {
        if (userAgent != null) {
            this.userAgent = userAgent;
            this.usedDates = usedDates;
        } else {
            throw new NullPointerException("Null userAgent");
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof HeartBeatResult) {
            HeartBeatResult other = (HeartBeatResult) object;
            String otherUserAgent = other.userAgent;
            // Two results are equal only when both the agent strings and the date lists are equal,
            // so list order matters.
            if (this.userAgent.equals(otherUserAgent) && this.usedDates.equals(other.usedDates)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Multiplication binds tighter than ^, so this is ((userAgent hash ^ 1000003) * 1000003) ^
        // usedDates hash, with int overflow wrapping. Objects equal under equals always get the
        // same hash.
        return (this.userAgent.hashCode() ^ 1000003) * 1000003 ^ this.usedDates.hashCode();
    }

    @Override
    public final String toString() {
        return "HeartBeatResult{userAgent=" + this.userAgent + ", usedDates=" + this.usedDates + "}";
    }
}
