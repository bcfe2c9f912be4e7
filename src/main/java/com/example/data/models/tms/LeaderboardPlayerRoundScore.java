/*
 * A player's row for one live round on a leaderboard: identifying keys, name and handicap,
 * per-nine blocks and score entries, an override flag with four override figures, tee names,
 * leaderboard type and a total. Instances are either created empty and filled through the setters
 * or rebuilt from a Parcel. The nested nines and scores carry their own Parcelable code, so
 * writing one row writes the whole tree of LeaderboardNine and LeaderboardScore objects beneath
 * it. writeToParcel and the Parcel constructor must keep the same field order, since the Parcel
 * holds values by position only.
 */
package com.example.data.models.tms;

import android.os.Parcel;
import android.os.Parcelable;

public class LeaderboardPlayerRoundScore implements Parcelable {

    private String playerKey;
    private String liveRoundKey;
    private String name;
    private float handicap;
    private LeaderboardNine[] nines;
    private LeaderboardScore[] scores;
    /**
     * The flag and the four override ints are separate fields, and nothing in this class ties them
     * together. The ints keep whatever was set regardless of the flag's value.
     */
    private boolean override;
    private int overrideGross;
    private int overrideNet;
    private int overridePar;
    private int overridePoints;
    private String roundTeeNames;
    private String leaderboardType;
    private int total;

    public float getHandicap() {
        return handicap;
    }

    public String getLeaderboardType() {
        return leaderboardType;
    }

    public String getLiveRoundKey() {
        return liveRoundKey;
    }

    public String getName() {
        return name;
    }

    public LeaderboardNine[] getNines() {
        return nines;
    }

    public int getOverrideGross() {
        return overrideGross;
    }

    public int getOverrideNet() {
        return overrideNet;
    }

    public int getOverridePar() {
        return overridePar;
    }

    public int getOverridePoints() {
        return overridePoints;
    }

    public String getPlayerKey() {
        return playerKey;
    }

    public String getRoundTeeNames() {
        return roundTeeNames;
    }

    public LeaderboardScore[] getScores() {
        return scores;
    }

    public int getTotal() {
        return total;
    }

    public boolean isOverride() {
        return override;
    }

    public void setHandicap(float handicap) {
        this.handicap = handicap;
    }

    public void setLeaderboardType(String leaderboardType) {
        this.leaderboardType = leaderboardType;
    }

    public void setLiveRoundKey(String liveRoundKey) {
        this.liveRoundKey = liveRoundKey;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNines(LeaderboardNine[] nines) {
        this.nines = nines;
    }

    public void setOverride(boolean override) {
        this.override = override;
    }

    public void setOverrideGross(int overrideGross) {
        this.overrideGross = overrideGross;
    }

    public void setOverrideNet(int overrideNet) {
        this.overrideNet = overrideNet;
    }

    public void setOverridePar(int overridePar) {
        this.overridePar = overridePar;
    }

    public void setOverridePoints(int overridePoints) {
        this.overridePoints = overridePoints;
    }

    public void setPlayerKey(String playerKey) {
        this.playerKey = playerKey;
    }

    public void setRoundTeeNames(String roundTeeNames) {
        this.roundTeeNames = roundTeeNames;
    }

    public void setScores(LeaderboardScore[] scores) {
        this.scores = scores;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.playerKey);
        dest.writeString(this.liveRoundKey);
        dest.writeString(this.name);
        dest.writeFloat(this.handicap);
        // nines and scores each go through writeTypedArray, so every LeaderboardNine also writes
        // its own scores array inside this one. A null array is sent as length -1 and comes back
        // as null.
        dest.writeTypedArray(this.nines, flags);
        dest.writeTypedArray(this.scores, flags);
        // The flag is stored as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.override ? (byte) 1 : (byte) 0);
        dest.writeInt(this.overrideGross);
        dest.writeInt(this.overrideNet);
        dest.writeInt(this.overridePar);
        dest.writeInt(this.overridePoints);
        dest.writeString(this.roundTeeNames);
        dest.writeString(this.leaderboardType);
        dest.writeInt(this.total);
    }

    /**
     * This constructor is for building a row through the setters. All fields start at Java
     * defaults: null for Strings and arrays, 0 for ints, 0f for handicap and false for override.
     */
    public LeaderboardPlayerRoundScore() {
    }

    public LeaderboardPlayerRoundScore(Parcel in) {
        this.playerKey = in.readString();
        this.liveRoundKey = in.readString();
        this.name = in.readString();
        this.handicap = in.readFloat();
        // These reads must stay in the same position as the matching writes. Reading scores before
        // nines would hand the bytes of the nines array to the wrong CREATOR.
        this.nines = in.createTypedArray(LeaderboardNine.CREATOR);
        this.scores = in.createTypedArray(LeaderboardScore.CREATOR);
        // Any nonzero byte reads as true, which matches the 1 or 0 written above.
        this.override = in.readByte() != 0;
        this.overrideGross = in.readInt();
        this.overrideNet = in.readInt();
        this.overridePar = in.readInt();
        this.overridePoints = in.readInt();
        this.roundTeeNames = in.readString();
        this.leaderboardType = in.readString();
        this.total = in.readInt();
    }

    /**
     * This rebuilds rows from a Parcel. newArray only allocates an array of nulls of the given
     * size.
     */
    public static final Parcelable.Creator<LeaderboardPlayerRoundScore> CREATOR = new Parcelable.Creator<LeaderboardPlayerRoundScore>() {
        @Override
        public LeaderboardPlayerRoundScore createFromParcel(Parcel source) {
            return new LeaderboardPlayerRoundScore(source);
        }

        @Override
        public LeaderboardPlayerRoundScore[] newArray(int size) {
            return new LeaderboardPlayerRoundScore[size];
        }
    };

}
