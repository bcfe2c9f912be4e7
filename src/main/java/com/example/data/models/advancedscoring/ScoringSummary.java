/*
 * Holds two integer tallies, a count and a total of strokes, and carries them between Android
 * components as a Parcelable. The Parcel constructor reads the fields in the same order that
 * writeToParcel writes them.
 */
package com.example.data.models.advancedscoring;

import android.os.Parcel;
import android.os.Parcelable;

public class ScoringSummary implements Parcelable {
    
    public static final Creator<ScoringSummary> CREATOR = new Creator<ScoringSummary>() {
        public ScoringSummary createFromParcel(Parcel source) {
            return new ScoringSummary(source);
        }

        public ScoringSummary[] newArray(int size) {
            return new ScoringSummary[size];
        }
    };
    
    private int count;
    private int totalStrokes;
    
    public ScoringSummary() { }
    
    /**
     * Reads count, then totalStrokes. This must match writeToParcel, or the two values come back
     * swapped.
     */
    public ScoringSummary(Parcel parcel) {
        count = parcel.readInt();
        totalStrokes = parcel.readInt();
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    public int getCount() {
        return count;
    }
    
    public int getTotalStrokes() {
        return totalStrokes;
    }
    
    public void setCount(int count) {
        this.count = count;
    }
    
    public void setTotalStrokes(int totalStrokes) {
        this.totalStrokes = totalStrokes;
    }
    
    /**
     * Flags are ignored because both fields are plain ints.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
        dest.writeInt(totalStrokes);
    }
    
}
