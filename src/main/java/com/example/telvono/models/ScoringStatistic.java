/*
 * Holds a titled statistic with a week value and a total, and lets Android pass it between
 * components as a Parcelable. writeToParcel and the private Parcel constructor move the three
 * fields in one fixed order. The CREATOR uses that constructor to rebuild instances.
 */
package com.example.telvono.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ScoringStatistic implements Parcelable {
    private String title;

    private int week;

    private int total;

    public String getTitle() {
        return this.title;
    }

    public int getTotal() {
        return this.total;
    }

    public int getWeek() {
        return this.week;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setWeek(int week) {
        this.week = week;
    }


    /**
     * Returns 0 because the object holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }


    /**
     * Writes in the order title, week, total; the Parcel constructor must read in the same order,
     * or week and total would be swapped.
     */
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.title);
        out.writeInt(this.week);
        out.writeInt(this.total);
    }

    /**
     * Leaves title null and both counts at 0.
     */
    public ScoringStatistic() {}

    private ScoringStatistic(Parcel in) {
        this.title = in.readString();
        this.week = in.readInt();
        this.total = in.readInt();
    }


    /**
     * Android looks up this static field by name when unparcelling; newArray returns an array of
     * nulls of the given size.
     */
    public static final Creator<ScoringStatistic> CREATOR = new Creator<ScoringStatistic>() {

        public ScoringStatistic createFromParcel(Parcel in) {
            return new ScoringStatistic(in);
        }


        public ScoringStatistic[] newArray(int size) {
            return new ScoringStatistic[size];
        }
    };
}
