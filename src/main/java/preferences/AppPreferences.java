/*
 * Immutable value holder for one integer counter, with equality, hashing and text form all derived
 * from that single field, so two instances holding the same count compare equal.
 */
package preferences;


public final class AppPreferences {
    public final int postponedLaunchRoutSessionsCounter;

    public AppPreferences(int postponedLaunchRoutSessionsCounter) {
        this.postponedLaunchRoutSessionsCounter = postponedLaunchRoutSessionsCounter;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;

        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof AppPreferences)) {
            return false;
        }

        AppPreferences appPreferences = (AppPreferences) obj;
        return this.postponedLaunchRoutSessionsCounter == appPreferences.postponedLaunchRoutSessionsCounter;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so a counter of 3 hashes to 3.
        return Integer.hashCode(postponedLaunchRoutSessionsCounter);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AppPreferences(postponedLaunchRoutSessionsCounter=");
        return sb.append(this.postponedLaunchRoutSessionsCounter).append(")").toString();
    }
}
