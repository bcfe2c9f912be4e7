/*
 * Holds one tournament leaderboard row, filled in one of three ways: by the no-argument
 * constructor (field defaults), from a JSON object, or from a Parcel. The JSON constructor first
 * reads the scalar values with fallbacks. It then rewrites the disqualification reason from the
 * score strings and expands player_hash into three aligned lists. Next it builds nested rows for
 * match_scores and rounds with this same constructor. Last, it deserializes round_score and
 * player_scores with a Gson set to underscore field naming. writeToParcel and the private Parcel
 * constructor must handle fields in exactly the same order with the same null markers, and CREATOR
 * links the Parcel side to Android.
 */
package com.example.data.models.tms;

import helpers.CommonHelpers;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.data.models.AbbreviatedUser;
import com.example.data.models.utils.GSONUtils;

import java.util.ArrayList;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import com.google.gson.internal.bind.JsonTreeReader;

/**
 * Represents a TMS player/team/match
 * (NOT THE SAME AS A STANDARD PLAYER)
 */
public class TournamentLeaderboardScore implements Parcelable {

    /**
     * Stays null only for rows made by the no-argument constructor; the JSON constructor replaces
     * it with the fallback "" when team_key gives nothing.
     */
    private String teamKey = null;

    //team/player name
    private String name = "";

    //for foursome team name
    private String teamName = "";

    /**
     * Boxed so it can come back as null from a Parcel; writeToParcel writes a presence byte before
     * the value.
     */
    private Double handicap = 0.0;

    //player/team position
    private Integer position = 1;

    /**
     * This default of "T1" only applies to default-constructed rows; the JSON constructor uses "0"
     * as its fallback.
     */
    private String displayPosition = "T1";

    private String displayName = "";

    /**
     * Defaults to 1 here, but the JSON constructor's fallback is 0.
     */
    private Integer currentRoundNumber = 1;

    /**
     * Kept as a string as delivered; for disqualified rows it is also the first source for
     * disqualifiedReason.
     */
    private String netTotal = "";

    private String totalScore = "";

    private String netRound = "";

    private String thru = "0";

    /**
     * Primitive, so it has no null state; it is the last byte written to a Parcel.
     */
    private boolean override = false;

    /**
     * Parceled as one byte holding three states: 0 for null, 1 for true, 2 for false.
     */
    private Boolean disqualified = false;

    /**
     * Keeps "DQ" unless the JSON constructor finds a disqualified row with a non-empty netTotal or
     * totalScore.
     */
    private String disqualifiedReason = "DQ";

    /**
     * Uses the same three-state byte encoding as disqualified.
     */
    private Boolean handicapScoring = false;

    //scorecard key
    private String scorecardKey;

    /**
     * Null for default-constructed rows; the JSON constructor gives it a fallback of "".
     */
    private String matchResult;

    private int matchNumber;

    /**
     * Nested rows built recursively; stays null when match_scores is absent or empty.
     */
    private ArrayList<TournamentLeaderboardScore> matchScores;

    /**
     * Built in step with playerNames and playerAvatarUrls, so all three share the same order and
     * length.
     */
    private ArrayList<AbbreviatedUser> players;

    private String matchWinnerKey;

    private String matchWinner;

    //player rounds
    private ArrayList<TournamentLeaderboardScore> rounds;

    //avatar of the first player
    private String avatarURL;

    //player names
    private ArrayList<String> playerNames;

    //player avatars
    private ArrayList<String> playerAvatarUrls;

    //par
    private int par;

    /**
     * Starts as a fresh instance and is replaced only when the JSON has a non-null round_score.
     */
    public LeaderboardPlayerRoundScore roundScore = new LeaderboardPlayerRoundScore();

    //player/team scores
    private ArrayList<LeaderboardPlayerRoundScore> playerScores = new ArrayList<>();


    //region Getters/Setters

    public String getAvatarURL() {
        // Avatar of the first player_hash entry; null if that array was absent or empty.
        return avatarURL;
    }

    public Integer getCurrentRoundNumber() {
        return currentRoundNumber;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getDisplayPosition() {
        return displayPosition;
    }

    public Boolean getDisqualified() {
        return disqualified;
    }

    public String getDisqualifiedReason() {
        return disqualifiedReason;
    }

    public Double getHandicap() {
        return handicap;
    }

    public Boolean getHandicapScoring() {
        return handicapScoring;
    }

    public int getMatchNumber() {
        return matchNumber;
    }

    public String getMatchResult() {
        return matchResult;
    }

    public ArrayList<TournamentLeaderboardScore> getMatchScores() {
        // Returns the stored list itself, so caller changes alter this row; may be null.
        return matchScores;
    }

    public String getMatchWinner() {
        return matchWinner;
    }

    public String getMatchWinnerKey() {
        return matchWinnerKey;
    }

    public String getName() {
        return name;
    }

    public String getNetRound() {
        return netRound;
    }

    public String getNetTotal() {
        return netTotal;
    }

    public int getPar() {
        return par;
    }

    public ArrayList<String> getPlayerAvatarUrls() {
        return playerAvatarUrls;
    }

    public ArrayList<String> getPlayerNames() {
        return playerNames;
    }

    public ArrayList<LeaderboardPlayerRoundScore> getPlayerScores() {
        // Returns the list itself; the JSON constructor appends to the instance created at
        // declaration.
        return playerScores;
    }

    public ArrayList<AbbreviatedUser> getPlayers() {
        return players;
    }

    public Integer getPosition() {
        return position;
    }

    public LeaderboardPlayerRoundScore getRoundScore() {
        return roundScore;
    }

    public ArrayList<TournamentLeaderboardScore> getRounds() {
        return rounds;
    }

    public String getScorecardKey() {
        return scorecardKey;
    }

    public String getTeamKey() {
        return teamKey;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getThru() {
        return thru;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public boolean isOverride() {
        return override;
    }

    public void setAvatarURL(String avatarURL) {
        this.avatarURL = avatarURL;
    }

    public void setCurrentRoundNumber(Integer currentRoundNumber) {
        this.currentRoundNumber = currentRoundNumber;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setDisplayPosition(String displayPosition) {
        this.displayPosition = displayPosition;
    }

    public void setDisqualified(Boolean disqualified) {
        this.disqualified = disqualified;
    }

    public void setDisqualifiedReason(String disqualifiedReason) {
        this.disqualifiedReason = disqualifiedReason;
    }

    public void setHandicap(Double handicap) {
        this.handicap = handicap;
    }

    public void setHandicapScoring(Boolean handicapScoring) {
        this.handicapScoring = handicapScoring;
    }

    public void setMatchNumber(int matchNumber) {
        this.matchNumber = matchNumber;
    }

    public void setMatchResult(String matchResult) {
        this.matchResult = matchResult;
    }

    public void setMatchScores(ArrayList<TournamentLeaderboardScore> matchScores) {
        this.matchScores = matchScores;
    }

    public void setMatchWinner(String matchWinner) {
        this.matchWinner = matchWinner;
    }

    public void setMatchWinnerKey(String matchWinnerKey) {
        this.matchWinnerKey = matchWinnerKey;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNetRound(String netRound) {
        this.netRound = netRound;
    }

    public void setNetTotal(String netTotal) {
        this.netTotal = netTotal;
    }

    public void setOverride(boolean override) {
        this.override = override;
    }

    public void setPar(int par) {
        this.par = par;
    }

    public void setPlayerAvatarUrls(ArrayList<String> playerAvatarUrls) {
        this.playerAvatarUrls = playerAvatarUrls;
    }

    public void setPlayerNames(ArrayList<String> playerNames) {
        this.playerNames = playerNames;
    }

    public void setPlayerScores(ArrayList<LeaderboardPlayerRoundScore> playerScores) {
        this.playerScores = playerScores;
    }

    public void setPlayers(ArrayList<AbbreviatedUser> players) {
        this.players = players;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public void setRoundScore(LeaderboardPlayerRoundScore roundScore) {
        this.roundScore = roundScore;
    }

    public void setRounds(ArrayList<TournamentLeaderboardScore> rounds) {
        this.rounds = rounds;
    }

    public void setScorecardKey(String scorecardKey) {
        this.scorecardKey = scorecardKey;
    }

    public void setTeamKey(String teamKey) {
        this.teamKey = teamKey;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setThru(String thru) {
        this.thru = thru;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    //endregion

    /**
     * Creates an entry with default values
     */
    public TournamentLeaderboardScore() {

    }

    /**
     * Creates a TMS player/team/leaderboard entry from a JsonObject
     */
    public TournamentLeaderboardScore(JsonObject jleaderboardRow) {
        // Each key is read through GSONUtils with a fallback as the second argument. These
        // fallbacks differ from the field initializers: position gets 0 instead of 1, and
        // display_position gets "0" instead of "T1".
        teamKey = GSONUtils.getStringOrDefault(jleaderboardRow.get("team_key"), "");
        name = GSONUtils.getStringOrDefault(jleaderboardRow.get("name"), "");
        teamName = GSONUtils.getStringOrDefault(jleaderboardRow.get("team_name"), "");
        displayName = GSONUtils.getStringOrDefault(jleaderboardRow.get("displayName"), "");
        handicap = GSONUtils.getDoubleOrDefault(jleaderboardRow.get("handicap"), 0.0);
        position = GSONUtils.getIntOrDefault(jleaderboardRow.get("position"), 0);
        displayPosition = GSONUtils.getStringOrDefault(jleaderboardRow.get("display_position"), "0");
        currentRoundNumber = GSONUtils.getIntOrDefault(jleaderboardRow.get("current_round_number"), 0);
        netTotal = GSONUtils.getStringOrDefault(jleaderboardRow.get("net_total"), "0");
        netRound = GSONUtils.getStringOrDefault(jleaderboardRow.get("net_round"), "0");
        totalScore = GSONUtils.getStringOrDefault(jleaderboardRow.get("total_score"), "0");
        disqualified = GSONUtils.getBooleanOrDefault(jleaderboardRow.get("disqualified"), false);
        handicapScoring = GSONUtils.getBooleanOrDefault(jleaderboardRow.get("handicap_scoring"), false);
        matchResult = GSONUtils.getStringOrDefault(jleaderboardRow.get("match_result"), "");
        matchNumber = GSONUtils.getIntOrDefault(jleaderboardRow.get("match_number"), 0);
        matchWinnerKey = GSONUtils.getStringOrDefault(jleaderboardRow.get("match_winner_key"), "");
        matchWinner = GSONUtils.getStringOrDefault(jleaderboardRow.get("match_winner"), "");
        // The par fallback is 1, not 0 like the other integer fields.
        par = GSONUtils.getIntOrDefault(jleaderboardRow.get("par"), 1);
        override = GSONUtils.getBooleanOrDefault(jleaderboardRow.get("override"), false);
        scorecardKey = GSONUtils.getStringOrDefault(jleaderboardRow.get("scorecard_key"), "");

        //setup our gson for later
        GsonBuilder builder = new GsonBuilder();
        // Maps Java field names to underscore JSON keys, so a field named holeScore would be read
        // from hole_score. This Gson is used only for round_score and player_scores below.
        builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        Gson gson = builder.create();

        //first we need to modify the disqualification reason
        if (disqualified && (!CommonHelpers.isEmpty(netTotal) || !CommonHelpers.isEmpty(totalScore))) {

            // This must run after netTotal and totalScore are read. netTotal wins over totalScore:
            // a disqualified row with net_total "A" and total_score "B" gets reason "A". The outer
            // test guarantees that one of the two branches assigns.
            if (!CommonHelpers.isEmpty(netTotal)) {
                disqualifiedReason = netTotal;
            } else if (!CommonHelpers.isEmpty(totalScore)) {
                disqualifiedReason = totalScore;
            }
        }


        //load the players from the player hash
        JsonArray jplayers = GSONUtils.getJsonArray(jleaderboardRow.get("player_hash"));
        // The lists and avatarURL are only set when player_hash has at least one entry; otherwise
        // all four stay null.
        if (jplayers != null && jplayers.size() > 0) {

            // Only the first entry supplies avatarURL. getAsJsonObject throws if an entry is not a
            // JSON object.
            avatarURL = GSONUtils.getStringOrDefault(jplayers.get(0).getAsJsonObject().get("avatar"), "");

            playerNames = new ArrayList<>();
            playerAvatarUrls = new ArrayList<>();
            players = new ArrayList<>();

            // Each entry appends at the same index to all three lists: entry i gives
            // playerNames[i], playerAvatarUrls[i] and players[i].
            for (JsonElement jplayer : jplayers) {

                String alias = GSONUtils.getStringOrDefault(jplayer.getAsJsonObject().get("name"), "");
                String avatar = GSONUtils.getStringOrDefault(jplayer.getAsJsonObject().get("avatar"), "");

                playerNames.add(alias);
                playerAvatarUrls.add(avatar);


                AbbreviatedUser auser = new AbbreviatedUser();
                auser.setAvatar(avatar);
                auser.setName(alias);
                players.add(auser);
            }
        }

        // The fallback "0" matches the field initializer.
        thru = GSONUtils.getStringOrDefault(jleaderboardRow.get("thru"), "0");

        // Each element goes through this same constructor, so nested rows get their own players,
        // rounds and scores. Depth is limited only by the JSON.
        JsonArray jmatchScores = GSONUtils.getJsonArray(jleaderboardRow.get("match_scores"));
        if (jmatchScores != null && jmatchScores.size() > 0) {

            matchScores = new ArrayList<>();

            for (int i = 0; i < jmatchScores.size(); i++) {

                matchScores.add(new TournamentLeaderboardScore(jmatchScores.get(i).getAsJsonObject()));
            }
        }

        // Built like matchScores; stays null when rounds is absent or empty.
        JsonArray jrounds = GSONUtils.getJsonArray(jleaderboardRow.get("rounds"));
        if (jrounds != null && jrounds.size() > 0) {

            rounds = new ArrayList<>();

            for (int i = 0; i < jrounds.size(); i++) {

                rounds.add(new TournamentLeaderboardScore(jrounds.get(i).getAsJsonObject()));
            }
        }


        // A missing key yields Java null and an explicit null yields JsonNull; both skip parsing
        // and keep the default instance.
        JsonElement round_score = jleaderboardRow.get("round_score");

        if (round_score != null && !(round_score instanceof JsonNull)) {

            // JsonTreeReader lets Gson bind an already parsed JsonElement tree without turning it
            // back into text.
            Object o = gson.fromJson(new JsonTreeReader(round_score), LeaderboardPlayerRoundScore.class);
            roundScore = CommonHelpers.typeOf(LeaderboardPlayerRoundScore.class).cast(o);
        }

        // Entries are appended in array order to the list created at the field declaration, so
        // repeated keys are not merged.
        JsonArray jplayerScores = GSONUtils.getJsonArray(jleaderboardRow.get("player_scores"));
        if (jplayerScores != null && jplayerScores.size() > 0) {

            for (int i = 0; i < jplayerScores.size(); i++) {

                JsonElement jplayerScore = jplayerScores.get(i);
                // A null element is not deserialized, and o is passed on as null.
                Object o = jplayerScore == null ? null : gson.fromJson(new JsonTreeReader(jplayerScore), LeaderboardPlayerRoundScore.class);
                playerScores.add(CommonHelpers.typeOf(LeaderboardPlayerRoundScore.class).cast(o));
            }
        }

    }


    /**
     * Returns 0 to report that no file descriptors are written to the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the read order in the Parcel constructor. Boxed numbers get a
     * presence byte: handicap 12.5 writes byte 1 then double 12.5, while null writes only byte 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.teamKey);
        dest.writeString(this.name);
        dest.writeString(this.teamName);
        if (this.handicap == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(this.handicap);
        }
        if (this.position == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.position);
        }
        dest.writeString(this.displayPosition);
        if (this.currentRoundNumber == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.currentRoundNumber);
        }
        dest.writeString(this.netTotal);
        dest.writeString(this.totalScore);
        dest.writeString(this.netRound);
        dest.writeString(this.thru);
        // Three-state encoding: null gives 0, true gives 1, false gives 2.
        dest.writeByte((byte) (this.disqualified == null ? 0 : this.disqualified ? 1 : 2));
        dest.writeByte((byte) (this.handicapScoring == null ? 0 : this.handicapScoring ? 1 : 2));
        dest.writeString(this.matchResult);
        dest.writeString(this.matchWinner);
        dest.writeString(this.matchWinnerKey);
        dest.writeString(this.displayName);
        dest.writeString(this.scorecardKey);
        dest.writeString(this.disqualifiedReason);
        // writeList writes each element by value; nested TournamentLeaderboardScore rows go
        // through this method recursively.
        dest.writeList(this.rounds);
        dest.writeList(this.players);
        dest.writeString(this.avatarURL);
        dest.writeInt(this.matchNumber);
        dest.writeList(this.matchScores);
        dest.writeList(this.playerNames);
        dest.writeList(this.playerAvatarUrls);
        dest.writeInt(this.par);
        // roundScore is written as a Parcelable and read back with readParcelable at the same
        // position.
        dest.writeParcelable(this.roundScore, flags);
        dest.writeList(this.playerScores);
        // Written last as 1 or 0; the reader treats any byte other than 1 as false.
        dest.writeByte((byte) (this.override ? 1 : 0));
    }

    /**
     * Mirrors writeToParcel field for field. Adding, removing or reordering a field on one side
     * without the other shifts every later read.
     */
    private TournamentLeaderboardScore(Parcel in) {
        this.teamKey = in.readString();
        this.name = in.readString();
        this.teamName = in.readString();
        // A 0 presence byte means no value follows, so no double is read.
        if (in.readByte() == 0) {
            this.handicap = null;
        } else {
            this.handicap = in.readDouble();
        }
        if (in.readByte() == 0) {
            this.position = null;
        } else {
            this.position = in.readInt();
        }
        this.displayPosition = in.readString();
        if (in.readByte() == 0) {
            this.currentRoundNumber = null;
        } else {
            this.currentRoundNumber = in.readInt();
        }
        this.netTotal = in.readString();
        this.totalScore = in.readString();
        this.netRound = in.readString();
        this.thru = in.readString();

        byte tmpDisqualified = in.readByte();
        // Decodes the three-state byte: 0 gives null, 1 gives true, and any other value gives
        // false.
        this.disqualified = tmpDisqualified == 0 ? null : tmpDisqualified == 1;


        byte tmpHandicapScoring = in.readByte();
        this.handicapScoring = tmpHandicapScoring == 0 ? null : tmpHandicapScoring == 1;

        this.matchResult = in.readString();
        this.matchWinner = in.readString();
        this.matchWinnerKey = in.readString();
        this.displayName = in.readString();
        this.scorecardKey = in.readString();
        this.disqualifiedReason = in.readString();
        // The class loader lets the Parcel find the CREATOR of each stored element class.
        this.rounds = in.readArrayList(TournamentLeaderboardScore.class.getClassLoader());
        this.players = in.readArrayList(AbbreviatedUser.class.getClassLoader());
        this.avatarURL = in.readString();
        this.matchNumber = in.readInt();
        this.matchScores = in.readArrayList(TournamentLeaderboardScore.class.getClassLoader());
        this.playerNames = in.readArrayList(String.class.getClassLoader());
        this.playerAvatarUrls = in.readArrayList(String.class.getClassLoader());
        this.par = in.readInt();
        // Must match the writeParcelable call in writeToParcel, which sits between par and
        // playerScores.
        this.roundScore = in.readParcelable(LeaderboardPlayerRoundScore.class.getClassLoader());
        this.playerScores = in.readArrayList(LeaderboardPlayerRoundScore.class.getClassLoader());
        // Any value other than 1 becomes false.
        this.override = in.readByte() == 1;
    }

    /**
     * Android finds this public static CREATOR by name; createFromParcel hands off to the private
     * Parcel constructor.
     */
    public static final Parcelable.Creator<TournamentLeaderboardScore> CREATOR = new Parcelable.Creator<TournamentLeaderboardScore>() {
        @Override
        public TournamentLeaderboardScore createFromParcel(Parcel source) {
            return new TournamentLeaderboardScore(source);
        }

        @Override
        public TournamentLeaderboardScore[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the Parcel fills in.
            return new TournamentLeaderboardScore[size];
        }
    };
}
