/*
 * A Parcelable with no state, used as a FullLeaderboard row: writeToParcel puts nothing into the
 * parcel and the Parcel constructor takes nothing out, so a row costs no bytes and nothing can
 * depend on its contents.
 */
package com.example.data.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of a FullLeaderboard list; the app reads no fields of it yet.
 */
public class LeaderboardEntry implements Parcelable {

    public LeaderboardEntry() {
    }

    protected LeaderboardEntry(Parcel in) {
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<LeaderboardEntry> CREATOR = new Creator<LeaderboardEntry>() {
        @Override public LeaderboardEntry createFromParcel(Parcel source) {
            return new LeaderboardEntry(source);
        }

        @Override public LeaderboardEntry[] newArray(int size) {
            return new LeaderboardEntry[size];
        }
    };
}
