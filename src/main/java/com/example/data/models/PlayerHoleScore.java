/*
 * Stores one player's result on one hole as three ints: hole number, par and score. They are
 * parcelled as three ints in that order, and the private Parcel constructor reads them back in the
 * same order. The no-arg constructor leaves all three at 0.
 */
package com.example.data.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PlayerHoleScore
        implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    public int getHole() {
        return this.hole;
    }

    public int getPar() {
        return this.par;
    }

    public int getScore() {
        return this.score;
    }

    public void setHole(int hole) {
        this.hole = hole;
    }

    public void setPar(int par) {
        this.par = par;
    }

    public void setScore(int score) {
        this.score = score;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.hole);
        parcel.writeInt(this.par);
        parcel.writeInt(this.score);
    }

    private int hole;
    private int par;
    private int score;
    public static final Parcelable.Creator<PlayerHoleScore> CREATOR = new Parcelable.Creator<PlayerHoleScore>() {
        @Override
        public PlayerHoleScore createFromParcel(Parcel parcel) {
            return new PlayerHoleScore(parcel);
        }

        @Override
        public PlayerHoleScore[] newArray(int size) {
            return new PlayerHoleScore[size];
        }
    };

    public PlayerHoleScore() {
    }

    /**
     * Convenience constructor; for example, new PlayerHoleScore(7, 4, 5) records score 5 on hole
     * 7, which is a par 4.
     */
    public PlayerHoleScore(int hole, int par, int score) {
        this.hole = hole;
        this.par = par;
        this.score = score;
    }

    private PlayerHoleScore(Parcel parcel) {
        this.hole = parcel.readInt();
        this.par = parcel.readInt();
        this.score = parcel.readInt();
    }
}
