/*
 * Carries one nine of a leaderboard row: the frontOrBack and inOrOut labels, the LeaderboardScore
 * entries, and net, par and points totals, and moves them between Android components as a Parcel.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, because a
 * Parcel stores values by position and not by name. The nested scores array is written and rebuilt
 * through LeaderboardScore's own Parcelable code.
 */
package com.example.data.models.tms;

import android.os.Parcel;
import android.os.Parcelable;

public class LeaderboardNine implements Parcelable {

    private String frontOrBack;
    private String inOrOut;
    private LeaderboardScore[] scores;
    private int netTotal;
    private int parTotal;
    private float pointsTotal;

    public String getFrontOrBack() {
        return frontOrBack;
    }

    public String getInOrOut() {
        return inOrOut;
    }

    public int getNetTotal() {
        return netTotal;
    }

    public int getParTotal() {
        return parTotal;
    }

    public float getPointsTotal() {
        return pointsTotal;
    }

    public LeaderboardScore[] getScores() {
        return scores;
    }

    public void setFrontOrBack(String frontOrBack) {
        this.frontOrBack = frontOrBack;
    }

    public void setInOrOut(String inOrOut) {
        this.inOrOut = inOrOut;
    }

    public void setNetTotal(int netTotal) {
        this.netTotal = netTotal;
    }

    public void setParTotal(int parTotal) {
        this.parTotal = parTotal;
    }

    public void setPointsTotal(float pointsTotal) {
        this.pointsTotal = pointsTotal;
    }

    public void setScores(LeaderboardScore[] scores) {
        this.scores = scores;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.frontOrBack);
        dest.writeString(this.inOrOut);
        // writeTypedArray writes the length and then each element through its writeToParcel. A
        // null array is written as a length of -1, which createTypedArray reads back as null.
        dest.writeTypedArray(this.scores, flags);
        dest.writeInt(this.netTotal);
        dest.writeInt(this.parTotal);
        dest.writeFloat(this.pointsTotal);
    }

    /**
     * This is the only declared constructor, so instances are built from a Parcel. It reads in
     * exactly the order writeToParcel wrote: two Strings, the scores array, two ints, then a
     * float.
     */
    public LeaderboardNine(Parcel in) {
        this.frontOrBack = in.readString();
        this.inOrOut = in.readString();
        this.scores = in.createTypedArray(LeaderboardScore.CREATOR);
        this.netTotal = in.readInt();
        this.parTotal = in.readInt();
        this.pointsTotal = in.readFloat();
    }

    /**
     * createTypedArray calls in LeaderboardPlayerRoundScore use this to rebuild each nine.
     * newArray only allocates an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<LeaderboardNine> CREATOR = new Parcelable.Creator<LeaderboardNine>() {
        @Override
        public LeaderboardNine createFromParcel(Parcel source) {
            return new LeaderboardNine(source);
        }

        @Override
        public LeaderboardNine[] newArray(int size) {
            return new LeaderboardNine[size];
        }
    };
}
