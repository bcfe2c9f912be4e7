/*
 * Event record with an id, name, position, radius, description and logo, made parcelable so it can
 * pass between Android components. Coordinates and radius are boxed Floats written with writeValue
 * and read with readValue, so a null in any of them survives the parcel round trip. getLocation
 * turns the stored latitude and longitude into an Android Location.
 */
package com.example.data.models;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

public class Event  implements Parcelable  {

    public Event() {
    }

    /**
     * Reads in writeToParcel's order: id, name, latitude, longitude, radius, description, logo.
     */
    private Event(Parcel in) {
        id = in.readString();
        name = in.readString();
        // readValue returns an Object that may be null, hence the cast to Float instead of
        // readFloat.
        latitude = (Float) in.readValue(Float.class.getClassLoader());
        longitude = (Float) in.readValue(Float.class.getClassLoader());
        radius = (Float) in.readValue(Float.class.getClassLoader());
        description = in.readString();
        logo = in.readString();
    }

    public static final Creator<Event> CREATOR = new Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel in) {
            return new Event(in);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };

    private String id;
    private String name;
    private Float latitude;
    private Float longitude;
    private Float radius;
    private String description;
    private String logo;

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public Float getLatitude() {
        return latitude;
    }

    /**
     * Builds a fresh Location on each call under the provider name "courseapp", so changing the
     * returned object leaves this event untouched; the Float values are unboxed and widened to
     * double for the setters.
     */
    public Location getLocation() {
        Location tmpLoc = new Location("courseapp");
        tmpLoc.setLatitude(latitude);
        tmpLoc.setLongitude(longitude);
        return tmpLoc;
    }

    public String getLogo() {
        return logo;
    }

    public Float getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public Float getRadius() {
        return radius;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLatitude(Float latitude) {
        this.latitude = latitude;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setLongitude(Float longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRadius(Float radius) {
        this.radius = radius;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeValue(radius);
        dest.writeString(description);
        dest.writeString(logo);
    }
}
