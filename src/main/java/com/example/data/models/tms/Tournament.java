/*
 * Holds one tournament's data, derives display text and status from its rounds and facilities, and
 * copies itself through an Android Parcel. The status checks isActive, isFinished and
 * isScoringActive all read round states, so rounds must be set before they are called. The text
 * builders tournamentDate, getTournamentDetails and tournamentLocation read rounds, facilities and
 * startAt in the same way. writeToParcel and the private Parcel constructor form a pair that must
 * write and read the same fields in the same order.
 */
package com.example.data.models.tms;

import com.example.telvono.models.TournamentRound;
import kotlin.collections.CollectionsKt;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.data.models.Course;
import com.example.data.models.ExternalLink;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;

import org.joda.time.DateTime;

public class Tournament implements Parcelable {
    /**
     * Kept alongside the logo string but not written to the parcel, so an unparceled copy has it
     * null.
     */
    private URL logoURL;
    private String id;
    private String name;
    private String description;
    private String logo;
    private Integer numberOfPlayers;
    private Integer numberOfSignupPlayers;
    private Integer numberOfTeams;
    private Integer numberOfFlights;
    private Integer numberOfRounds;
    private Integer registeredTeams;
    /**
     * Nullable Booleans: writeToParcel stores each as one byte, 0 for null, 1 for true, 2 for
     * false.
     */
    private Boolean alreadyRegistered;
    private Boolean handicapScoring;
    private Boolean registrationClosed;
    private TournamentTeam team;
    private ArrayList<Course> facilities;
    /**
     * Round states "live" and "final" (any case) drive isActive, isFinished and isScoringActive;
     * tournamentDate reads only the first two rounds.
     */
    private ArrayList<TournamentRound> rounds;
    private String state;
    private String scoreBy;
    /**
     * Replaced in place by setLeaderboardSettings rather than reassigned.
     */
    private ArrayList<LeaderboardTypeSettings> leaderboardTypeSettings;
    private DateTime startAt;
    private DateTime registrationClosesAt;
    private String mainPlayerDefaultFlag;
    private String eventSiteUrl;
    private String eventSiteRegistrationUrl;
    private Boolean happeningNow;
    /**
     * Compared case-insensitively to "public" by isPublicPrivacy; null counts as not public.
     */
    private String privacy;
    private ArrayList<ExternalLink> externalLinks;
    private String tournamentKey;

    public Boolean getAlreadyRegistered() {
        return alreadyRegistered;
    }

    public String getDescription() {
        return description;
    }

    public String getEventSiteRegistrationUrl() {
        return eventSiteRegistrationUrl;
    }

    public String getEventSiteUrl() {
        return eventSiteUrl;
    }

    public ArrayList<ExternalLink> getExternalLinks() {
        return externalLinks;
    }

    public ArrayList<Course> getFacilities() {
        return facilities;
    }

    public Boolean getHandicapScoring() {
        return handicapScoring;
    }

    public Boolean getHappeningNow() {
        return happeningNow;
    }

    public String getId() {
        return id;
    }

    public ArrayList<LeaderboardTypeSettings> getLeaderboardSettings() {
        return leaderboardTypeSettings;
    }

    public String getLogo() {
        return logo;
    }

    public URL getLogoURL() {
        return logoURL;
    }

    public String getMainPlayerDefaultFlag() {
        return mainPlayerDefaultFlag;
    }

    public String getName() {
        return name;
    }

    public Integer getNumberOfFlights() {
        return numberOfFlights;
    }

    public Integer getNumberOfPlayers() {
        return numberOfPlayers;
    }

    public Integer getNumberOfRounds() {
        return numberOfRounds;
    }

    public Integer getNumberOfSignupPlayers() {
        return numberOfSignupPlayers;
    }

    public Integer getNumberOfTeams() {
        return numberOfTeams;
    }

    public String getPrivacy() {
        return privacy;
    }

    public Integer getRegisteredTeams() {
        return registeredTeams;
    }

    public Boolean getRegistrationClosed() {
        return registrationClosed;
    }

    public DateTime getRegistrationClosesAt() {
        return registrationClosesAt;
    }

    public ArrayList<TournamentRound> getRounds() {
        return rounds;
    }

    public String getScoreBy() {
        return scoreBy;
    }

    public DateTime getStartAt() {
        return startAt;
    }

    public String getState() {
        return state;
    }

    public TournamentTeam getTeam() {
        return team;
    }

    /**
     * Builds "<date> / <facility names>" for display. The date part is only attempted when startAt
     * is set, though tournamentDate may then print round dates instead. Facility names are joined
     * with ", " in list order, duplicates included; for example, no startAt and facilities North
     * and South gives "North, South". facilities must be non-null.
     */
    public String getTournamentDetails() {
        String dateAsString = (this.startAt != null) ? tournamentDate() : "";
        String facilityName = "";
        for (Course facility : facilities) {
            if (facilityName.isEmpty()) {
                facilityName = facility.getName();
            } else {
                facilityName = facilityName + ", " + facility.getName();
            }
        }

        // With a date but no facilities this yields the date followed by " / " and nothing after
        // it.
        return dateAsString.isEmpty()
                ? facilityName
                : dateAsString + " / " + facilityName;
    }

    public String getTournamentKey() {
        return tournamentKey;
    }

    /**
     * A "final" round also counts, so a fully finished tournament still reports active; an empty
     * round list gives false. Each round state must be non-null.
     */
    public boolean isActive() {
        // If ANY of the rounds are active, the tournament is active. Otherwise the tournament is NOT active yet
        return rounds.stream().anyMatch(r -> r.getState().equalsIgnoreCase("final") || r.getState().equalsIgnoreCase("live"));
    }

    public Boolean isAlreadyRegistered() {
        return alreadyRegistered;
    }

    /**
     * allMatch is true on an empty list, so a tournament with no rounds counts as finished; rounds
     * [final, live] give false.
     */
    public boolean isFinished() {
        // ALL rounds must be final for the tournament to be considered finished
        return rounds.stream().allMatch(r -> r.getState().equalsIgnoreCase("final"));
    }

    public boolean isPublicPrivacy() {
        return privacy != null && privacy.equalsIgnoreCase("public");
    }

    /**
     * True only while some round is live or final, not every round is final, and the team holds a
     * live scorecard key. Example: rounds [final, live] with a keyed team gives true; [final,
     * final] gives false because isFinished wins.
     */
    public boolean isScoringActive() {
        return team != null && team.getLiveScorecardKey() != null && isActive() && !isFinished();
    }

    /**
     * Counts distinct facility ids, so the same course listed twice counts once, and facilities
     * with a null id together count as one.
     */
    public int numberOfUniqueFacilities() {
        HashSet<String> facilityUniqes = new HashSet<>();
        facilities.forEach(facility -> facilityUniqes.add(facility.getId()));
        return facilityUniqes.size();
    }

    public void setAlreadyRegistered(Boolean alreadyRegistered) {
        this.alreadyRegistered = alreadyRegistered;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEventSiteRegistrationUrl(String eventSiteRegistrationUrl) {
        this.eventSiteRegistrationUrl = eventSiteRegistrationUrl;
    }

    public void setEventSiteUrl(String eventSiteUrl) {
        this.eventSiteUrl = eventSiteUrl;
    }

    public void setExternalLinks(ArrayList<ExternalLink> externalLinks) {
        this.externalLinks = externalLinks;
    }

    public void setFacilities(ArrayList<Course> facilities) {
        this.facilities = facilities;
    }

    public void setHandicapScoring(Boolean handicapScoring) {
        this.handicapScoring = handicapScoring;
    }

    public void setHappeningNow(Boolean happeningNow) {
        this.happeningNow = happeningNow;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Copies the given items into the existing list instead of keeping the caller's list, so later
     * changes to the argument do not reach this object. The field must already hold a list; the
     * no-arg constructor leaves it null.
     */
    public void setLeaderboardSettings(ArrayList<LeaderboardTypeSettings> leaderboardSettings) {
        this.leaderboardTypeSettings.clear();
        this.leaderboardTypeSettings.addAll(leaderboardSettings);
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setLogoURL(URL logoURL) {
        this.logoURL = logoURL;
    }

    public void setMainPlayerDefaultFlag(String mainPlayerDefaultFlag) {
        this.mainPlayerDefaultFlag = mainPlayerDefaultFlag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumberOfFlights(Integer numberOfFlights) {
        this.numberOfFlights = numberOfFlights;
    }

    public void setNumberOfPlayers(Integer numberOfPlayers) {
        this.numberOfPlayers = numberOfPlayers;
    }

    public void setNumberOfRounds(Integer numberOfRounds) {
        this.numberOfRounds = numberOfRounds;
    }

    public void setNumberOfSignupPlayers(Integer numberOfSignupPlayers) {
        this.numberOfSignupPlayers = numberOfSignupPlayers;
    }

    public void setNumberOfTeams(Integer numberOfTeams) {
        this.numberOfTeams = numberOfTeams;
    }

    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

    public void setRegisteredTeams(Integer registeredTeams) {
        this.registeredTeams = registeredTeams;
    }

    public void setRegistrationClosed(Boolean registrationClosed) {
        this.registrationClosed = registrationClosed;
    }

    public void setRegistrationClosesAt(DateTime registrationClosesAt) {
        this.registrationClosesAt = registrationClosesAt;
    }

    public void setRounds(ArrayList<TournamentRound> rounds) {
        this.rounds = rounds;
    }

    public void setScoreBy(String scoreBy) {
        this.scoreBy = scoreBy;
    }

    public void setStartAt(DateTime startAt) {
        this.startAt = startAt;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTeam(TournamentTeam team) {
        this.team = team;
    }

    public void setTournamentKey(String tournamentKey) {
        this.tournamentKey = tournamentKey;
    }

    /**
     * Formats the date span from the first two rounds' start times with the Joda pattern "MMMM d,
     * YYYY" (full month name, day, year). rounds must hold at least one element, because get(0)
     * throws on an empty list.
     */
    public String tournamentDate() {
        // Get the first round date
        TournamentRound firstRound = rounds.get(0);
        // getOrNull returns null when there is no second element, so a single-round tournament
        // drops to the fallback below.
        TournamentRound secondRound = (TournamentRound) CollectionsKt.getOrNull(rounds, 1);
        if (
                firstRound == null
                || secondRound == null
                || firstRound.getStartAt() == null
                || secondRound.getStartAt() == null) {
            // Fallback: the tournament's own startAt, or an empty string when that is null too.
            return this.getStartAt() != null ? this.getStartAt().toString("MMMM d, YYYY") : "";
        }

        String startAt = firstRound.getStartAt().toString("MMMM d, YYYY");
        String endAt = secondRound.getStartAt().toString("MMMM d, YYYY");

        // Two rounds on the same calendar day collapse to one date; otherwise the two formatted
        // dates are joined with " - ". Comparing formatted strings ignores the time of day.
        return startAt.equalsIgnoreCase(endAt) ?
                startAt :
                startAt + " - " + endAt;
    }

    /**
     * Shows the single course name when all facilities share one id, else the literal "Multiple
     * Courses". Zero facilities gives zero unique ids and therefore also "Multiple Courses"; a
     * list holding the same course twice gives its name.
     */
    public String tournamentLocation() {
        return numberOfUniqueFacilities() == 1
                ? facilities.get(0) != null ? facilities.get(0).getName() : ""
                : "Multiple Courses";
    }

    // PARCELABLE

    public static final Creator<Tournament> CREATOR = new Creator<Tournament>() {
        @Override
        public Tournament createFromParcel(Parcel in) {
            // Android calls this to rebuild each Tournament through the private constructor, which
            // reads fields in writeToParcel's order.
            return new Tournament(in);
        }

        @Override
        public Tournament[] newArray(int size) {
            return new Tournament[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the wire format: the private Parcel constructor reads exactly this
        // sequence, so any field added, removed or moved must change in both places. logoURL is
        // not written.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(logo);
        dest.writeString(state);
        dest.writeString(scoreBy);
        // Nullable Integers are written as a presence byte (0 for null, 1 for present) followed by
        // the int only when present, so null survives the round trip.
        if (numberOfPlayers == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(numberOfPlayers);
        }
        if (numberOfSignupPlayers == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(numberOfSignupPlayers);
        }
        if (numberOfTeams == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(numberOfTeams);
        }
        if (numberOfFlights == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(numberOfFlights);
        }
        if (numberOfRounds == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(numberOfRounds);
        }
        if (registeredTeams == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(registeredTeams);
        }
        // On reading, byte 0 (null) and byte 2 (false) both become false, so a null Boolean comes
        // back as false.
        dest.writeByte((byte) (alreadyRegistered == null ? 0 : alreadyRegistered ? 1 : 2));
        dest.writeByte((byte) (handicapScoring == null ? 0 : handicapScoring ? 1 : 2));
        dest.writeByte((byte) (registrationClosed == null ? 0 : registrationClosed ? 1 : 2));
        // Nested types must be Parcelable themselves; writeTypedList writes a null list in a form
        // that createTypedArrayList reads back as null.
        dest.writeParcelable(team, flags);
        dest.writeTypedList(facilities);
        dest.writeTypedList(rounds);
        dest.writeTypedList(leaderboardTypeSettings);
        // Joda DateTime is Serializable, so it travels through Java serialization; null is written
        // and read back as null.
        dest.writeSerializable(startAt);
        dest.writeSerializable(registrationClosesAt);
        dest.writeString(mainPlayerDefaultFlag);
        dest.writeString(eventSiteUrl);
        dest.writeString(eventSiteRegistrationUrl);
        dest.writeByte((byte)(happeningNow == null ? 0 : happeningNow ? 1 : 2));
        dest.writeString(privacy);

        // A null link list is written as an empty array, so the reader always gets a list, empty
        // rather than null.
        if (externalLinks != null) {
            dest.writeArray(externalLinks.toArray());
        } else {
            ArrayList<ExternalLink> extLinks = new ArrayList<>();
            dest.writeArray(extLinks.toArray());
        }

        dest.writeString(tournamentKey);
    }

    /**
     * Reads in writeToParcel's exact order; the encodings are described there.
     */
    private Tournament(Parcel in) {
        id = in.readString();
        name = in.readString();
        description = in.readString();
        logo = in.readString();
        state = in.readString();
        scoreBy = in.readString();
        if (in.readByte() == 0) {
            numberOfPlayers = null;
        } else {
            numberOfPlayers = in.readInt();
        }
        if (in.readByte() == 0) {
            numberOfSignupPlayers = null;
        } else {
            numberOfSignupPlayers = in.readInt();
        }
        if (in.readByte() == 0) {
            numberOfTeams = null;
        } else {
            numberOfTeams = in.readInt();
        }
        if (in.readByte() == 0) {
            numberOfFlights = null;
        } else {
            numberOfFlights = in.readInt();
        }
        if (in.readByte() == 0) {
            numberOfRounds = null;
        } else {
            numberOfRounds = in.readInt();
        }
        if (in.readByte() == 0) {
            registeredTeams = null;
        } else {
            registeredTeams = in.readInt();
        }
        byte tmpAlreadyRegistered = in.readByte();
        // Byte 1 maps to true; 0 (null) and 2 (false) both map to false.
        alreadyRegistered = tmpAlreadyRegistered != 0 && tmpAlreadyRegistered == 1;
        byte tmpHandicapScoring = in.readByte();
        handicapScoring = Boolean.FALSE;
        handicapScoring = tmpHandicapScoring != 0 && tmpHandicapScoring == 1;
        byte tmpRegistrationClosed = in.readByte();
        registrationClosed = tmpRegistrationClosed != 0 && tmpRegistrationClosed == 1;
        // Class loaders are passed so nested Parcelable types can be found while reading.
        team = in.readParcelable(TournamentTeam.class.getClassLoader());
        facilities = in.createTypedArrayList(Course.CREATOR);
        rounds = in.createTypedArrayList(TournamentRound.CREATOR);
        leaderboardTypeSettings = in.createTypedArrayList(LeaderboardTypeSettings.CREATOR);
        startAt = (DateTime) in.readSerializable();
        registrationClosesAt = (DateTime) in.readSerializable();
        mainPlayerDefaultFlag = in.readString();
        eventSiteUrl = in.readString();
        eventSiteRegistrationUrl = in.readString();
        byte tmpHappeningNow = in.readByte();
        happeningNow = tmpHappeningNow != 0 && tmpHappeningNow == 1;
        privacy = in.readString();
        // readArrayList returns an untyped list whose elements are the ExternalLink objects
        // written as an array.
        externalLinks = in.readArrayList(ExternalLink.class.getClassLoader());
        tournamentKey = in.readString();
    }

    /**
     * Leaves every field null, including the lists, for the setters to fill.
     */
    public Tournament() { }
}
