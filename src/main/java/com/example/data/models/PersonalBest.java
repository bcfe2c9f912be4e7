/*
 * Records one personal best: its type, numeric value, course, competition id, display name and
 * display flag, the time it was shot, and an optional Scorecard. It is Parcelable, and
 * writeToParcel and the private constructor share one field order, with the value first and the
 * scorecard last.
 */
package com.example.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.data.models.utils.ParcelableUtils;

import org.joda.time.DateTime;

public class PersonalBest
        implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    public String getBestType() {
        return this.bestType;
    }

    public String getCompetitionId() {
        return this.competitionId;
    }

    public String getCourse() {
        return this.course;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public Scorecard getScorecard() {
        return this.scorecard;
    }

    public DateTime getShotOn() {
        return this.shotOn;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * display is a primitive boolean, so it is false until set.
     */
    public boolean isDisplay() {
        return this.display;
    }

    public void setBestType(String bestType) {
        this.bestType = bestType;
    }

    public void setCompetitionId(String competitionId) {
        this.competitionId = competitionId;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setScorecard(Scorecard scorecard) {
        this.scorecard = scorecard;
    }

    public void setShotOn(DateTime shotOn) {
        this.shotOn = shotOn;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.value);
        parcel.writeString(this.competitionId);
        // The time is written with Java serialization, which relies on Joda's DateTime being
        // Serializable. The constructor reads it back with readSerializable and a cast.
        parcel.writeSerializable(this.shotOn);
        parcel.writeString(this.course);
        parcel.writeString(this.displayName);
        // The flag takes one byte, 1 for true; the constructor treats any non-zero byte as true.
        parcel.writeByte((byte) (this.display ? 1 : 0));
        parcel.writeString(this.bestType);
        // The scorecard goes through ParcelableUtils and must stay the last write, to match the
        // final read in the constructor.
        ParcelableUtils.write(parcel, this.scorecard, 0);
    }

    private String bestType;
    private String competitionId;
    private String course;
    private String displayName;
    private boolean display;
    private DateTime shotOn;
    private int value;
    private Scorecard scorecard;
    public static final Parcelable.Creator<PersonalBest> CREATOR = new Parcelable.Creator<PersonalBest>() {
        @Override
        public PersonalBest createFromParcel(Parcel parcel) {
            return new PersonalBest(parcel);
        }

        @Override
        public PersonalBest[] newArray(int size) {
            return new PersonalBest[size];
        }
    };

    public PersonalBest() {
    }

    /**
     * Private, so CREATOR is the only path from a Parcel. The reads mirror the writes field by
     * field, so a new field must be added at the same position in both methods.
     */
    private PersonalBest(Parcel parcel) {
        this.value = parcel.readInt();
        this.competitionId = parcel.readString();
        this.shotOn = (DateTime) parcel.readSerializable();
        this.course = parcel.readString();
        this.displayName = parcel.readString();
        this.display = parcel.readByte() != 0;
        this.bestType = parcel.readString();
        this.scorecard = (Scorecard) ParcelableUtils.readParcelable(parcel, Scorecard.class.getClassLoader());
    }
}
