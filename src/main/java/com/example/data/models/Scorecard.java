/*
 * Models a scorecard as Gson reads it and as it is passed between Android components as a
 * Parcelable: identifiers, scorekeeper details, confirmed and disputed flags, points, per-player
 * rounds, timestamps, total, handicap, tee and course. The private Parcel constructor reads fields
 * in exactly the order writeToParcel writes them, so a field added to one must go at the same
 * position in the other. _id and liveScorecardKey are not parcelled, so a copy rebuilt from a
 * Parcel keeps only their field defaults. getRound and getQueryId are the only methods with logic
 * beyond plain field access.
 */
package com.example.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.data.models.utils.ParcelableUtils;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import com.google.gson.annotations.SerializedName;

public class Scorecard implements Parcelable {

    /**
     * Android's Parcelable contract requires this static CREATOR; createFromParcel hands the
     * Parcel to the private constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<Scorecard> CREATOR = new Creator<Scorecard>() {
        @Override
        public Scorecard createFromParcel(Parcel in) {
            return new Scorecard(in);
        }

        @Override
        public Scorecard[] newArray(int size) {
            return new Scorecard[size];
        }
    };

    private String id;
    private String _id;
    private String courseId;
    private String name;
    private String message;
    private String scorekeeperId;
    private String scorekeeperName;
    private boolean confirmed;
    private boolean disputed;
    private int pointsEarned;
    /**
     * Starts as an empty list, but setGames or the Parcel constructor can replace it with another
     * list or null, which is why getRound checks for null.
     */
    private List<Round> games = new ArrayList<>();
    private DateTime createdAt;
    private DateTime updatedAt;
    private int total;
    private int handicap;
    private Tee tee;
    private Course course;
    private String scoreSheetId;
    private String competitionId;
    private String image_url;
    /**
     * Bound to the JSON key live_scorecard_key; when the JSON lacks that key, the initial value
     * set here stays, because Gson runs the public no-argument constructor first.
     */
    @SerializedName("live_scorecard_key")
    private String liveScorecardKey = "";

    public Scorecard() {

    }

    /**
     * Rebuilds a Scorecard from a Parcel written by writeToParcel; each read consumes the next
     * value, so reordering a line here without the matching write shifts every later field.
     */
    private Scorecard(Parcel in) {
        id = in.readString();
        courseId = in.readString();
        name = in.readString();
        message = in.readString();
        scorekeeperId = in.readString();
        scorekeeperName = in.readString();
        confirmed = ParcelableUtils.readBoolean(in);
        disputed = ParcelableUtils.readBoolean(in);
        pointsEarned = in.readInt();
        // The class loader passed in is used to recreate the parcelled Round objects.
        games = ParcelableUtils.readParcelableList(in, Round.class.getClassLoader());
        // Joda DateTime is Serializable, so the timestamps travel as serialized objects and need
        // this cast back.
        createdAt = (DateTime) in.readSerializable();
        updatedAt = (DateTime) in.readSerializable();
        total = in.readInt();
        handicap = in.readInt();
        tee = ParcelableUtils.readParcelable(in, Tee.class.getClassLoader());
        course = ParcelableUtils.readParcelable(in, Course.class.getClassLoader());
        scoreSheetId = in.readString();
        competitionId = in.readString();
        image_url = in.readString();
    }

    public String getCompetitionId() {
        return this.competitionId;
    }

    public Course getCourse() {
        return this.course;
    }

    public String getCourseId() {
        return this.courseId;
    }

    public DateTime getCreatedAt() {
        return this.createdAt;
    }

    public List<Round> getGames() {
        return this.games;
    }

    public int getHandicap() {
        return this.handicap;
    }

    public String getId() {
        return this.id;
    }

    public String getImage_url() {
        return this.image_url;
    }

    public String getLiveScorecardKey() {
        return this.liveScorecardKey;
    }

    public String getMessage() {
        // Returns an empty string instead of null, so callers can use the message without a null
        // check; the field itself may still be null.
        return this.message == null ? "" : this.message;
    }

    public String getName() {
        return this.name;
    }

    public int getPointsEarned() {
        return this.pointsEarned;
    }    public String getScorekeeperName() {
        return scorekeeperName;
    }

    /**
     * Get Scorecard Query for id
     * @return Scorecard id, or the competition id if there is none
     */
    public String getQueryId() {
        // Only null falls through: an empty id is still returned ahead of competitionId.
        if (this.id != null) {
            return this.id;
        }
        return this.competitionId;
    }

    /**
     * Scans the rounds in list order and returns the first whose email equals the given one
     * exactly, so with duplicate emails later rounds are never returned; returns null when games
     * is null or nothing matches.
     */
    public Round getRound(String email) {
        if (games == null) return null;
        for (Round round : games) {
            if (round.getEmail().equals(email)) return round;
        }
        return null;
    }

    public String getScoreSheetId() {
        return this.scoreSheetId;
    }

    /**
     * Get Scorecard Image Url
     * @return image url
     */
    public String getScorecardImageUrl() {
        // Reads the same image_url field as getImage_url.
        return this.image_url;
    }

    public String getScorekeeperId() {
        return this.scorekeeperId;
    }

    public Tee getTee() {
        return this.tee;
    }

    public int getTotal() {
        return this.total;
    }

    public DateTime getUpdatedAt() {
        return this.updatedAt;
    }

    public boolean isConfirmed() {
        return this.confirmed;
    }

    public boolean isDisputed() {
        return this.disputed;
    }

    public void setCompetitionId(String competitionId) {
        this.competitionId = competitionId;
    }

    public void setConfirmed(boolean confirmed) {
        this.confirmed = confirmed;
    }

    public void setCourse(Course course) {
        this.course = course;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCreatedAt(DateTime createdAt) {
        this.createdAt = createdAt;
    }

    public void setDisputed(boolean disputed) {
        this.disputed = disputed;
    }

    public void setGames(List<Round> games) {
        this.games = games;
    }

    public void setHandicap(int handicap) {
        this.handicap = handicap;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setLiveScorecardKey(String liveScorecardKey) {
        this.liveScorecardKey = liveScorecardKey;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPointsEarned(int pointsEarned) {
        this.pointsEarned = pointsEarned;
    }

    public void setScoreSheetId(String scoreSheetId) {
        this.scoreSheetId = scoreSheetId;
    }

    public void setScorekeeperId(String scorekeeperId) {
        this.scorekeeperId = scorekeeperId;
    }

    public void setScorekeeperName(String scorekeeperName) {
        this.scorekeeperName = scorekeeperName;
    }

    public void setTee(Tee tee) {
        this.tee = tee;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUpdatedAt(DateTime updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public int describeContents() {
        // Zero declares that no file descriptors are among the parcelled values.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(courseId);
        dest.writeString(name);
        dest.writeString(message);
        dest.writeString(scorekeeperId);
        dest.writeString(scorekeeperName);
        ParcelableUtils.write(dest, confirmed);
        ParcelableUtils.write(dest, disputed);
        dest.writeInt(pointsEarned);
        ParcelableUtils.write(dest, games, flags);
        dest.writeSerializable(createdAt);
        dest.writeSerializable(updatedAt);
        dest.writeInt(total);
        dest.writeInt(handicap);
        ParcelableUtils.write(dest, tee, flags);
        ParcelableUtils.write(dest, course, flags);
        dest.writeString(scoreSheetId);
        dest.writeString(competitionId);
        dest.writeString(image_url);
    }
}
