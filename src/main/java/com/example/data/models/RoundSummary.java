/*
 * Holds a compact summary of one round (ids, course name, total, hole count, score against par and
 * creation time) and lets it be passed between Android components as a Parcelable.
 */
package com.example.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.joda.time.DateTime;

public class RoundSummary implements Parcelable {

    private String id;
    private String competitionId;
    private String courseName;
    private int total;
    private int holeCount;
    private int vsPar;
    private DateTime createdAt;

    public RoundSummary() {
        // Do nothing
    }

    // Parcelable stuff
    private RoundSummary(Parcel in) {
        // Fields are read in exactly the order writeToParcel writes them; reordering one side
        // without the other shifts every later value.
        this.id = in.readString();
        this.competitionId = in.readString();
        this.courseName = in.readString();
        this.total = in.readInt();
        this.holeCount = in.readInt();
        this.vsPar = in.readInt();
        // The creation time travels through Java serialization rather than as a primitive, so the
        // DateTime is rebuilt from its serialized form.
        this.createdAt = (DateTime)in.readSerializable();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public String getCompetitionId() {
        return competitionId;
    }

    public String getCourseName() {
        return courseName;
    }

    public DateTime getCreatedAt() {
        return createdAt;
    }

    public int getHoleCount() {
        return holeCount;
    }

    public String getId() {
        return id;
    }

    public int getTotal() {
        return total;
    }

    public int getVsPar() {
        return vsPar;
    }

    public void setCompetitionId(String competitionId) {
        this.competitionId = competitionId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCreatedAt(DateTime createdAt) {
        this.createdAt = createdAt;
    }

    public void setHoleCount(int holeCount) {
        this.holeCount = holeCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setVsPar(int vsPar) {
        this.vsPar = vsPar;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.id);
        out.writeString(this.competitionId);
        out.writeString(this.courseName);
        out.writeInt(this.total);
        out.writeInt(this.holeCount);
        out.writeInt(this.vsPar);
        out.writeSerializable(this.createdAt);
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel, so it
     * has to stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<RoundSummary> CREATOR = new Parcelable.Creator<RoundSummary>() {

        public RoundSummary createFromParcel(Parcel in) {
            return new RoundSummary(in);
        }

        public RoundSummary[] newArray(int size) {
            return new RoundSummary[size];
        }
    };
}
