/*
 * Describes how a live scorecard's players tee off and parcels it in one fixed order. It holds a
 * scenario, a single tee key and start, separate front and back tee keys and starts, a starting
 * hole, a hole position string and a tee time. LiveScorecard reads startingHole as the fallback
 * for its current hole position.
 */
package com.example.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.joda.time.DateTime;

public class LiveTee implements Parcelable {


    private String scenario;
    private String teeKey;
    private int teeStart;
    private String frontTeeKey;
    private String backTeeKey;
    private int frontTeeStart;
    private int backTeeStart;
    /**
     * Defaults to hole 1. LiveScorecard.getCurrentHolePosition returns this when the first round
     * has no scored position past 1.
     */
    private int startingHole = 1;
    private String holePosition = "";
    /**
     * Defaults to the moment the object is constructed, in the default time zone. The Parcel
     * constructor replaces it with the written value.
     */
    private DateTime teeTime = new DateTime();

    public LiveTee() {
    }

    public String getBackTeeKey() {
        return backTeeKey;
    }

    public int getBackTeeStart() {
        return backTeeStart;
    }

    public String getFrontTeeKey() {
        return frontTeeKey;
    }

    public int getFrontTeeStart() {
        return frontTeeStart;
    }

    public String getHolePosition() {
        return holePosition;
    }

    public String getScenario() {
        return scenario;
    }

    public int getStartingHole() {
        return startingHole;
    }

    public String getTeeKey() {
        return teeKey;
    }

    public int getTeeStart() {
        return teeStart;
    }

    public DateTime getTeeTime() {
        return teeTime;
    }

    public void setBackTeeKey(String backTeeKey) {
        this.backTeeKey = backTeeKey;
    }

    public void setBackTeeStart(int backTeeStart) {
        this.backTeeStart = backTeeStart;
    }

    public void setFrontTeeKey(String frontTeeKey) {
        this.frontTeeKey = frontTeeKey;
    }

    public void setFrontTeeStart(int frontTeeStart) {
        this.frontTeeStart = frontTeeStart;
    }

    public void setHolePosition(String holePosition) {
        this.holePosition = holePosition;
    }

    public void setScenario(String scenario) {
        this.scenario = scenario;
    }

    public void setStartingHole(int startingHole) {
        this.startingHole = startingHole;
    }

    public void setTeeKey(String teeKey) {
        this.teeKey = teeKey;
    }

    public void setTeeStart(int teeStart) {
        this.teeStart = teeStart;
    }

    public void setTeeTime(DateTime teeTime) {
        this.teeTime = teeTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes ten values in order, ending with teeTime, which goes through Java serialization
     * because Joda DateTime is Serializable rather than Parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.scenario);
        dest.writeString(this.teeKey);
        dest.writeInt(this.teeStart);
        dest.writeString(this.frontTeeKey);
        dest.writeString(this.backTeeKey);
        dest.writeInt(this.frontTeeStart);
        dest.writeInt(this.backTeeStart);
        dest.writeInt(this.startingHole);
        dest.writeString(this.holePosition);
        dest.writeSerializable(this.teeTime);
    }

    /**
     * Public, unlike the other models' Parcel constructors. Field initializers run first, then
     * every field, including startingHole and teeTime, is overwritten from the parcel in
     * writeToParcel's order.
     */
    public LiveTee(Parcel in) {
        this.scenario = in.readString();
        this.teeKey = in.readString();
        this.teeStart = in.readInt();
        this.frontTeeKey = in.readString();
        this.backTeeKey = in.readString();
        this.frontTeeStart = in.readInt();
        this.backTeeStart = in.readInt();
        this.startingHole = in.readInt();
        this.holePosition = in.readString();
        // Cast back to DateTime because readSerializable returns a plain Serializable.
        this.teeTime = (DateTime) in.readSerializable();
    }

    public static final Creator<LiveTee> CREATOR = new Creator<LiveTee>() {
        @Override
        public LiveTee createFromParcel(Parcel source) {
            return new LiveTee(source);
        }

        @Override
        public LiveTee[] newArray(int size) {
            return new LiveTee[size];
        }
    };
}
