/*
 * Stores one hole's number with its front, center and back latitude/longitude pairs. Each point
 * can be returned as a new android Location, and the whole record flattens into a Parcel as one
 * int followed by six doubles.
 */
package com.example.data.models.igolf;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

public class HoleGPSDetails implements Parcelable {
    
    public static final Parcelable.Creator<HoleGPSDetails> CREATOR
    = new Parcelable.Creator<HoleGPSDetails>() {
        public HoleGPSDetails createFromParcel(Parcel in) {
            return new HoleGPSDetails(in);
        }

        public HoleGPSDetails[] newArray(int size) {
            return new HoleGPSDetails[size];
        }
    };
    
    /**
     * Compared by CourseGPSDetails.getHoleGPS against the requested number when it locates a hole.
     */
    private int holeNumber;
    
    private double frontLat;
    private double frontLon;
    
    private double centerLat;
    private double centerLon;
    
    private double backLat;
    private double backLon;
    
    public HoleGPSDetails() { }
    
    /**
     * Reads in the exact order writeToParcel writes: holeNumber, then the front, center and back
     * pairs, each latitude before its longitude.
     */
    private HoleGPSDetails(Parcel parcel) {
        holeNumber = parcel.readInt();
        frontLat = parcel.readDouble();
        frontLon = parcel.readDouble();
        centerLat = parcel.readDouble();
        centerLon = parcel.readDouble();
        backLat = parcel.readDouble();
        backLon = parcel.readDouble();
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    /**
     * Builds a fresh Location with an empty provider name on every call, so a caller can change it
     * without affecting this object. Only latitude and longitude are set; other Location fields
     * keep their defaults.
     */
    public Location getBack() {
        Location location = new Location("");
        location.setLatitude(backLat);
        location.setLongitude(backLon);
        
        return location;
    }
    
    public double getBackLat() {
        return backLat;
    }
    
    public double getBackLon() {
        return backLon;
    }
    
    /**
     * Same construction as getBack, using the center pair.
     */
    public Location getCenter() {
        Location location = new Location("");
        location.setLatitude(centerLat);
        location.setLongitude(centerLon);
        
        return location;
    }
    
    public double getCenterLat() {
        return centerLat;
    }
    
    public double getCenterLon() {
        return centerLon;
    }
    
    /**
     * Same construction as getBack, using the front pair.
     */
    public Location getFront() {
        Location location = new Location("");
        location.setLatitude(frontLat);
        location.setLongitude(frontLon);
        
        return location;
    }
    
    public double getFrontLat() {
        return frontLat;
    }
    
    public double getFrontLon() {
        return frontLon;
    }
    
    public int getHoleNumber() {
        return holeNumber;
    }
    
    public void setBackLat(double backLat) {
        this.backLat = backLat;
    }
    
    public void setBackLon(double backLon) {
        this.backLon = backLon;
    }
    
    public void setCenterLat(double centerLat) {
        this.centerLat = centerLat;
    }
    
    public void setCenterLon(double centerLon) {
        this.centerLon = centerLon;
    }
    
    public void setFrontLat(double frontLat) {
        this.frontLat = frontLat;
    }
    
    public void setFrontLon(double frontLon) {
        this.frontLon = frontLon;
    }
    
    public void setHoleNumber(int holeNumber) {
        this.holeNumber = holeNumber;
    }
    
    /**
     * Layout is one int, then six doubles in front, center, back order. Any change here needs the
     * same change in the Parcel constructor.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(holeNumber);
        dest.writeDouble(frontLat);
        dest.writeDouble(frontLon);
        dest.writeDouble(centerLat);
        dest.writeDouble(centerLon);
        dest.writeDouble(backLat);
        dest.writeDouble(backLon);
    }
    
}
