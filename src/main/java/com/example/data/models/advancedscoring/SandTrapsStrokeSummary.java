/*
 * Adds a saves count to StrokeSummary and extends its parcel form: the parent's fields are written
 * and read first through super, then saves is appended. Its own CREATOR builds the subclass, and
 * readParcelable reaches that CREATOR through the class name stored when AdvancedScoringResults
 * writes sandTraps.
 */
package com.example.data.models.advancedscoring;

import android.os.Parcel;
import android.os.Parcelable;

public class SandTrapsStrokeSummary extends StrokeSummary implements Parcelable {

    private int saves;

    public SandTrapsStrokeSummary() {
    }

    public SandTrapsStrokeSummary(Parcel in) {
        super(in);
        this.saves = in.readInt();
    }

    public static final Creator<SandTrapsStrokeSummary> CREATOR = new Creator<SandTrapsStrokeSummary>() {
        @Override
        public SandTrapsStrokeSummary createFromParcel(Parcel in) {
            return new SandTrapsStrokeSummary(in);
        }

        @Override
        public SandTrapsStrokeSummary[] newArray(int size) {
            return new SandTrapsStrokeSummary[size];
        }
    };

    public int getSaves() {
        return saves;
    }

    public void setSaves(int saves) {
        this.saves = saves;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // saves goes after the parent's data, matching the constructor, which reads it only after
        // super(in) returns.
        dest.writeInt(this.saves);
    }
}
