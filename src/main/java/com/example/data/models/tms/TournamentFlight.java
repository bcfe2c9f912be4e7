/*
 * Parcelable holder of one tournament flight id, so a flight can be passed between screens.
 * writeToParcel writes the id as a single string, and the Parcel constructor reads that one string
 * back in the same order. A null id comes back as null.
 */
package com.example.data.models.tms;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A flight (group) of a tournament, known by its id.
 */
public class TournamentFlight implements Parcelable {
    private String id;

    public TournamentFlight() {
    }

    public String getId() { return id; }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
    }

    protected TournamentFlight(Parcel in) {
        this.id = in.readString();
    }

    public static final Creator<TournamentFlight> CREATOR = new Creator<TournamentFlight>() {
        @Override public TournamentFlight createFromParcel(Parcel source) {
            return new TournamentFlight(source);
        }

        @Override public TournamentFlight[] newArray(int size) {
            return new TournamentFlight[size];
        }
    };
}
