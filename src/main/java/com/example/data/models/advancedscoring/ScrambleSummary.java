/*
 * Holds a number of holes and a count of saves as two ints and passes them through a Parcel,
 * reading them back in the order they are written.
 */
package com.example.data.models.advancedscoring;

import android.os.Parcel;
import android.os.Parcelable;

public class ScrambleSummary implements Parcelable {
    
    public static final Creator<ScrambleSummary> CREATOR = new Creator<ScrambleSummary>() {
        public ScrambleSummary createFromParcel(Parcel source) {
            return new ScrambleSummary(source);
        }

        public ScrambleSummary[] newArray(int size) {
            return new ScrambleSummary[size];
        }
    };
    
    private int numberOfHoles;
    private int saves;
    
    public ScrambleSummary() { }
    
    /**
     * Reads numberOfHoles before saves, mirroring writeToParcel. Any new field must be written and
     * read at the same position in both methods.
     */
    public ScrambleSummary(Parcel parcel) {
        numberOfHoles = parcel.readInt();
        saves = parcel.readInt();
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    public int getNumberOfHoles() {
        return numberOfHoles;
    }
    
    public int getSaves() {
        return saves;
    }
    
    public void setNumberOfHoles(int numberOfHoles) {
        this.numberOfHoles = numberOfHoles;
    }
    
    public void setSaves(int saves) {
        this.saves = saves;
    }
    
    /**
     * Writes exactly two ints in a fixed order, and the flags are not used.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(numberOfHoles);
        dest.writeInt(saves);
    }
    
}
