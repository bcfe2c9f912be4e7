/*
 * Models a live scorecard shared by several players: identifiers, status, tee setup, players, each
 * player's or team's LiveRound, course details, timestamps and round numbering. Gson annotations
 * map the JSON keys id, originator_id, facility_id, type and tournament_round_key onto differently
 * named fields. getPlayerRound and getTeamRound search rounds by key, while getCurrentHolePosition
 * and isLiveScoring inspect only the first round's scores. Parcelling writes scalar fields
 * directly and hands the tee and the three lists to ParcelableUtils.
 */
package com.example.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.data.models.utils.ParcelableUtils;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class LiveScorecard implements Parcelable {

    @SerializedName("id")
    private String liveScorecardKey;
    @SerializedName("originator_id")
    private String originUserKey;
    @SerializedName("facility_id")
    private String facilityKey;
    @SerializedName("type")
    private String scorecardType = "LiveScorecard";
    private String status;
    private LiveTee tee;
    private List<LivePlayer> players;
    private List<LiveRound> rounds;
    private List<CourseDetails> courses;
    private String createdAt;
    private String updatedAt;

    @SerializedName("tournament_round_key")
    private String TournamentRoundKey;

    /**
     * Defaults to round 1 with an empty name, until a setter or the Parcel constructor replaces
     * them.
     */
    private int roundNumber = 1;
    private String roundName = "";

    /**
     * Counts every entry in players regardless of status, so players still on the default
     * "invited" status count too.
     */
    public int getActivePlayerCount() {
        return players.size();
    }

    public List<CourseDetails> getCourses() {
        return courses;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * Returns 1 when there is no tee or no rounds. Otherwise it walks the first round's scores,
     * and falls back to the tee's starting hole when no position beyond 1 is found.
     */
    public int getCurrentHolePosition() {
        if (tee != null) {
            if (rounds != null && !rounds.isEmpty()) {
                int position = 1;
                LiveRound round = rounds.get(0);
                if (rounds.isEmpty()) {
                    return tee.getStartingHole();
                }
                // position of the last scored hole before the first unscored gap
                for (LiveScore score : round.getScores()) {
                    // Example: scores 4, 5, 0, 3 set position to 1 then 2, and the 0 breaks the
                    // loop, giving 2. Scores 4, 0, 5, 0 pass the first 0 because position is still
                    // 1, reach 3, then break. Scores 4, 0, 0 end at 1 and return the tee's
                    // starting hole.
                    if (score.getScore() > 0) {
                        position = round.getScores().indexOf(score) + 1;
                    } else if (position > 1) {
                        break;
                    }
                }
                return position > 1 ? position : tee.getStartingHole();
            }
        }
        return 1;
    }

    public String getFacilityKey() {
        return facilityKey;
    }

    public String getLiveScorecardKey() {
        return liveScorecardKey;
    }

    public String getOriginUserKey() {
        return originUserKey;
    }

    /**
     * Returns the first round whose playerKey equals the argument; for rounds without a playerKey
     * it compares getUserKey instead, which may store teamKey as that round's userKey. Returns
     * null when nothing matches. Each round without a playerKey needs a userKey or teamKey for the
     * comparison to run.
     */
    public LiveRound getPlayerRound(String playerKey) {
        for (int i = 0; i < rounds.size(); i++) {
            if (rounds.get(i).getPlayerKey() != null) {
                if (rounds.get(i).getPlayerKey().equals(playerKey)) {
                    return rounds.get(i);
                }
            } else if (rounds.get(i).getUserKey().equals(playerKey)) {
                return rounds.get(i);
            }
        }
        return null;
    }

    public List<LivePlayer> getPlayers() {
        return players;
    }

    public String getRoundName() {
        return roundName;
    }

    public int getRoundNumber() {
        return roundNumber;
    }

    public List<LiveRound> getRounds() {
        return rounds;
    }

    public String getScorecardType() {
        return scorecardType;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Matches on teamKey only and returns the first hit or null. Every round checked before the
     * match must have a non-null teamKey.
     */
    public LiveRound getTeamRound(String teamKey) {
        for (int i = 0; i < rounds.size(); i++) {
            if (rounds.get(i).getTeamKey().equals(teamKey)) {
                return rounds.get(i);
            }
        }
        return null;
    }

    public LiveTee getTee() {
        return tee;
    }

    public String getTournamentRoundKey() {
        return TournamentRoundKey;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * True when any score in the first round has a LiveAdvancedScore that reports isSaved. Other
     * rounds are not examined, and a null or empty round list gives false.
     */
    public boolean isLiveScoring() {
        if (rounds != null && !rounds.isEmpty()) {
            for (LiveScore score : rounds.get(0).getScores()) {
                if (score.getAdvancedScoring() != null && score.getAdvancedScoring().isSaved()) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setCourses(List<CourseDetails> courses) {
        this.courses = courses;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setFacilityKey(String facilityKey) {
        this.facilityKey = facilityKey;
    }

    public void setLiveScorecardKey(String liveScorecardKey) {
        this.liveScorecardKey = liveScorecardKey;
    }

    public void setOriginUserKey(String originUserKey) {
        this.originUserKey = originUserKey;
    }

    public void setPlayers(List<LivePlayer> players) {
        this.players = players;
    }

    public void setRoundName(String roundName) {
        this.roundName = roundName;
    }

    public void setRoundNumber(int roundNumber) {
        this.roundNumber = roundNumber;
    }

    public void setRounds(List<LiveRound> rounds) {
        this.rounds = rounds;
    }

    public void setScorecardType(String scorecardType) {
        this.scorecardType = scorecardType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTee(LiveTee tee) {
        this.tee = tee;
    }

    public void setTournamentRoundKey(String tournamentRoundKey) {
        TournamentRoundKey = tournamentRoundKey;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes thirteen values in order. The tee, players, rounds and courses go through
     * ParcelableUtils, whose write and read helpers must agree on how these values are encoded.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.liveScorecardKey);
        dest.writeString(this.originUserKey);
        dest.writeString(this.facilityKey);
        dest.writeString(this.scorecardType);
        dest.writeString(this.status);
        ParcelableUtils.write(dest, this.tee, flags);
        ParcelableUtils.write(dest, this.players, flags);
        ParcelableUtils.write(dest, this.rounds, flags);
        ParcelableUtils.write(dest, this.courses, flags);
        dest.writeString(this.createdAt);
        dest.writeString(this.updatedAt);
        dest.writeInt(this.roundNumber);
        dest.writeString(this.roundName);
    }

    /**
     * Starts with empty players, rounds and courses lists and no tee, so getCurrentHolePosition
     * returns 1 until a tee is set.
     */
    public LiveScorecard() {
        players = new ArrayList<>();
        rounds = new ArrayList<>();
        courses = new ArrayList<>();
    }

    private LiveScorecard(Parcel in) {
        this.liveScorecardKey = in.readString();
        this.originUserKey = in.readString();
        this.facilityKey = in.readString();
        this.scorecardType = in.readString();
        this.status = in.readString();
        // The cast narrows what ParcelableUtils.readParcelable returns to LiveTee. All reads
        // follow writeToParcel's order exactly.
        this.tee = ((LiveTee) ParcelableUtils.readParcelable(in, LiveTee.class.getClassLoader()));
        this.players = ParcelableUtils.readParcelableList(in, LivePlayer.class.getClassLoader());
        this.rounds = ParcelableUtils.readParcelableList(in, LiveRound.class.getClassLoader());
        this.courses = ParcelableUtils.readParcelableList(in, CourseDetails.class.getClassLoader());
        this.createdAt = in.readString();
        this.updatedAt = in.readString();
        this.roundNumber = in.readInt();
        this.roundName = in.readString();
    }

    public static final Parcelable.Creator<LiveScorecard> CREATOR = new Parcelable.Creator<LiveScorecard>() {
        @Override
        public LiveScorecard createFromParcel(Parcel source) {
            return new LiveScorecard(source);
        }

        @Override
        public LiveScorecard[] newArray(int size) {
            return new LiveScorecard[size];
        }
    };
}
