/*
 * Holds one hole's advanced scoring entry (position, hole number, fairway and green results,
 * putts, penalties, sand shots and two timestamp strings) and moves it across Android parcels
 * field by field. The no-argument constructor seeds defaults and stamps createdAt. The Parcel
 * constructor and writeToParcel must handle the nine fields in exactly the same order, since a
 * parcel carries no field names. Enum fields travel as their name() strings and are rebuilt with
 * valueOf, and CREATOR is the hook Android calls to rebuild instances from a parcel.
 */
package com.example.data.models.advancedscoring;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.data.models.HitInRegulation;

import java.io.Serializable;

import util.DateFormats;

import org.joda.time.DateTime;

import com.google.gson.annotations.SerializedName;

/**
 * Data for one hole of advanced scoring, carried through Android parcels and Java serialization.
 * The JSON names come from the SerializedName annotations.
 */
public class AdvancedScore implements Parcelable, Serializable {

    @SerializedName("position")      private int position;
    @SerializedName("hole_number")   private int holeNumber;
    @SerializedName("fairway")       private HitInRegulation fairway;
    @SerializedName("green")         private HitInRegulation green;
    @SerializedName("putts")         private int putts;
    @SerializedName("penalties")     private int penalties;
    @SerializedName("sand_shots")    private int sandShots;
    @SerializedName("created_at")    private String createdAt;
    @SerializedName("updated_at")    private String updatedAt;

    public AdvancedScore() {
        this.position = 0;
        this.holeNumber = 0;
        this.fairway = HitInRegulation.UNKNOWN;
        this.green = HitInRegulation.UNKNOWN;
        // Putts default to 2, while the other counts start at 0 and both enums at UNKNOWN, so a
        // freshly built entry never holds a null enum.
        this.putts = 2;
        this.penalties = 0;
        this.sandShots = 0;

        // createdAt is stamped with the construction time, formatted by DateFormats.ISO.
        // updatedAt stays null until it is set.
        DateTime dateTime = new DateTime();
        String s = DateFormats.ISO.format(dateTime);
        this.createdAt = s;
    }

    /**
     * Reads fields in the order writeToParcel wrote them: position, hole number, fairway, green,
     * putts, penalties, sand shots, createdAt, updatedAt. valueOf throws if the string read is
     * null or is not a constant name of HitInRegulation.
     */
    public AdvancedScore(Parcel in) {
        this.position = in.readInt();
        this.holeNumber = in.readInt();
        this.fairway = HitInRegulation.valueOf(in.readString());
        this.green = HitInRegulation.valueOf(in.readString());
        this.putts = in.readInt();
        this.penalties = in.readInt();
        this.sandShots = in.readInt();
        this.createdAt = in.readString();
        this.updatedAt = in.readString();
    }

    public static final Creator<AdvancedScore> CREATOR = new Creator<AdvancedScore>() {
        @Override
        public AdvancedScore createFromParcel(Parcel in) {
            return new AdvancedScore(in);
        }

        @Override
        public AdvancedScore[] newArray(int size) {
            return new AdvancedScore[size];
        }
    };

    public String getCreatedAt() {
        return createdAt;
    }

    public HitInRegulation getFairway() {
        return fairway;
    }

    public HitInRegulation getGreen() {
        return green;
    }

    public int getHoleNumber() {
        return holeNumber;
    }

    public int getPenalties() {
        return penalties;
    }

    public int getPosition() {
        return position;
    }

    public int getPutts() {
        return putts;
    }

    public int getSandShots() {
        return sandShots;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setFairway(HitInRegulation fairway) {
        this.fairway = fairway;
    }

    public void setGreen(HitInRegulation green) {
        this.green = green;
    }

    public void setHoleNumber(int holeNumber) {
        this.holeNumber = holeNumber;
    }

    public void setPenalties(int penalties) {
        this.penalties = penalties;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPutts(int putts) {
        this.putts = putts;
    }

    public void setSandShots(int sandShots) {
        this.sandShots = sandShots;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.position);
        dest.writeInt(this.holeNumber);
        // fairway and green must be non-null here, because name() is called on them; the strings
        // produced are what the Parcel constructor later passes to valueOf.
        dest.writeString(fairway.name());
        dest.writeString(green.name());
        dest.writeInt(this.putts);
        dest.writeInt(this.penalties);
        dest.writeInt(this.sandShots);
        // The timestamps are written as strings that may be null, so the updatedAt of an entry
        // that was never updated round-trips as null.
        dest.writeString(this.createdAt);
        dest.writeString(this.updatedAt);
    }
}
