/*
 * Immutable snapshot of rating state, made of a session counter, a RateUsChoice and a shown flag,
 * with value-based equality, hashing and text form; copy builds a changed instance, using a bit
 * mask to pick which fields come from the source.
 */
package preferences;

import rating.RateUsChoice;

public final class RatingPreferences {

    public final int sessionCounter;

    public final RateUsChoice rating;

    public final boolean dialogWasShown;

    public RatingPreferences(int sessionCounter, RateUsChoice rating, boolean dialogWasShown) {
        this.sessionCounter = sessionCounter;
        this.rating = rating;
        this.dialogWasShown = dialogWasShown;
    }

    /**
     * Bits 1 and 2 of i take sessionCounter and rating from the source instead of the arguments;
     * without bit 4, dialogWasShown becomes true rather than the source's value. Example: copy(p,
     * 5, r, 2) keeps 5, takes p.rating and sets dialogWasShown to true.
     */
    public static RatingPreferences copy(RatingPreferences ratingPreferences, int sessionCounter,
            RateUsChoice rating, int i) {

        if ((i & 1) != 0) {
            sessionCounter = ratingPreferences.sessionCounter;
        }

        int sessionCounter2 = sessionCounter;

        if ((i & 2) != 0) {
            rating = ratingPreferences.rating;
        }

        RateUsChoice ratingState = rating;

        boolean dialogWasShown = true;

        if ((i & 4) != 0) {
            dialogWasShown = ratingPreferences.dialogWasShown;
        }

        return new RatingPreferences(sessionCounter2, ratingState, dialogWasShown);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (!(obj instanceof RatingPreferences)) {
            return false;
        }

        RatingPreferences ratingPreferences = (RatingPreferences) obj;
        if (this.sessionCounter != ratingPreferences.sessionCounter) {
            return false;
        }

        // Ratings are compared with != on references, not with equals().
        if (this.rating != ratingPreferences.rating) {
            return false;
        }

        return this.dialogWasShown == ratingPreferences.dialogWasShown;
    }

    @Override
    public final int hashCode() {
        // Folds the fields as ((sessionCounter*31) + rating hash) * 31 plus the flag hash; rating
        // must be non-null here.
        return Boolean.hashCode(this.dialogWasShown) +
                ((this.rating.hashCode() + (Integer.hashCode(this.sessionCounter) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RatingPreferences(sessionCounter=");
        sb.append(this.sessionCounter);

        sb.append(", rating=");
        sb.append(this.rating);

        sb.append(", dialogWasShown=");
        sb.append(this.dialogWasShown);

        sb.append(")");
        return sb.toString();
    }
}
