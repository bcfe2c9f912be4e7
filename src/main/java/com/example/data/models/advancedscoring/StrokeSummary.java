/*
 * Holds a number of holes and a stroke total as two ints and passes them through a Parcel, reading
 * them back in write order.
 */
package com.example.data.models.advancedscoring;

import android.os.Parcel;
import android.os.Parcelable;

public class StrokeSummary implements Parcelable {
    
    public static final Creator<StrokeSummary> CREATOR = new Creator<StrokeSummary>() {
        public StrokeSummary createFromParcel(Parcel source) {
            return new StrokeSummary(source);
        }

        public StrokeSummary[] newArray(int size) {
            return new StrokeSummary[size];
        }
    };
    
    private int numberOfHoles;
    private int strokes;
    
    public StrokeSummary() { }
    
    /**
     * Reads numberOfHoles before strokes, mirroring writeToParcel. Any new field must be read and
     * written at the same position in both methods.
     */
    public StrokeSummary(Parcel parcel) {
        numberOfHoles = parcel.readInt();
        strokes = parcel.readInt();
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    public int getNumberOfHoles() {
        return numberOfHoles;
    }
    
    public int getStrokes() {
        return strokes;
    }
    
    public void setNumberOfHoles(int numberOfHoles) {
        this.numberOfHoles = numberOfHoles;
    }
    
    public void setStrokes(int strokes) {
        this.strokes = strokes;
    }
    
    /**
     * Writes exactly two ints in a fixed order, and the flags are not used.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(numberOfHoles);
        dest.writeInt(strokes);
    }
    
}
