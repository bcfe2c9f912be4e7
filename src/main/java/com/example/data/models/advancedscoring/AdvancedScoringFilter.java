/*
 * Holds two strings, filter and name, and writes them to and reads them from Android parcels in
 * that order. It is the element type of the filters array in AdvancedScoringAnalysis, which
 * rebuilds each one through CREATOR.
 */
package com.example.data.models.advancedscoring;

import android.os.Parcel;
import android.os.Parcelable;

public class AdvancedScoringFilter implements Parcelable {

    private String filter;
    private String name;

    public AdvancedScoringFilter() {
    }

    public AdvancedScoringFilter(Parcel in) {
        // filter is read before name to match writeToParcel; swapping the order on either side
        // alone would swap the two values. Null strings round-trip as null.
        this.filter = in.readString();
        this.name = in.readString();
    }

    public static final Creator<AdvancedScoringFilter> CREATOR = new Creator<AdvancedScoringFilter>() {
        @Override
        public AdvancedScoringFilter createFromParcel(Parcel in) {
            return new AdvancedScoringFilter(in);
        }

        @Override
        public AdvancedScoringFilter[] newArray(int size) {
            return new AdvancedScoringFilter[size];
        }
    };

    public String getFilter() {
        return filter;
    }

    public String getName() {
        return name;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.filter);
        dest.writeString(this.name);
    }
}
