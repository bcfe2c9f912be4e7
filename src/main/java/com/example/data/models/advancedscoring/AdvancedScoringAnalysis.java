/*
 * Pairs an array of AdvancedScoringFilter with an array of AdvancedScoringResults and passes both
 * through Android parcels as typed arrays, filters first. Each element is written by its own
 * writeToParcel and rebuilt through that class's CREATOR.
 */
package com.example.data.models.advancedscoring;

import android.os.Parcel;
import android.os.Parcelable;

public class AdvancedScoringAnalysis implements Parcelable {

    private AdvancedScoringFilter[] filters;
    private AdvancedScoringResults[] statistics;

    public AdvancedScoringAnalysis() {
    }

    public AdvancedScoringAnalysis(Parcel in) {
        // The arrays must be read in the order writeToParcel wrote them; a null array written by
        // writeTypedArray comes back as null from createTypedArray.
        this.filters = in.createTypedArray(AdvancedScoringFilter.CREATOR);
        this.statistics = in.createTypedArray(AdvancedScoringResults.CREATOR);
    }

    public static final Creator<AdvancedScoringAnalysis> CREATOR = new Creator<AdvancedScoringAnalysis>() {
        @Override
        public AdvancedScoringAnalysis createFromParcel(Parcel in) {
            return new AdvancedScoringAnalysis(in);
        }

        @Override
        public AdvancedScoringAnalysis[] newArray(int size) {
            return new AdvancedScoringAnalysis[size];
        }
    };

    public AdvancedScoringFilter[] getFilters() {
        return filters;
    }

    public AdvancedScoringResults[] getStatistics() {
        return statistics;
    }

    public void setFilters(AdvancedScoringFilter[] filters) {
        this.filters = filters;
    }

    public void setStatistics(AdvancedScoringResults[] statistics) {
        this.statistics = statistics;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags are handed on unchanged to each element's writeToParcel.
        dest.writeTypedArray(this.filters, flags);
        dest.writeTypedArray(this.statistics, flags);
    }
}
