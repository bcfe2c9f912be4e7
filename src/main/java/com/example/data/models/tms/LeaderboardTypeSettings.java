/*
 * Settings for one leaderboard: its id, key, type, the live, main and flighted flags, privacy, and
 * the tournamentKey, passed between components as a Parcel. The key can be set directly or is
 * derived from tournamentKey and id on first read. The flags are stored as boxed Booleans, so the
 * Parcel code encodes null as a separate state.
 */
package com.example.data.models.tms;

import android.os.Parcel;
import android.os.Parcelable;

public class LeaderboardTypeSettings implements Parcelable {

    private String id;
    private String leaderboardKey;
    private String leaderboardType;
    /**
     * A new instance has live, main and flighted set to false and privacy set to "private". A
     * Parcel read replaces these values with whatever was written, including null.
     */
    private Boolean live = false;
    private String privacy = "private";
    private Boolean main = false;
    private Boolean flighted = false;
    private String tournamentKey;

    public Boolean getFlighted() {
        return flighted;
    }

    public String getId() {
        return id;
    }

    /**
     * When no key is set, this derives one and caches it. With tournamentKey "t1" and id "gross",
     * it stores and returns "t1-gross". Later setId calls don't change a cached key, but
     * setLeaderboardKey(null) clears it so the next call derives it again.
     */
    public String getLeaderboardKey() {
        if(leaderboardKey == null) {
            return leaderboardKey = tournamentKey + "-" + id;
        }
        return leaderboardKey;
    }

    public String getLeaderboardType() {
        return leaderboardType;
    }

    public Boolean getLive() {
        return live;
    }

    public Boolean getMain() {
        return main;
    }

    public String getPrivacy() {
        return privacy;
    }

    public void setFlighted(Boolean flighted) {
        this.flighted = flighted;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLeaderboardKey(String leaderboardKey) {
        this.leaderboardKey = leaderboardKey;
    }

    public void setLeaderboardType(String leaderboardType) {
        this.leaderboardType = leaderboardType;
    }

    public void setLive(Boolean live) {
        this.live = live;
    }

    public void setMain(Boolean main) {
        this.main = main;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        // The cached or explicitly set key is written as it stands, without deriving one here.
        // tournamentKey is also written so the receiver can still derive the key.
        dest.writeString(this.leaderboardKey);
        dest.writeString(this.leaderboardType);
        // Each boxed flag becomes one byte: 0 for null, 1 for true and 2 for false, so a null
        // survives the round trip.
        dest.writeByte(this.live == null ? (byte) 0 : this.live ? (byte) 1 : (byte) 2);
        dest.writeString(this.privacy);
        dest.writeByte(this.main == null ? (byte) 0 : this.main ? (byte) 1 : (byte) 2);
        dest.writeByte(this.flighted == null ? (byte) 0 : this.flighted ? (byte) 1 : (byte) 2);
        dest.writeString(this.tournamentKey);
    }

    /**
     * This constructor is private, so instances are rebuilt through CREATOR. It reads in the order
     * writeToParcel wrote, with tournamentKey last.
     */
    private LeaderboardTypeSettings(Parcel in) {
        this.id = in.readString();
        this.leaderboardKey = in.readString();
        this.leaderboardType = in.readString();
        byte liveTmp = in.readByte();
        // A byte of 0 maps back to null, 1 to true, and any other value to false.
        this.live = liveTmp == 0 ? null : liveTmp == 1;
        this.privacy = in.readString();
        byte mainTmp = in.readByte();
        this.main = mainTmp == 0 ? null : mainTmp == 1;
        byte flightedTmp = in.readByte();
        this.flighted = flightedTmp == 0 ? null : flightedTmp == 1;
        this.tournamentKey = in.readString();
    }

    public static final Parcelable.Creator<LeaderboardTypeSettings> CREATOR = new Parcelable.Creator<LeaderboardTypeSettings>() {
        @Override
        public LeaderboardTypeSettings createFromParcel(Parcel source) {
            return new LeaderboardTypeSettings(source);
        }

        @Override
        public LeaderboardTypeSettings[] newArray(int size) {
            return new LeaderboardTypeSettings[size];
        }
    };

}
