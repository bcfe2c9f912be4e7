/*
 * Holds a titled statistic with a week value and a total, and passes it between Android components
 * as a Parcelable; with the public constructor, both ints start at 0 and title at null.
 */
package com.example.data.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ScoringStatistic implements Parcelable {

    public static final Creator<ScoringStatistic> CREATOR = new Creator<ScoringStatistic>() {
        @Override
        public ScoringStatistic createFromParcel(Parcel in) {
            return new ScoringStatistic(in);
        }

        @Override
        public ScoringStatistic[] newArray(int size) {
            return new ScoringStatistic[size];
        }
    };
    private String title;
    private int week;
    private int total;

    /**
     * Reads title, week and total in the order writeToParcel writes them; a new field must go at
     * the same position in both, or every later value shifts.
     */
    private ScoringStatistic(Parcel in) {
        title = in.readString();
        week = in.readInt();
        total = in.readInt();
    }

    public ScoringStatistic() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(week);
        dest.writeInt(total);
    }
}
