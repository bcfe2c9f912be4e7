/*
 * Parcelable record for a GHIN number with an active flag, association, club and service ids and
 * their names, first and last name, and an error string. isValid folds these into one check. The
 * Parcel constructor reads fields in the order that writeToParcel writes them.
 */
package com.example.data.models;

import android.os.Parcel;
import android.os.Parcelable;

public class GHINRecord implements Parcelable {
    private int ghinNumber;
    private boolean active;
    private int assoc;
    private String assocName;
    private int club;
    private String clubName;
    private String firstName;
    private String lastName;
    private int service;
    private String serviceName;
    private String error;

    public boolean isActive() {
        return active;
    }
    public int getAssoc() {
        return assoc;
    }
    public String getAssocName() {
        return assocName;
    }
    public int getClub() {
        return club;
    }
    public String getClubName() {
        return clubName;
    }
    public String getError() {
        return error;
    }
    public String getFirstName() {
        return firstName;
    }
    public int getGhinNumber() {
        return ghinNumber;
    }
    public String getLastName() {
        return lastName;
    }
    public int getService() {
        return service;
    }
    public String getServiceName() {
        return serviceName;
    }

    /**
     * True only when no error is set, the record is active, both names are non-null and ghinNumber
     * is positive. For example, an active record with names and ghinNumber 12345 but error "not
     * found" is invalid. Empty names still pass, because only null is checked.
     */
    public boolean isValid(){
        return error == null && active && firstName != null && lastName != null && ghinNumber > 0;
    }
    public void setActive(boolean active) {
        this.active = active;
    }
    public void setAssoc(int assoc) {
        this.assoc = assoc;
    }
    public void setAssocName(String assocName) {
        this.assocName = assocName;
    }
    public void setClub(int club) {
        this.club = club;
    }
    public void setClubName(String clubName) {
        this.clubName = clubName;
    }
    public void setError(String error) {
        this.error = error;
    }
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }
    public void setGhinNumber(int ghinNumber) {
        this.ghinNumber = ghinNumber;
    }
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
    public void setService(int service) {
        this.service = service;
    }
    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is number, active byte, assoc, assocName, club, clubName, first name, last name,
     * service, serviceName, error; the private constructor must match this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ghinNumber);
        // Stored as one byte, 1 for true and 0 for false; reading treats any nonzero byte as true.
        dest.writeByte(this.active ? (byte) 1 : (byte) 0);
        dest.writeInt(this.assoc);
        dest.writeString(this.assocName);
        dest.writeInt(this.club);
        dest.writeString(this.clubName);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeInt(this.service);
        dest.writeString(this.serviceName);
        dest.writeString(this.error);
    }

    /**
     * Leaves the ints at 0 and active false, so a fresh record fails isValid until it is filled.
     */
    public GHINRecord() {
    }

    private GHINRecord(Parcel in) {
        this.ghinNumber = in.readInt();
        this.active = in.readByte() != 0;
        this.assoc = in.readInt();
        this.assocName = in.readString();
        this.club = in.readInt();
        this.clubName = in.readString();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.service = in.readInt();
        this.serviceName = in.readString();
        this.error = in.readString();
    }

    public static final Parcelable.Creator<GHINRecord> CREATOR = new Parcelable.Creator<GHINRecord>() {
        @Override
        public GHINRecord createFromParcel(Parcel source) {
            return new GHINRecord(source);
        }

        @Override
        public GHINRecord[] newArray(int size) {
            return new GHINRecord[size];
        }
    };
}
