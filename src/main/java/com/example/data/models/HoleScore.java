/*
 * Records one hole's result and parcels it: strokes, par, a separate over-or-under-par value,
 * timestamps and an AdvancedScore. The public constructor prepares an empty AdvancedScore. The
 * Parcel constructor restores every field from writeToParcel's output in the same order, with the
 * two dates going through Java serialization and the advanced score as a nested Parcelable.
 */
package com.example.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.data.models.advancedscoring.AdvancedScore;

import org.joda.time.DateTime;

public class HoleScore implements Parcelable {
    private String id;
    private int hole;
    private int par;
    private int score;
    /**
     * Stored on its own: nothing in this class derives it from score and par, so changing either
     * leaves vspar as it was.
     */
    private int vspar;
    private DateTime createdAt;
    private DateTime updatedAt;

    private AdvancedScore advancedScore;


    public AdvancedScore getAdvancedScore() {
        return advancedScore;
    }

    public DateTime getCreatedAt() {
        return createdAt;
    }

    public int getHole() {
        return hole;
    }

    public String getId() {
        return id;
    }

    public int getPar() {
        return par;
    }

    public int getScore() {
        return score;
    }

    public DateTime getUpdatedAt() {
        return updatedAt;
    }

    public int getVspar() {
        return vspar;
    }

    public void setAdvancedScore(AdvancedScore advancedScore) {
        this.advancedScore = advancedScore;
    }

    public void setCreatedAt(DateTime createdAt) {
        this.createdAt = createdAt;
    }

    public void setHole(int hole) {
        this.hole = hole;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPar(int par) {
        this.par = par;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setUpdatedAt(DateTime updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setVspar(int vspar) {
        this.vspar = vspar;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes eight values in order: id, hole, par, score, vspar, createdAt, updatedAt,
     * advancedScore. The flags are passed on to the nested AdvancedScore.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.hole);
        dest.writeInt(this.par);
        dest.writeInt(this.score);
        dest.writeInt(this.vspar);
        dest.writeSerializable(this.createdAt);
        dest.writeSerializable(this.updatedAt);
        dest.writeParcelable(this.advancedScore, flags);
    }

    /**
     * Starts with a fresh AdvancedScore, so a newly built score never returns null from
     * getAdvancedScore. An unparcelled one holds whatever was written, including null.
     */
    public HoleScore() {
        this.advancedScore = new AdvancedScore();
    }

    private HoleScore(Parcel in) {
        this.id = in.readString();
        this.hole = in.readInt();
        this.par = in.readInt();
        this.score = in.readInt();
        this.vspar = in.readInt();
        this.createdAt = (DateTime) in.readSerializable();
        this.updatedAt = (DateTime) in.readSerializable();
        // AdvancedScore's class loader lets the framework find the nested class when rebuilding
        // it.
        this.advancedScore = in.readParcelable(AdvancedScore.class.getClassLoader());
    }

    public static final Parcelable.Creator<HoleScore> CREATOR = new Parcelable.Creator<HoleScore>() {
        @Override
        public HoleScore createFromParcel(Parcel source) {
            return new HoleScore(source);
        }

        @Override
        public HoleScore[] newArray(int size) {
            return new HoleScore[size];
        }
    };
}
