/*
 * Holds one scoring entry within a leaderboard: postion, number, par, handicap, gross and net
 * score with a text term for each, points, and handicap and plus-handicap stroke counts, and
 * serialises them as a Parcel. It is the leaf of the leaderboard tree: LeaderboardNine and
 * LeaderboardPlayerRoundScore both embed arrays of it and rebuild them through CREATOR.
 */
package com.example.data.models.tms;

import android.os.Parcel;
import android.os.Parcelable;

public class LeaderboardScore implements Parcelable {

    /**
     * The field and its accessors are spelled postion. Renaming the field without the accessors,
     * or the reverse, changes the public getPostion and setPostion names.
     */
    private int postion;
    private int number;
    private int par;
    /**
     * This handicap is stored as an int, unlike the float handicap in LeaderboardPlayerRoundScore.
     */
    private int handicap;
    private int score;
    private int netScore;
    /**
     * Points is the only float field. It is written with writeFloat and read with readFloat in
     * seventh position.
     */
    private float points;
    private String scoreTerm;
    private String netScoreTerm;
    private int handicapStrokes;
    private int plusHandicapStrokes;

    public int getHandicap() {
        return handicap;
    }

    public int getHandicapStrokes() {
        return handicapStrokes;
    }

    public int getNetScore() {
        return netScore;
    }

    public String getNetScoreTerm() {
        return netScoreTerm;
    }

    public int getNumber() {
        return number;
    }

    public int getPar() {
        return par;
    }

    public int getPlusHandicapStrokes() {
        return plusHandicapStrokes;
    }

    public float getPoints() {
        return points;
    }

    public int getPostion() {
        return postion;
    }

    public int getScore() {
        return score;
    }

    public String getScoreTerm() {
        return scoreTerm;
    }

    public void setHandicap(int handicap) {
        this.handicap = handicap;
    }

    public void setHandicapStrokes(int handicapStrokes) {
        this.handicapStrokes = handicapStrokes;
    }

    public void setNetScore(int netScore) {
        this.netScore = netScore;
    }

    public void setNetScoreTerm(String netScoreTerm) {
        this.netScoreTerm = netScoreTerm;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setPar(int par) {
        this.par = par;
    }

    public void setPlusHandicapStrokes(int plusHandicapStrokes) {
        this.plusHandicapStrokes = plusHandicapStrokes;
    }

    public void setPoints(float points) {
        this.points = points;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setScoreTerm(String scoreTerm) {
        this.scoreTerm = scoreTerm;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is six ints from postion to netScore, the float points, the two term
        // Strings, and then the two stroke counts. The Parcel constructor must read the same
        // sequence, because a single mismatch shifts every later value.
        dest.writeInt(this.postion);
        dest.writeInt(this.number);
        dest.writeInt(this.par);
        dest.writeInt(this.handicap);
        dest.writeInt(this.score);
        dest.writeInt(this.netScore);
        dest.writeFloat(this.points);
        dest.writeString(this.scoreTerm);
        dest.writeString(this.netScoreTerm);
        dest.writeInt(this.handicapStrokes);
        dest.writeInt(this.plusHandicapStrokes);
    }

    /**
     * This is the only declared constructor, so no empty instance can be made with new. Values
     * come from a Parcel and can then be changed through the setters.
     */
    public LeaderboardScore(Parcel in) {
        this.postion = in.readInt();
        this.number = in.readInt();
        this.par = in.readInt();
        this.handicap = in.readInt();
        this.score = in.readInt();
        this.netScore = in.readInt();
        this.points = in.readFloat();
        this.scoreTerm = in.readString();
        this.netScoreTerm = in.readString();
        this.handicapStrokes = in.readInt();
        this.plusHandicapStrokes = in.readInt();
    }

    /**
     * This rebuilds entries from a Parcel. The leaderboard classes pass it to createTypedArray for
     * their scores arrays.
     */
    public static final Parcelable.Creator<LeaderboardScore> CREATOR = new Parcelable.Creator<LeaderboardScore>() {
        @Override
        public LeaderboardScore createFromParcel(Parcel source) {
            return new LeaderboardScore(source);
        }

        @Override
        public LeaderboardScore[] newArray(int size) {
            return new LeaderboardScore[size];
        }
    };
}
