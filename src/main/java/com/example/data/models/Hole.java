/*
 * Carries the par, yardage, number and handicap of a single hole so it can be passed between
 * Android components as a Parcel. writeToParcel and the private Parcel constructor form a matched
 * pair, and CREATOR connects them.
 */
package com.example.data.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Hole implements Parcelable {


    private int par;
    private int yards;
    private int holeNumber;
    private int handicap;
    public int getHandicap() {
        return handicap;
    }

    public int getHoleNumber() {
        return holeNumber;
    }

    public int getPar() {
        return par;
    }

    public int getYards() {
        return yards;
    }

    public void setHandicap(int handicap) {
        this.handicap = handicap;
    }

    public void setHoleNumber(int holeNumber) {
        this.holeNumber = holeNumber;
    }

    public void setPar(int par) {
        this.par = par;
    }

    public void setYards(int yards) {
        this.yards = yards;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the four ints as par, yards, hole number, handicap. The Parcel constructor reads them
     * back by position, so any reordering or new field must be mirrored there, or values shift
     * into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.par);
        dest.writeInt(this.yards);
        dest.writeInt(this.holeNumber);
        dest.writeInt(this.handicap);
    }

    public Hole() {
    }

    private Hole(Parcel in) {
        this.par = in.readInt();
        this.yards = in.readInt();
        this.holeNumber = in.readInt();
        this.handicap = in.readInt();
    }

    public static final Creator<Hole> CREATOR = new Creator<Hole>() {
        @Override
        public Hole createFromParcel(Parcel source) {
            return new Hole(source);
        }

        @Override
        public Hole[] newArray(int size) {
            return new Hole[size];
        }
    };
}
