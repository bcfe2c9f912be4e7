/*
 * Models one notification: its id, type, status, message and creation time, an optional link to a
 * Round, a Scorecard or a Tournament, and two string maps holding friend data and notes. It is
 * Parcelable, so writeToParcel and the private Parcel constructor must keep the same field order.
 * The nested objects and the maps pass through ParcelableUtils helpers on both sides.
 */
package com.example.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.data.models.tms.Tournament;
import com.example.data.models.utils.ParcelableUtils;

import java.util.HashMap;
import java.util.Map;

import util.DateFormats;

import org.joda.time.DateTime;

public class Notification
        implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    public Scorecard getCompetition() {
        return this.competition;
    }

    public DateTime getCreatedAt() {
        return this.createdAt;
    }

    /**
     * The return type is Map, although the field and the setter use HashMap.
     */
    public Map<String, String> getFriend() {
        return this.friend;
    }

    public Round getGame() {
        return this.game;
    }

    public String getId() {
        return this.id;
    }

    public String getMessage() {
        return this.message;
    }

    public HashMap<String, String> getNotes() {
        return this.notes;
    }

    public String getStatus() {
        return this.status;
    }

    public Tournament getTournament() {
        return this.tournament;
    }

    public String getType() {
        return this.type;
    }

    public void setCompetition(Scorecard competition) {
        this.competition = competition;
    }

    public void setCreatedAt(DateTime createdAt) {
        this.createdAt = createdAt;
    }

    public void setFriend(HashMap<String, String> friend) {
        this.friend = friend;
    }

    public void setGame(Round game) {
        this.game = game;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNotes(HashMap<String, String> notes) {
        this.notes = notes;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTournament(Tournament tournament) {
        this.tournament = tournament;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        parcel.writeString(this.type);
        parcel.writeString(this.status);
        parcel.writeString(this.message);
        // The creation time travels as a formatted string and the constructor rebuilds it with
        // DateTime.parse, so the DateFormats.ISO output must be text that DateTime.parse accepts.
        parcel.writeString(DateFormats.ISO.format(this.createdAt));
        ParcelableUtils.write(parcel, this.game, 0);
        ParcelableUtils.write(parcel, this.competition, 0);
        ParcelableUtils.write(parcel, this.tournament, 0);
        // The two maps are written last, friend before notes, to match the two readStringMap calls
        // at the end of the constructor.
        ParcelableUtils.write(parcel, this.friend);
        ParcelableUtils.write(parcel, this.notes);
    }

    private HashMap<String, String> friend;
    private String id;
    private String message;
    private String status;
    private com.example.data.models.Round game;
    private Scorecard competition;
    private Tournament tournament;
    private String type;
    private DateTime createdAt;
    private HashMap<String, String> notes;
    public static final Parcelable.Creator<Notification> CREATOR = new Parcelable.Creator<Notification>() {
        @Override
        public Notification createFromParcel(Parcel parcel) {
            return new Notification(parcel);
        }

        @Override
        public Notification[] newArray(int size) {
            return new Notification[size];
        }
    };

    /**
     * Both maps start empty, so getFriend and getNotes return a map on a new instance; every other
     * field stays null.
     */
    public Notification() {
        this.friend = new HashMap<>();
        this.notes = new HashMap<>();
    }

    /**
     * Private, so a Notification is built from a Parcel only through CREATOR. Each read here
     * mirrors the write at the same position in writeToParcel.
     */
    private Notification(Parcel parcel) {
        this.id = parcel.readString();
        this.type = parcel.readString();
        this.status = parcel.readString();
        this.message = parcel.readString();
        this.createdAt = DateTime.parse(parcel.readString());
        this.game = (Round) ParcelableUtils.readParcelable(parcel, Round.class.getClassLoader());
        this.competition = (Scorecard) ParcelableUtils.readParcelable(parcel, Scorecard.class.getClassLoader());
        this.tournament = (Tournament) ParcelableUtils.readParcelable(parcel, Tournament.class.getClassLoader());
        // The map read from the parcel is copied into a new HashMap to fill the field.
        this.friend = new HashMap<>(ParcelableUtils.readStringMap(parcel));
        this.notes = new HashMap<>(ParcelableUtils.readStringMap(parcel));
    }
}
