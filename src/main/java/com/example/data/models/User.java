/*
 * Holds one user's profile, account tokens, GHIN handicap data, statistics and active tournaments.
 * It is filled field by field through setters or by Gson, and can be passed between Android
 * components as a Parcelable. writeToParcel and the private Parcel constructor form a pair that
 * must handle the same fields in the same order. password, passwordConfirmation and image are not
 * written to the parcel, so a User rebuilt from a parcel has them null. The derived checks
 * hasAvatar, hasGhinNumber, hasRequiredGhinInfo and isTelvoNoUser only read fields and never
 * change them.
 */
package com.example.data.models;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.example.data.models.advancedscoring.AdvancedScoringAnalysis;
import com.example.data.models.tms.Tournament;
import com.example.data.models.utils.ParcelableUtils;

import java.util.ArrayList;

import org.joda.time.DateTime;

import com.google.gson.annotations.SerializedName;

public class User implements Parcelable {

    private String id;
    private String firstName;
    private String lastName;
    private String username;
    private String email;
    private String phone;
    private String address;
    private String city;
    private String state;
    private String postal;
    private String country;
    private DateTime createdAt;
    private String avatar;
    private String avatarRound;
    private String avatarUrl;
    private String authToken;
    private String password;
    private String passwordConfirmation;
    private Bitmap image;
    private String userClass;
    private String ghinNumber;
    /**
     * Gson fills this field from the JSON key ghin_golfer_record instead of from the field name.
     */
    @SerializedName("ghin_golfer_record")
    private GHINRecord ghinRecord;
    private AdvancedScoringAnalysis advancedStatistics;
    /**
     * These counters start at zero, so a User built by the no-arg constructor or by Gson without
     * these keys reports 0 rather than an unset value.
     */
    private int totalPoints = 0;
    private double totalCash = 0;
    private int roundCount = 0;
    private int friendCount = 0;
    private int checkinCount = 0;
    private boolean activeLiveScorecard;
    private String firebaseToken;
    private String telvonoToken;
    private ArrayList<Tournament> activeTournaments;
    private int totalCheckins;

    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<Tournament> getActiveTournaments() {
        return activeTournaments;
    }

    public String getAddress() {
        return address;
    }

    public AdvancedScoringAnalysis getAdvancedStatistics() {
        return advancedStatistics;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAvatarRound() {
        return avatarRound;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getCheckinCount() {
        return checkinCount;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public DateTime getCreatedAt() {
        return createdAt;
    }

    public String getEmail() {
        return email;
    }

    public String getFirebaseToken() {
        return firebaseToken;
    }

    public String getFirstName() {
        return firstName;
    }

    public int getFriendCount() {
        return friendCount;
    }

    /**
     * Falls back step by step: both names give "first last", a first name alone gives just that
     * name, and anything else gives the email. For example, firstName null and lastName "Lee"
     * returns the email, which may itself be null.
     */
    public String getFullName() {
        if (firstName != null && lastName != null) {
            return firstName + " " + lastName;
        } else if (firstName != null) {
            return firstName;
        }
        return email;
    }

    public String getGhinNumber() {
        return ghinNumber;
    }

    public GHINRecord getGhinRecord() {
        return ghinRecord;
    }

    public String getTelvonoToken() {
        return telvonoToken;
    }

    public String getId() {
        return id;
    }

    public Bitmap getImage() {
        return image;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPassword() {
        return password;
    }

    public String getPasswordConfirmation() {
        return passwordConfirmation;
    }

    public String getPhone() {
        return phone;
    }

    public String getPostal() {
        return postal;
    }

    public int getRoundCount() {
        return roundCount;
    }

    public String getState() {
        return state;
    }

    public double getTotalCash() {
        return totalCash;
    }

    public int getTotalCheckins() {
        return totalCheckins;
    }

    public int getTotalPoints() {
        return totalPoints;
    }

    public String getUserClass() {
        return userClass;
    }

    public String getUsername() {
        return username;
    }

    /**
     * An avatarUrl alone is enough to return true. Without one, avatarRound must be non-null and
     * contain neither marker string. For example, avatarUrl null and avatarRound ending in
     * "user_round.jpg" returns false.
     */
    public boolean hasAvatar() {
        return !(avatarUrl == null && (avatarRound == null || avatarRound.contains("mobile_round__old_")
                || avatarRound.contains("user_round.jpg")));
    }

    /**
     * A null number or the literal "0", in any case, counts as having no GHIN number, so "0"
     * returns false and "1234567" returns true.
     */
    public boolean hasGhinNumber() {
        return ghinNumber != null && !ghinNumber.equalsIgnoreCase("0");
    }

    /**
     * Needs both a usable GHIN number and a non-null golfer record. Whether that record is
     * complete is decided by GHINRecord.isValid.
     */
    public boolean hasRequiredGhinInfo() {
        return hasGhinNumber() && (ghinRecord != null && ghinRecord.isValid());
    }

    public boolean isActiveLiveScorecard() {
        return activeLiveScorecard;
    }

    /**
     * Compared case-insensitively, so "TelvoNo" also matches. A null userClass gives false.
     */
    public boolean isTelvoNoUser() {
        return userClass != null && userClass.equalsIgnoreCase("telvono");
    }

    public void setActiveLiveScorecard(boolean activeLiveScorecard) {
        this.activeLiveScorecard = activeLiveScorecard;
    }

    public void setActiveTournaments(ArrayList<Tournament> activeTournaments) {
        this.activeTournaments = activeTournaments;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAdvancedStatistics(AdvancedScoringAnalysis advancedStatistics) {
        this.advancedStatistics = advancedStatistics;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatarRound(String avatarRound) {
        this.avatarRound = avatarRound;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setCheckinCount(int checkinCount) {
        this.checkinCount = checkinCount;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCreatedAt(DateTime createdAt) {
        this.createdAt = createdAt;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirebaseToken(String firebaseToken) {
        this.firebaseToken = firebaseToken;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFriendCount(int friendCount) {
        this.friendCount = friendCount;
    }

    public void setGhinNumber(String ghinNumber) {
        this.ghinNumber = ghinNumber;
    }

    public void setGhinRecord(GHINRecord ghinRecord) {
        this.ghinRecord = ghinRecord;
    }

    public void setTelvonoToken(String telvonoToken) {
        this.telvonoToken = telvonoToken;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPasswordConfirmation(String passwordConfirmation) {
        this.passwordConfirmation = passwordConfirmation;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPostal(String postal) {
        this.postal = postal;
    }

    public void setRoundCount(int roundCount) {
        this.roundCount = roundCount;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTotalCash(double totalCash) {
        this.totalCash = totalCash;
    }

    public void setTotalCheckins(int totalCheckins) {
        this.totalCheckins = totalCheckins;
    }

    public void setTotalPoints(int totalPoints) {
        this.totalPoints = totalPoints;
    }

    public void setUserClass(String userClass) {
        this.userClass = userClass;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * The order of writes here is the wire format. Every field must be read back in the same
     * position by the Parcel constructor, or the later reads pick up the wrong values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(username);
        dest.writeString(email);
        dest.writeString(phone);
        dest.writeString(address);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(postal);
        dest.writeString(country);
        // DateTime goes through Java serialization and is cast back from readSerializable on the
        // read side.
        dest.writeSerializable(createdAt);
        dest.writeString(avatar);
        dest.writeString(avatarRound);
        dest.writeString(avatarUrl);
        dest.writeString(authToken);
        dest.writeString(userClass);
        dest.writeString(ghinNumber);
        // The nested record and advancedStatistics go through ParcelableUtils, so the read side
        // must use the matching ParcelableUtils.readParcelable at the same position.
        ParcelableUtils.write(dest, ghinRecord, flags);
        dest.writeInt(totalPoints);
        dest.writeDouble(totalCash);
        dest.writeInt(roundCount);
        dest.writeInt(friendCount);
        dest.writeInt(checkinCount);
        // The boolean is written through ParcelableUtils and must be read back with
        // ParcelableUtils.readBoolean.
        ParcelableUtils.write(dest, activeLiveScorecard);
        dest.writeString(firebaseToken);
        dest.writeString(telvonoToken);
        ParcelableUtils.write(dest, advancedStatistics, flags);
        // activeTournaments is written as a generic list. The read side restores it with
        // Tournament's class loader.
        dest.writeList(activeTournaments);
        dest.writeInt(totalCheckins);
    }

    /**
     * Android finds this public static CREATOR field by name when it unparcels a User.
     * createFromParcel hands the parcel to the private constructor.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    /**
     * A no-arg constructor, needed for building a User with setters or by Gson.
     */
    public User() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Adding a field means adding
     * it at the same position in both methods.
     */
    private User(Parcel in) {
        id = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        username = in.readString();
        email = in.readString();
        phone = in.readString();
        address = in.readString();
        city = in.readString();
        state = in.readString();
        postal = in.readString();
        country = in.readString();
        createdAt = (DateTime) in.readSerializable();
        avatar = in.readString();
        avatarRound = in.readString();
        avatarUrl = in.readString();
        authToken = in.readString();
        userClass = in.readString();
        ghinNumber = in.readString();
        ghinRecord = ParcelableUtils.readParcelable(in, GHINRecord.class.getClassLoader());
        totalPoints = in.readInt();
        totalCash = in.readDouble();
        roundCount = in.readInt();
        friendCount = in.readInt();
        checkinCount = in.readInt();
        activeLiveScorecard = ParcelableUtils.readBoolean(in);
        firebaseToken = in.readString();
        telvonoToken = in.readString();
        advancedStatistics = ParcelableUtils.readParcelable
                (in, AdvancedScoringAnalysis.class.getClassLoader());
        // The class loader passed here is used to rebuild the Tournament elements that writeList
        // stored.
        activeTournaments = in.readArrayList(Tournament.class.getClassLoader());
        totalCheckins = in.readInt();
    }
}
