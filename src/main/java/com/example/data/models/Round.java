/*
 * Models a played golf round: its ids, owner, course, green and tee, two lists of per-hole scores,
 * totals, handicap and advanced scoring data. The scores list supplies derived values: the front
 * and back nine totals and the par of holes that have a score. getTotalToPar labels whatever score
 * and par it is given. hasGhinInfo checks that the course, green and tee exist and that the tee
 * has the rating and slope the round's length needs. The round is Parcelable; writeToParcel and
 * the private Parcel constructor keep one field order, and nested models and lists go through
 * ParcelableUtils.
 */
package com.example.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import strings.NumberFormatter;

import com.example.data.models.advancedscoring.AdvancedScore;
import com.example.data.models.advancedscoring.AdvancedScoringResults;
import com.example.data.models.utils.ParcelableUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import util.DateFormats;

import org.joda.time.DateTime;

public class Round
        implements Parcelable {
    /**
     * Uses getGreen and getTee, so the null checks cover the green and tee fields as well as
     * course.
     */
    private boolean courseIsValid() {
        return (this.course != null) && (getGreen() != null) && (getTee() != null);
    }

    // A nine-hole round on an eighteen-hole tee needs the front and back ratings and slopes
    private boolean slopeAndRatingAreValid() {
        // The hole count comes from holeScores, not scores. Nine entries on an 18-hole tee need
        // front and back ratings of at least 10.0 and slopes of at least 10. On a 9-hole tee they
        // need the overall rating and slope, and any other tee size fails. Any other count of hole
        // scores, such as 18, checks only the overall rating (at least 10.0) and slope (at least
        // 10).
        return (this.holeScores.size() == 9) ? ((this.tee.getHoles().size() == 18) ? ((this.tee.getFrontRating() >= 10.0D) && (this.tee.getBackRating() >= 10.0D) && (this.tee.getBackSlope() >= 10) && (this.tee.getFrontSlope() >= 10)) : ((this.tee.getHoles().size() == 9) ? ((this.tee.getRating() >= 10.0D) && (this.tee.getSlope() >= 10)) : false)) : ((this.tee.getRating() >= 10.0D) && (this.tee.getSlope() >= 10));
    }


    @Override
    public int describeContents() {
        return 0;
    }

    public AdvancedScoringResults getAdvancedScoringResults() {
        return this.advancedScoringResults;
    }

    public ArrayList<AdvancedScore> getAdvancedScorings() {
        return this.advancedScorings;
    }

    public int getBackNineTotal() {
        // A back nine exists only when the list has exactly 18 entries, so 9 or 27 entries return
        // 0. Null entries count as 0: if holes 10 to 18 score 4 each except a null 12th, the
        // result is 32.
        int k = this.scores.size();
        int result = 0;
        if (k == 18) {
            for (int i = 9; i < 18; i++) {
                HoleScore holeScore = (HoleScore) this.scores.get(i);
                int j = result;
                if (holeScore != null) {
                    j = result + holeScore.getScore();
                }
                result = j;
            }
        }
        return result;
    }

    public int getBirdieCount() {
        return this.birdieCount;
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

    public String getEmail() {
        return this.email;
    }

    public int getFrontNineTotal() {
        int k = this.scores.size();
        int result = 0;
        // Needs at least 9 entries; fewer return 0. It sums entries 0 to 8 and skips nulls, so
        // nine scores of 5 give 45, and any entries past the ninth are ignored.
        if (k >= 9) {
            for (int i = 0; i < 9; i++) {
                HoleScore holeScore = (HoleScore) this.scores.get(i);
                k = result;
                if (holeScore != null) {
                    k = result + holeScore.getScore();
                }
                result = k;
            }
            k = result;
        } else {
            k = 0;
        }
        return k;
    }

    /**
     * Formats createdAt with a Joda pattern as four-digit year, two-digit month and two-digit day,
     * joined by dashes. createdAt must be set before this is called.
     */
    public String getGhinDatePlayed() {
        return getCreatedAt().toString("yyyy-MM-dd");
    }

    public CourseDetails getGreen() {
        return this.green;
    }

    public int getHandicap() {
        return this.handicap;
    }

    public List<HoleScore> getHoleScores() {
        return this.holeScores;
    }

    public String getId() {
        return this.id;
    }

    public int getPar() {
        return this.par;
    }

    public int getParForPlayedHoles() {
        int par = 0;

        // Adds par only for non-null holes with a positive score, so holes stored with score 0 are
        // left out. For pars 4, 3 and 5 with scores 5, 0 and 6, the result is 9.
        for (HoleScore ho : scores) {
            if (ho != null && ho.getScore() > 0)
                par += ho.getPar();
        }

        return par;
    }

    public List<String> getPersonalBestsAchieved() {
        return this.personalBestsAchieved;
    }

    public String getPlayingFor() {
        return this.playingFor;
    }

    public int getPointsEarned() {
        return this.pointsEarned;
    }

    public String getScoreSheetId() {
        return this.scoreSheetId;
    }

    public List<HoleScore> getScores() {
        return this.scores;
    }

    public Tee getTee() {
        return this.tee;
    }

    public int getTotal() {
        return this.total;
    }

    /**
     * Works on the given arguments, not on the round's fields. A zero difference gives "E". A
     * negative one, such as 70 against 72, gives "-2" from String.valueOf. A positive one goes to
     * NumberFormatter together with a "+" argument.
     */
    public String getTotalToPar(int score, int par) {
        int i = score - par;
        if (i == 0) {
            return "E";
        }
        if (i > 0) {
            Locale locale = Locale.US;
            return NumberFormatter.format("+", i);
        }
        return String.valueOf(i);
    }

    public AbbreviatedUser getUser() {
        return this.user;
    }

    public String getUserId() {
        return this.userId;
    }

    /**
     * courseIsValid runs first and short-circuits, so slopeAndRatingAreValid never dereferences a
     * null tee.
     */
    public boolean hasGhinInfo() {
        return (courseIsValid()) && (slopeAndRatingAreValid());
    }

    public boolean isDeleted() {
        return this.deleted;
    }

    public boolean isVerified() {
        return this.verified;
    }

    public void setAdvancedScoringResults(AdvancedScoringResults advancedScoringResults) {
        this.advancedScoringResults = advancedScoringResults;
    }

    public void setAdvancedScorings(ArrayList<AdvancedScore> advancedScorings) {
        this.advancedScorings = advancedScorings;
    }

    public void setBirdieCount(int birdieCount) {
        this.birdieCount = birdieCount;
    }

    public void setCompetitionId(String competitionId) {
        this.competitionId = competitionId;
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

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGreen(CourseDetails green) {
        this.green = green;
    }

    public void setHandicap(int handicap) {
        this.handicap = handicap;
    }

    public void setHoleScores(List<HoleScore> holeScores) {
        this.holeScores = holeScores;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPar(int par) {
        this.par = par;
    }

    public void setPersonalBestsAchieved(List<String> personalBestsAchieved) {
        this.personalBestsAchieved = personalBestsAchieved;
    }

    public void setPlayingFor(String playingFor) {
        this.playingFor = playingFor;
    }

    public void setPointsEarned(int pointsEarned) {
        this.pointsEarned = pointsEarned;
    }

    public void setScoreSheetId(String scoreSheetId) {
        this.scoreSheetId = scoreSheetId;
    }

    public void setScores(List<HoleScore> scores) {
        this.scores = scores;
    }

    public void setTee(Tee tee) {
        this.tee = tee;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUser(AbbreviatedUser user) {
        this.user = user;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order of these writes defines the parcel layout and must match the private
        // constructor step by step; reordering either side misreads every field after the change.
        parcel.writeString(this.id);
        parcel.writeString(this.competitionId);
        parcel.writeString(this.scoreSheetId);
        parcel.writeString(this.courseId);
        parcel.writeString(this.userId);
        parcel.writeString(this.email);
        ParcelableUtils.write(parcel, this.deleted);
        ParcelableUtils.write(parcel, this.verified);
        parcel.writeInt(this.handicap);
        parcel.writeInt(this.birdieCount);
        parcel.writeInt(this.total);
        parcel.writeInt(this.par);
        parcel.writeString(this.playingFor);
        parcel.writeInt(this.pointsEarned);
        ParcelableUtils.write(parcel, this.course, flags);
        ParcelableUtils.write(parcel, this.green, flags);
        ParcelableUtils.write(parcel, this.user, flags);
        ParcelableUtils.write(parcel, this.tee, flags);
        ParcelableUtils.write(parcel, this.scores, flags);
        ParcelableUtils.write(parcel, this.holeScores, flags);
        // createdAt travels as text from DateFormats.ISO and returns through DateTime.parse, so
        // the formatter's output must be parseable.
        parcel.writeString(DateFormats.ISO.format(this.createdAt));
        ParcelableUtils.write(parcel, this.advancedScoringResults, flags);
        // The advanced scorings are written as a plain object array, which the constructor reads
        // back with readArrayList and the AdvancedScore class loader.
        parcel.writeArray(this.advancedScorings.toArray());
    }

    private AdvancedScoringResults advancedScoringResults;
    /**
     * These lists start empty rather than null, so the score helpers and the toArray call in
     * writeToParcel can use them on a new round.
     */
    private ArrayList<AdvancedScore> advancedScorings = new ArrayList<>();
    private List<String> personalBestsAchieved = new ArrayList<String>();
    private Course course;
    private CourseDetails green;
    private AbbreviatedUser user;
    private Tee tee;
    private DateTime createdAt;
    private List<HoleScore> scores = new ArrayList<HoleScore>();
    private List<HoleScore> holeScores = new ArrayList<HoleScore>();
    private String id;
    private String competitionId;
    private String scoreSheetId;
    private String courseId;
    private String userId;
    private String email;
    private boolean deleted;
    private boolean verified;
    private int handicap;
    private int birdieCount;
    private int total;
    private int par;
    private String playingFor;
    private int pointsEarned;
    public static final Parcelable.Creator<Round> CREATOR = new Parcelable.Creator<Round>() {
        @Override
        public Round createFromParcel(Parcel parcel) {
            return new Round(parcel);
        }

        @Override
        public Round[] newArray(int size) {
            return new Round[size];
        }
    };

    public Round() {
    }

    /**
     * Private, so a Round is built from a Parcel only through CREATOR. The lists read here replace
     * the empty lists set by the field initializers.
     */
    private Round(Parcel parcel) {
        this.id = parcel.readString();
        this.competitionId = parcel.readString();
        this.scoreSheetId = parcel.readString();
        this.courseId = parcel.readString();
        this.userId = parcel.readString();
        this.email = parcel.readString();
        this.deleted = ParcelableUtils.readBoolean(parcel);
        this.verified = ParcelableUtils.readBoolean(parcel);
        this.handicap = parcel.readInt();
        this.birdieCount = parcel.readInt();
        this.total = parcel.readInt();
        this.par = parcel.readInt();
        this.playingFor = parcel.readString();
        this.pointsEarned = parcel.readInt();
        this.course = (Course) ParcelableUtils.readParcelable(parcel, Course.class.getClassLoader());
        this.green = (CourseDetails) ParcelableUtils.readParcelable(parcel, CourseDetails.class.getClassLoader());
        this.user = (AbbreviatedUser) ParcelableUtils.readParcelable(parcel, AbbreviatedUser.class.getClassLoader());
        this.tee = (Tee) ParcelableUtils.readParcelable(parcel, Tee.class.getClassLoader());
        this.scores = ParcelableUtils.readParcelableList(parcel, HoleScore.class.getClassLoader());
        this.holeScores = ParcelableUtils.readParcelableList(parcel, HoleScore.class.getClassLoader());
        this.createdAt = DateTime.parse(parcel.readString());
        this.advancedScoringResults = ((AdvancedScoringResults) ParcelableUtils.readParcelable(parcel, AdvancedScoringResults.class.getClassLoader()));
        this.advancedScorings = parcel.readArrayList(AdvancedScore.class.getClassLoader());
    }
}
