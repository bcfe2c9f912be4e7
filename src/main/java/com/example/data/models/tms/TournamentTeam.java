/*
 * Holds one tournament team's contact details, handicap, tee preference, disqualification flag,
 * live-scorecard round data, players and flights, and moves it out in two ways. buildParameters
 * turns the players into a JsonObject and lifts the main contact's name, email and phone to the
 * top level. writeToParcel and the private Parcel constructor copy the fields across an Android
 * Parcel in one fixed order, so a field added, removed or moved in one must change the same way in
 * the other. Getters return the stored lists themselves, so a caller that changes one changes the
 * team.
 */
package com.example.data.models.tms;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.data.models.LiveScorecard;

import java.util.ArrayList;

import com.google.gson.JsonArray;
import com.example.telvono.models.TournamentPlayer;
import com.google.gson.JsonObject;

public class TournamentTeam implements Parcelable {

  private String id;
  private String name;
  private String contactName;
  private String email;
  private String phone;
  private String entryCode;
  private Double handicap = 0.0;
  private Integer adjustedHandicap = 0;
  /**
   * Built once at construction from adjustedHandicap's starting value 0, so it begins as " (0)";
   * setAdjustedHandicap does not update it, and only setHandicapDescription or a Parcel read
   * replaces it.
   */
  private String handicapDescription =
      " (" + adjustedHandicap + ")";
  private String teePreference = "default";
  private Boolean disqualified = false;
  private String message;
  private String liveScorecardKey;
  private int liveScorecardRoundNumber = 1;
  public ArrayList<TournamentPlayer> players = new ArrayList<>();
  private String liveScorecardRoundName = "";
  private ArrayList<TournamentFlight> flights = new ArrayList<>();
  /**
   * Not written to the Parcel, so a team rebuilt from a Parcel keeps this empty initial list.
   */
  private ArrayList<LiveScorecard> liveTournamentScorecards = new ArrayList<>();

  public JsonObject buildParameters() {
    JsonObject parameters = new JsonObject();
    JsonArray playerArray = new JsonArray();
    for (TournamentPlayer player : players) {
      // A player whose first or last name is null is skipped entirely: it adds nothing to
      // "players" and supplies no contact fields.
      if (player.getFirstName() != null && player.getLastName() != null) {
        // addProperty replaces an existing key, so with two main contacts the later one in list
        // order wins; with none, contact_name, email and phone are left out. Team fields such as
        // id, name and handicap are never added.
        if (player.getMainContact()) {
          parameters.addProperty("contact_name", player.getFullName());
          parameters.addProperty("email", player.getEmail());
          parameters.addProperty("phone", player.getPhone());
        }
        playerArray.add(player.buildParameters());
      }
    }
    // An empty list, or one with only unnamed players, still yields an empty "players" array.
    parameters.add("players", playerArray);
    return parameters;
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Reads in the private constructor must follow this exact order. Nullable handicap and
   * adjustedHandicap each get a presence byte first, 0 for null and 1 for a value, because
   * writeDouble and writeInt take primitives.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.id);
    dest.writeString(this.name);
    dest.writeString(this.contactName);
    dest.writeString(this.email);
    dest.writeString(this.phone);
    dest.writeString(this.entryCode);
    if (this.handicap == null) {
      dest.writeByte((byte) (0));
    } else {
      dest.writeByte((byte) (1));
      dest.writeDouble(this.handicap);
    }
    if (this.adjustedHandicap == null) {
      dest.writeByte((byte) (0));
    } else {
      dest.writeByte((byte) (1));
      dest.writeInt(this.adjustedHandicap);
    }
    dest.writeString(this.handicapDescription);
    dest.writeString(this.teePreference);
    // 0 = null, 1 = true, 2 = false
    dest.writeByte((byte) (this.disqualified == null ? 0 : this.disqualified ? 1 : 2));
    dest.writeString(this.message);
    dest.writeString(this.liveScorecardKey);
    dest.writeInt(this.liveScorecardRoundNumber);
    // Written as typed lists so the constructor can rebuild players and flights through each
    // type's CREATOR.
    dest.writeTypedList(this.players);
    dest.writeString(this.liveScorecardRoundName);
    dest.writeTypedList(this.flights);
  }

  public TournamentTeam() {

  }

  /**
   * Field initializers run before this body, and each parceled field is then overwritten from the
   * Parcel.
   */
  private TournamentTeam(Parcel in) {
    this.id = in.readString();
    this.name = in.readString();
    this.contactName = in.readString();
    this.email = in.readString();
    this.phone = in.readString();
    this.entryCode = in.readString();
    if (in.readByte() == 0) {
      this.handicap = null;
    } else {
      this.handicap = in.readDouble();
    }
    if (in.readByte() == 0) {
      this.adjustedHandicap = null;
    } else {
      this.adjustedHandicap = in.readInt();
    }
    this.handicapDescription = in.readString();
    this.teePreference = in.readString();
    byte tmpDisqualified = in.readByte();
    // Decodes the three-state byte: 0 gives null, 1 gives true, and any other value, normally 2,
    // gives false.
    this.disqualified = tmpDisqualified == 0 ? null : tmpDisqualified == 1;
    this.message = in.readString();
    this.liveScorecardKey = in.readString();
    this.liveScorecardRoundNumber = in.readInt();
    this.players = in.createTypedArrayList(TournamentPlayer.CREATOR);
    this.liveScorecardRoundName = in.readString();
    this.flights = in.createTypedArrayList(TournamentFlight.CREATOR);
  }

  /**
   * Used by Parcel readers such as createTypedArrayList to rebuild teams; newArray only allocates
   * an array of nulls of the given size.
   */
  public static final Creator<TournamentTeam> CREATOR = new Creator<TournamentTeam>() {
    @Override public TournamentTeam createFromParcel(Parcel source) {
      return new TournamentTeam(source);
    }

    @Override public TournamentTeam[] newArray(int size) {
      return new TournamentTeam[size];
    }
  };

  public Integer getAdjustedHandicap() {
    return adjustedHandicap;
  }

  public String getContactName() {
    return contactName;
  }

  public Boolean getDisqualified() {
    return disqualified;
  }

  public String getEmail() {
    return email;
  }

  public String getEntryCode() {
    return entryCode;
  }

  /**
   * Builds a new list of flight ids in flight order; with no flights it returns an empty list, and
   * changing the result does not alter the team.
   */
  public ArrayList<String> getFlightKeys() {
    ArrayList<String> flightKeys = new ArrayList<>();
    for (TournamentFlight flight : flights) {
      flightKeys.add(flight.getId());
    }
    return flightKeys;
  }

  public ArrayList<TournamentFlight> getFlights() {
    return flights;
  }

  public Double getHandicap() {
    return handicap;
  }

  public String getHandicapDescription() {
    return handicapDescription;
  }

  public String getId() {
    return id;
  }

  public String getLiveScorecardKey() {
    return liveScorecardKey;
  }

  public String getLiveScorecardRoundName() {
    return liveScorecardRoundName;
  }

  public int getLiveScorecardRoundNumber() {
    return liveScorecardRoundNumber;
  }

  public ArrayList<LiveScorecard> getLiveTournamentScorecards() {
    return liveTournamentScorecards;
  }

  public String getMessage() {
    return message;
  }

  public String getName() {
    return name;
  }

  public String getPhone() {
    return phone;
  }

  /**
   * The same list is also reachable through the public players field, and buildParameters reads
   * whatever it holds at the moment it is called.
   */
  public ArrayList<TournamentPlayer> getPlayers() {
    return players;
  }

  public String getTeePreference() {
    return teePreference;
  }

  public void setAdjustedHandicap(Integer adjustedHandicap) {
    this.adjustedHandicap = adjustedHandicap;
  }

  public void setContactName(String contactName) {
    this.contactName = contactName;
  }

  public void setDisqualified(Boolean disqualified) {
    this.disqualified = disqualified;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public void setEntryCode(String entryCode) {
    this.entryCode = entryCode;
  }

  public void setHandicap(Double handicap) {
    this.handicap = handicap;
  }

  public void setHandicapDescription(String handicapDescription) {
    this.handicapDescription = handicapDescription;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setLiveScorecardKey(String liveScorecardKey) {
    this.liveScorecardKey = liveScorecardKey;
  }

  public void setLiveScorecardRoundName(String liveScorecardRoundName) {
    this.liveScorecardRoundName = liveScorecardRoundName;
  }

  public void setLiveScorecardRoundNumber(int liveScorecardRoundNumber) {
    this.liveScorecardRoundNumber = liveScorecardRoundNumber;
  }

  public void setLiveTournamentScorecards(
      ArrayList<LiveScorecard> liveTournamentScorecards) {
    this.liveTournamentScorecards = liveTournamentScorecards;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  /**
   * Stores the given reference without copying it, so the caller and the team share one list and
   * see each other's changes.
   */
  public void setPlayers(ArrayList<TournamentPlayer> players) {
    this.players = players;
  }

  public void setTeePreference(String teePreference) {
    this.teePreference = teePreference;
  }
}
