/*
 * Immutable thumbs-up or thumbs-down rating that can also be unrated. Equality and hashing use
 * both flags. The static block sets the bundle key strings and CREATOR.
 */
package com.google.android.exoplayer2;

import match.MatchDestination;

import java.util.Arrays;

public final class ThumbRating extends Rating {
    public static final String FIELD_IS_RATED;
    public static final String FIELD_IS_POSITIVE;

    public static final creator.BundleCreator CREATOR;

    public final boolean isPositive;
    public final boolean isRated;

    /**
     * Unrated: both flags are false.
     */
    public ThumbRating() {
        this.isRated = false;
        this.isPositive = false;
    }

    /**
     * Always rated; only the direction comes from the argument.
     */
    public ThumbRating(boolean isPositive) {
        this.isRated = true;
        this.isPositive = isPositive;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof ThumbRating)) {
            return false;
        } else {
            ThumbRating otherRating = (ThumbRating)obj;
            // isRated keeps an unrated value distinct from a rated thumbs-down, since both have
            // isPositive false.
            return this.isPositive == otherRating.isPositive && this.isRated == otherRating.isRated;
        }
    }

    public int hashCode() {
        // Hashes the flags in the order isRated, isPositive.
        return Arrays.hashCode(new Object[]{this.isRated, this.isPositive});
    }

    static {
        // reads a static field so that MatchDestination is initialized first
        int initValue = MatchDestination.value;
        // Base 36 turns 1 and 2 into the keys "1" and "2".
        FIELD_IS_RATED = Integer.toString(1, 36);
        FIELD_IS_POSITIVE = Integer.toString(2, 36);
        CREATOR = new creator.BundleCreator(1);
    }

}
