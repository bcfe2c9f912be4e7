/*
 * Immutable rating on a star scale. maxStars must be positive. starRating lies in [0, maxStars],
 * or is -1 when built without a value. Equality compares both fields. The static block sets the
 * bundle key strings and CREATOR.
 */
package com.google.android.exoplayer2;

import checks.Assertions;
import match.MatchDestination;

import java.util.Arrays;

public final class StarRating extends Rating {
    public static final String FIELD_MAX_STARS;
    public static final String FIELD_STAR_RATING;

    public static final bundle.BundleCreator CREATOR;

    public final int maxStars;
    public final float starRating;

    public StarRating(int maxStars) {
        Assertions.checkArgument("maxStars must be a positive integer", maxStars > 0);
        this.maxStars = maxStars;
        // -1 marks an unrated value; the checked constructor can never produce it.
        this.starRating = -1.0F;
    }

    public StarRating(float starRating, int maxStars) {
        Assertions.checkArgument("maxStars must be a positive integer", maxStars > 0);
        // For example, 3.5 with maxStars 5 passes, while 5.5 or -1 fails.
        Assertions.checkArgument("starRating is out of range [0, maxStars]", starRating >= 0.0F && starRating <= (float)maxStars);
        this.maxStars = maxStars;
        this.starRating = starRating;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof StarRating)) {
            return false;
        } else {
            StarRating other = (StarRating)obj;
            // Plain float == is used; NaN never reaches here, because it fails the range check.
            return this.maxStars == other.maxStars && this.starRating == other.starRating;
        }
    }

    public int hashCode() {
        // Boxes both fields and hashes them in the order maxStars, starRating.
        return Arrays.hashCode(new Object[]{this.maxStars, this.starRating});
    }

    static {
        // reads a static field so that MatchDestination is initialized first
        int initValue = MatchDestination.value;
        // Base 36 renders 1 and 2 as the strings "1" and "2".
        FIELD_MAX_STARS = Integer.toString(1, 36);
        FIELD_STAR_RATING = Integer.toString(2, 36);
        CREATOR = new bundle.BundleCreator(1);
    }
}
