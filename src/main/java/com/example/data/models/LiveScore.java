/*
 * Carries one hole's live entry within a LiveRound and parcels all eight fields in a fixed order:
 * key, position, handicap, par, yardage, hole number, stroke count and an optional
 * LiveAdvancedScore. LiveScorecard reads the stroke count to find the current hole, and reads the
 * advanced score to decide whether live scoring is on.
 */
package com.example.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.telvono.models.LiveAdvancedScore;

public class LiveScore implements Parcelable {
    private String scoreKey;
    /**
     * Kept apart from hole. LiveScorecard.getCurrentHolePosition uses the list index rather than
     * this field.
     */
    private int position;
    private int handicap;
    private int par;
    private int yardage;
    private int hole;
    /**
     * LiveScorecard counts an entry as played only when this is above 0, so the default 0 marks a
     * hole not yet scored.
     */
    private int score;
    /**
     * Left null by the no-argument constructor. LiveScorecard.isLiveScoring checks for null before
     * calling isSaved.
     */
    private LiveAdvancedScore advancedScoring;

    public LiveAdvancedScore getAdvancedScoring() {
        return advancedScoring;
    }

    public int getHandicap() {
        return handicap;
    }

    public int getHole() {
        return hole;
    }

    public int getPar() {
        return par;
    }

    public int getPosition() {
        return position;
    }

    public int getScore() {
        return score;
    }

    public String getScoreKey() {
        return scoreKey;
    }

    public int getYardage() {
        return yardage;
    }

    public void setAdvancedScoring(LiveAdvancedScore advancedScoring) {
        this.advancedScoring = advancedScoring;
    }

    public void setHandicap(int handicap) {
        this.handicap = handicap;
    }

    public void setHole(int hole) {
        this.hole = hole;
    }

    public void setPar(int par) {
        this.par = par;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setScoreKey(String scoreKey) {
        this.scoreKey = scoreKey;
    }

    public void setYardage(int yardage) {
        this.yardage = yardage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * All fields, including handicap, par and yardage, are parcelled.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.scoreKey);
        dest.writeInt(this.position);
        dest.writeInt(this.handicap);
        dest.writeInt(this.par);
        dest.writeInt(this.yardage);
        dest.writeInt(this.hole);
        dest.writeInt(this.score);
        // A null advanced score is written as a null marker and readParcelable returns null for
        // it, so the optional value survives the round trip.
        dest.writeParcelable(this.advancedScoring, flags);
    }

    public LiveScore() {
    }

    /**
     * Must read the same eight fields in the same order as writeToParcel.
     */
    private LiveScore(Parcel in) {
        this.scoreKey = in.readString();
        this.position = in.readInt();
        this.handicap = in.readInt();
        this.par = in.readInt();
        this.yardage = in.readInt();
        this.hole = in.readInt();
        this.score = in.readInt();
        // LiveAdvancedScore's class loader is needed to locate that nested class while
        // unparcelling.
        this.advancedScoring = in.readParcelable(LiveAdvancedScore.class.getClassLoader());
    }

    public static final Parcelable.Creator<LiveScore> CREATOR = new Parcelable.Creator<LiveScore>() {
        @Override
        public LiveScore createFromParcel(Parcel source) {
            return new LiveScore(source);
        }

        @Override
        public LiveScore[] newArray(int size) {
            return new LiveScore[size];
        }
    };
}
