/*
 * Represents one tournament leaderboard, built from a JSON object with "id", "attributes" and
 * "relationships" members, or restored from an Android Parcel. The JSON constructor fills either
 * the skins list or the scores list depending on the leaderboard's name. It takes the settings key
 * and flight key from related objects. Field defaults cover values the JSON never sets, such as
 * numberOfPlayers and points. writeToParcel and the private Parcel constructor must keep the same
 * field order.
 */
package com.example.data.models.tms;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.joda.time.DateTime;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

public class TournamentLeaderboard implements Parcelable {
    private String id;
    /**
     * This default only survives the no-arg constructor; the JSON constructor overwrites it, with
     * an empty string when "name" is absent.
     */
    private String name = "Leaderboard";
    private String leaderboardSettingsKey = "";
    /**
     * Defaults to the construction time and stays that way when the JSON lacks "refreshed-at" or
     * it is empty.
     */
    private DateTime refreshedAt = new DateTime();
    private Boolean points = false;
    /**
     * Not read from JSON, so JSON-built leaderboards report 4 until set.
     */
    private int numberOfPlayers = 4;
    private String tournamentFlightKey = "";
    private String scoringSystem = "";
    private String type = "";

    private ArrayList<TournamentLeaderboardScore> scores = new ArrayList<>();
    private ArrayList<TournamentLeaderboardSkin> skins = new ArrayList<>();

    /**
     * Returns an empty string when the key is absent or getAsString throws, as it does for a JSON
     * null or a nested object. Numbers come back as their text, so an id of 7 yields "7".
     */
    private String getStringFromJson(String key, JsonObject object) {
        if (object.get(key) != null) {
            try {
                return object.get(key).getAsString();
            } catch (Exception e) {
                return "";
            }
        }
        return "";
    }

    public String getId() {
        return id;
    }

    public String getLeaderboardSettingsKey() {
        return leaderboardSettingsKey;
    }

    public String getName() {
        return name;
    }

    public int getNumberOfPlayers() {
        return numberOfPlayers;
    }

    public Boolean getPoints() {
        return points;
    }

    public DateTime getRefreshedAt() {
        return refreshedAt;
    }

    public ArrayList<TournamentLeaderboardScore> getScores() {
        return scores;
    }

    public String getScoringSystem() {
        return scoringSystem;
    }

    public ArrayList<TournamentLeaderboardSkin> getSkins() {
        return skins;
    }

    public String getTournamentFlightKey() {
        return tournamentFlightKey;
    }

    public String getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLeaderboardSettingsKey(String leaderboardSettingsKey) {
        this.leaderboardSettingsKey = leaderboardSettingsKey;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumberOfPlayers(int numberOfPlayers) {
        this.numberOfPlayers = numberOfPlayers;
    }

    public void setPoints(Boolean points) {
        this.points = points;
    }

    public void setRefreshedAt(DateTime refreshedAt) {
        this.refreshedAt = refreshedAt;
    }

    public void setScores(ArrayList<TournamentLeaderboardScore> scores) {
        this.scores = scores;
    }

    public void setScoringSystem(String scoringSystem) {
        this.scoringSystem = scoringSystem;
    }

    public void setSkins(ArrayList<TournamentLeaderboardSkin> skins) {
        this.skins = skins;
    }

    public void setTournamentFlightKey(String tournamentFlightKey) {
        this.tournamentFlightKey = tournamentFlightKey;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here must match the private Parcel constructor exactly.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(scoringSystem);
        dest.writeString(type);
        dest.writeString(leaderboardSettingsKey);
        // Nullable points use one byte: 0 null, 1 true, 2 false; the reader maps each back,
        // keeping null.
        dest.writeByte((byte) (points == null ? 0 : points ? 1 : 2));
        dest.writeInt(numberOfPlayers);
        dest.writeString(tournamentFlightKey);
        dest.writeTypedList(scores);
        dest.writeTypedList(skins);
        dest.writeSerializable(refreshedAt);
    }

    /**
     * Expects "attributes" and "relationships" objects; if either is missing, get returns null and
     * the getAsJsonObject call throws. Only the id and the string attributes go through the
     * lenient helper.
     */
    public TournamentLeaderboard(JsonObject object) {
        id = getStringFromJson("id", object);

        JsonObject attributes = object.get("attributes").getAsJsonObject();
        name = getStringFromJson("name", attributes);
        scoringSystem = getStringFromJson("scoring-system", attributes);
        type = getStringFromJson("type", attributes);

        // Refreshed at string to DateTime
        String refreshString = getStringFromJson("refreshed-at", attributes);

        // Only build the DateTime object if it is actually a DateTime string
        if (!refreshString.isEmpty()) {
            // DateTime.parse expects an ISO 8601 string and throws on other text.
            refreshedAt = DateTime.parse(refreshString);
        }

        // Skins leaderboards carry their scores in "scores-abbrev" instead of "scores"
        if (name.contains("Skins")) {
            // The "Skins" check is case-sensitive, so a name of "skins" takes the scores branch.
            // Elements that are not JSON objects are skipped here.
            JsonArray scoreAbbrev = attributes.get("scores-abbrev").getAsJsonArray();
            if (scoreAbbrev.size() > 0) {
                for (int i = 0; i < scoreAbbrev.size(); i++) {
                    if (!(scoreAbbrev.get(i) instanceof JsonObject)) continue;
                    skins.add(new TournamentLeaderboardSkin(scoreAbbrev.get(i).getAsJsonObject()));
                }
            }
        } else {
            // Every element here must be a JSON object; any other element throws in
            // getAsJsonObject.
            JsonArray scoreSet = attributes.get("scores").getAsJsonArray();
            if (scoreSet.size() > 0) {
                for (int i = 0; i < scoreSet.size(); i++) {
                    scores.add(new TournamentLeaderboardScore(scoreSet.get(i).getAsJsonObject()));
                }
            }
        }

        // The leaderboard-type-setting relation must carry a data object; its id becomes
        // leaderboardSettingsKey.
        JsonObject relationships = object.get("relationships").getAsJsonObject();
        JsonObject leaderboardType = relationships.get("leaderboard-type-setting").getAsJsonObject();
        JsonObject leaderboardTypeData = leaderboardType.get("data").getAsJsonObject();
        leaderboardSettingsKey = getStringFromJson("id", leaderboardTypeData);
        JsonObject leaderboardFlight = relationships.get("tournament-flight").getAsJsonObject();
        // A flight relation whose data is JSON null means no flight, leaving tournamentFlightKey
        // as its empty default.
        if (!(leaderboardFlight.get("data") instanceof JsonNull)) {
            JsonObject leaderboardFlightData = leaderboardFlight.get("data").getAsJsonObject();
            tournamentFlightKey = getStringFromJson("id", leaderboardFlightData);
        }
    }

    /**
     * Keeps all field defaults, with id left null.
     */
    public TournamentLeaderboard() {

    }

    public static final Creator<TournamentLeaderboard> CREATOR = new Creator<TournamentLeaderboard>() {
        @Override
        public TournamentLeaderboard createFromParcel(Parcel in) {
            // Rebuilds from a parcel through the private constructor.
            return new TournamentLeaderboard(in);
        }

        @Override
        public TournamentLeaderboard[] newArray(int size) {
            return new TournamentLeaderboard[size];
        }
    };

    private TournamentLeaderboard(Parcel in) {
        id = in.readString();
        name = in.readString();
        scoringSystem = in.readString();
        type = in.readString();
        leaderboardSettingsKey = in.readString();
        byte tmpPoints = in.readByte();
        // A 0 byte restores null here, so the three-state value round-trips intact.
        points = tmpPoints == 0 ? null : tmpPoints == 1;
        numberOfPlayers = in.readInt();
        tournamentFlightKey = in.readString();
        // Nested scores and skins are rebuilt with their own CREATORs, in the order they were
        // written.
        scores = in.createTypedArrayList(TournamentLeaderboardScore.CREATOR);
        skins = in.createTypedArrayList(TournamentLeaderboardSkin.CREATOR);
        refreshedAt = (DateTime) in.readSerializable();
    }
}
