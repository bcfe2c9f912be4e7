/*
 * Describes one participant of a live scorecard and parcels it: names, contact, avatar, status,
 * type, handicap and three alternative keys. getUserKey resolves an identifier by falling back
 * from userKey to playerKey to teamKey, and it stores the result, so the first non-null answer
 * sticks. writeToParcel and the Parcel constructor exchange the eleven fields in one fixed order.
 */
package com.example.data.models;

import android.os.Parcel;
import android.os.Parcelable;

public class LivePlayer implements Parcelable {


    /**
     * A player built with the no-argument constructor starts with status "invited", type "player"
     * and handicap 0.0 until a setter or the Parcel constructor replaces them.
     */
    private String status = "invited";
    private String firstName;
    private String lastName;
    private String name;
    private String email;
    private String avatarUrl;
    private String userKey;
    private String playerKey;
    private String teamKey;
    private String playerType = "player";
    /**
     * Boxed, but writeToParcel unboxes it through writeDouble, so it must be non-null whenever the
     * player is parcelled.
     */
    private Double handicap = 0d;


    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public Double getHandicap() {
        return handicap;
    }

    public String getLastName() {
        return lastName;
    }

    public String getName() {
        return name;
    }

    public String getPlayerKey() {
        return playerKey;
    }

    public String getPlayerType() {
        return playerType;
    }

    public String getStatus() {
        return status;
    }

    public String getTeamKey() {
        return teamKey;
    }

    /**
     * Example: with userKey null, playerKey null and teamKey "t1", it returns "t1" and saves it in
     * userKey, so a later setPlayerKey("p1") no longer changes the result. With all three null it
     * returns null and tries again on the next call.
     */
    public String getUserKey() {
        if (userKey == null) {
            if (playerKey != null) {
                userKey = playerKey;
            } else {
                userKey = teamKey;
            }
        }
        return userKey;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setHandicap(Double handicap) {
        this.handicap = handicap;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlayerKey(String playerKey) {
        this.playerKey = playerKey;
    }

    public void setPlayerType(String playerType) {
        this.playerType = playerType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTeamKey(String teamKey) {
        this.teamKey = teamKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the raw userKey field, not getUserKey, so a key that was never resolved travels as
     * null and the fallback runs again on the rebuilt object.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userKey);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.name);
        dest.writeString(this.email);
        dest.writeString(this.status);
        dest.writeString(this.avatarUrl);
        dest.writeString(this.playerKey);
        dest.writeString(this.teamKey);
        dest.writeString(this.playerType);
        dest.writeDouble(this.handicap);
    }

    public LivePlayer() {
    }

    /**
     * Overwrites the field defaults with the parcelled values, read in exactly the order
     * writeToParcel wrote them.
     */
    private LivePlayer(Parcel in) {
        this.userKey = in.readString();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.name = in.readString();
        this.email = in.readString();
        this.status = in.readString();
        this.avatarUrl = in.readString();
        this.playerKey = in.readString();
        this.teamKey = in.readString();
        this.playerType = in.readString();
        this.handicap = in.readDouble();
    }

    public static final Creator<LivePlayer> CREATOR = new Creator<LivePlayer>() {
        @Override
        public LivePlayer createFromParcel(Parcel source) {
            return new LivePlayer(source);
        }

        @Override
        public LivePlayer[] newArray(int size) {
            return new LivePlayer[size];
        }
    };
}
