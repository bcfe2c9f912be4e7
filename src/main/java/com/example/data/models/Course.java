/*
 * Describes a golf facility (identity, postal address, contact links, hole counts, coordinates, an
 * optional precomputed distance, and lists of greens and events) and carries it between Android
 * components as a Parcelable. Display helpers build address strings from the address parts and a
 * geo: URI for navigation from those strings plus the country code. A distance helper gives miles,
 * either reusing the stored distance or computing one from the course coordinates to a given
 * position. writeToParcel and the private Parcel constructor share one field order: nullable
 * Floats pass through writeValue and readValue, and the two lists through ParcelableUtils.
 */
package com.example.data.models;

import android.location.Location;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.example.data.models.utils.ParcelableUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Course implements Parcelable {

    private String id;
    private String slug;
    private String name;
    private String address;
    private String address2;
    private String city;
    private String state;
    private String postal;
    private String countryCode;
    private String category;
    private String facilityType;
    private String scenario;
    private int numberOfExecutiveHoles;
    private int numberOfPar3Holes;
    private int numberOfRegulationHoles;
    private String website;
    private String workPhone;
    private String teeSheetUrl;
    private String foodAndBeveragePhone;
    private String calendarUrl;
    /**
     * Boxed so that null can mean no stored distance, in which case getFloatDistance computes one
     * from the coordinates.
     */
    private Float distance;
    private Float latitude;
    private Float longitude;
    private String igolfName;
    private String igolfId;
    /**
     * Defaults to false. writeToParcel unboxes it, so it must not be set to null before
     * parcelling.
     */
    private Boolean virtual = false;
    private List<CourseDetails> greens;
    private List<Event> events;

    public String getAddress() {
        return this.address;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCalendarUrl() {
        return calendarUrl;
    }

    public String getCategory() {
        return this.category;
    }

    public String getCity() {
        return this.city;
    }

    public String getCountryCode() {
        // A null code falls back to "USA", so getGoogleNavigationURI always has a country to
        // append.
        return countryCode == null ? "USA" : countryCode;
    }

    public List<CourseDetails> getCourses() {
        return greens;
    }

    public Float getDistance() {
        return this.distance;
    }

    public List<Event> getEvents() {
        return events;
    }

    public String getFacilityType() {
        return facilityType;
    }

    /**
     * Returns the stored distance unchanged when it is set. Otherwise latitude, longitude and both
     * arguments must be non-null, because they are unboxed. distanceBetween yields metres, which
     * are converted to miles: for example, 1609.34 m times 0.000621371 gives about 1.0.
     */
    public float getFloatDistance(Float pos_lat, Float pos_lng) {
        if (this.distance != null) {
            return this.distance;
        }
        float[] results = new float[1];
        Location.distanceBetween(this.latitude, this.longitude, pos_lat, pos_lng, results);
        // metres to miles
        return results[0] * 0.000621371f;
    }

    public String getFoodAndBeveragePhone() {
        return foodAndBeveragePhone;
    }

    /**
     * Checks run from fewest parts to most. For example, address "1 Main St", city "Springfield",
     * state "IL" and a null postal give "1 Main St, Springfield, IL", and a postal of "62701" is
     * appended after a single space. address2 is never included.
     */
    public String getFullAddress() {
        if ((this.address == null) && (this.city == null) && (this.state == null)) {
            return "";
        }
        if ((this.city == null) && (this.state == null)) {
            return this.address;
        }
        if (this.state == null) {
            return this.address + ", " + this.city;
        }
        if (this.postal == null) {
            return this.address + ", " + this.city + ", " + this.state;
        }
        return this.address + ", " + this.city + ", " + this.state + " " + this.postal;
    }

    public String getGoogleNavigationURI() {
        // A geo URI with 0,0 coordinates and a q parameter asks a map app to search for the text.
        // Uri.encode escapes the spaces and commas in, for example, "1 Main St, Springfield, IL
        // USA".
        return "geo:0,0?q=" + Uri.encode(getFullAddress() + " " + getCountryCode());
    }

    public List<CourseDetails> getGreens() {
        return greens;
    }

    public String getId() {
        return this.id;
    }

    public String getIgolfId() {
        return this.igolfId;
    }

    public String getIgolfName() {
        return this.igolfName;
    }

    public Float getLatitude() {
        return this.latitude;
    }

    /**
     * Uses the same cascade as getFullAddress but never appends the postal code, giving a shorter
     * line for lists.
     */
    public String getListAddress() {
        if ((this.address == null) && (this.city == null) && (this.state == null)) {
            return "";
        }
        if ((this.city == null) && (this.state == null)) {
            return this.address;
        }
        if (this.state == null) {
            return this.address + ", " + this.city;
        }
        return this.address + ", " + this.city + ", " + this.state;
    }

    public Location getLocation() {
        // The provider string only labels the Location. Latitude and longitude must be non-null,
        // since they are unboxed into the setters.
        Location l = new Location("coursefinder");
        l.setLatitude(this.latitude);
        l.setLongitude(this.longitude);

        return l;
    }

    public Float getLongitude() {
        return this.longitude;
    }

    public String getName() {
        return this.name;
    }

    public int getNumberOfExecutiveHoles() {
        return this.numberOfExecutiveHoles;
    }

    public int getNumberOfPar3Holes() {
        return this.numberOfPar3Holes;
    }

    public int getNumberOfRegulationHoles() {
        return this.numberOfRegulationHoles;
    }

    public String getPostal() {
        return postal;
    }

    public String getScenario() {
        return scenario;
    }

    public String getSlug() {
        return this.slug;
    }

    public String getState() {
        return this.state;
    }

    public String getTeeSheetUrl() {
        return teeSheetUrl;
    }

    public String getTextDistance(Float pos_lat, Float pos_lng) {
        // Locale.US keeps a dot as the decimal separator whatever the device locale. For example,
        // a distance of 1.0 gives "1.00".
        return String.format(Locale.US, "%.2f", getFloatDistance(pos_lat, pos_lng));
    }

    public String getWebsite() {
        return this.website;
    }

    public String getWorkPhone() {
        return this.workPhone;
    }

    public Boolean isVirtual() {
        return this.virtual;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setCalendarUrl(String calendarUrl) {
        this.calendarUrl = calendarUrl;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDistance(Float d) {
        this.distance = d;
    }

    public void setEvents(List<Event> events) {
        this.events = events;
    }

    public void setFacilityType(String facilityType) {
        this.facilityType = facilityType;
    }

    public void setFoodAndBeveragePhone(String foodAndBeveragePhone) {
        this.foodAndBeveragePhone = foodAndBeveragePhone;
    }

    public void setGreens(List<CourseDetails> greens) {
        this.greens = greens;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIgolfId(String igolfId) {
        this.igolfId = igolfId;
    }

    public void setIgolfName(String igolfName) {
        this.igolfName = igolfName;
    }

    public void setLatitude(Float latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Float longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumberOfExecutiveHoles(int numberOfExecutiveHoles) {
        this.numberOfExecutiveHoles = numberOfExecutiveHoles;
    }

    public void setNumberOfPar3Holes(int numberOfPar3Holes) {
        this.numberOfPar3Holes = numberOfPar3Holes;
    }

    public void setNumberOfRegulationHoles(int numberOfRegulationHoles) {
        this.numberOfRegulationHoles = numberOfRegulationHoles;
    }

    public void setPostal(String postal) {
        this.postal = postal;
    }

    public void setScenario(String scenario) {
        this.scenario = scenario;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTeeSheetUrl(String teeSheetUrl) {
        this.teeSheetUrl = teeSheetUrl;
    }

    public void setVirtual(Boolean virtual) {
        this.virtual = virtual;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setWorkPhone(String workPhone) {
        this.workPhone = workPhone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(slug);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(address2);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(postal);
        dest.writeString(countryCode);
        dest.writeString(category);
        dest.writeString(facilityType);
        dest.writeString(scenario);
        dest.writeInt(numberOfExecutiveHoles);
        dest.writeInt(numberOfPar3Holes);
        dest.writeInt(numberOfRegulationHoles);
        dest.writeString(website);
        dest.writeString(workPhone);
        dest.writeString(teeSheetUrl);
        dest.writeString(foodAndBeveragePhone);
        dest.writeString(calendarUrl);
        // writeValue tags each Float with its type and accepts null, so missing coordinates or a
        // missing distance survive the round trip.
        dest.writeValue(distance);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeString(igolfName);
        dest.writeString(igolfId);
        // Stored as one byte, 1 for true and 0 for false. The reader treats any non-zero byte as
        // true.
        dest.writeByte((byte) (virtual ? 1 : 0));
        // Both lists are handed to ParcelableUtils with the flags, and the Parcel constructor
        // reads them back last, in this same order.
        ParcelableUtils.write(dest, greens, flags);
        ParcelableUtils.write(dest, events, flags);
    }

    /**
     * greens starts as an empty list, while events stays null.
     */
    public Course() {
        greens = new ArrayList<>();
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them. Changing only one side would
     * misalign every later field.
     */
    private Course(Parcel in) {
        id = in.readString();
        slug = in.readString();
        name = in.readString();
        address = in.readString();
        address2 = in.readString();
        city = in.readString();
        state = in.readString();
        postal = in.readString();
        countryCode = in.readString();
        category = in.readString();
        facilityType = in.readString();
        scenario = in.readString();
        numberOfExecutiveHoles = in.readInt();
        numberOfPar3Holes = in.readInt();
        numberOfRegulationHoles = in.readInt();
        website = in.readString();
        workPhone = in.readString();
        teeSheetUrl = in.readString();
        foodAndBeveragePhone = in.readString();
        calendarUrl = in.readString();
        // readValue returns the boxed Float, or null when null was written, matching writeValue.
        distance = (Float) in.readValue(Float.class.getClassLoader());
        latitude = (Float) in.readValue(Float.class.getClassLoader());
        longitude = (Float) in.readValue(Float.class.getClassLoader());
        igolfName = in.readString();
        igolfId = in.readString();
        virtual = in.readByte() != 0;
        greens = ParcelableUtils.readParcelableList(in, CourseDetails.class.getClassLoader());
        events = ParcelableUtils.readParcelableList(in, CourseDetails.class.getClassLoader());
    }

    /**
     * Android finds this static field by name to rebuild a Course from a Parcel.
     */
    public static final Parcelable.Creator<Course> CREATOR = new Parcelable.Creator<Course>() {
        public Course createFromParcel(Parcel in) {
            return new Course(in);
        }

        public Course[] newArray(int size) {
            return new Course[size];
        }
    };
}
