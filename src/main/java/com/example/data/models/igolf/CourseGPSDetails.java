/*
 * Groups a course's per-hole GPS records with the request status and error text, filled from JSON
 * keys by Gson and passed between components as a Parcelable. Callers check isValid and then look
 * up one hole through getHoleGPS. Unlike CourseGPSVectorDetails, it does not extend iGolfBase and
 * keeps its own status, errorMessage and igolfId fields.
 */
package com.example.data.models.igolf;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import com.google.gson.annotations.SerializedName;

/**
 * Course-wide front, center and back points for each hole, plus request status. It is read through
 * SerializedName field names and can be passed as a Parcelable.
 */
public class CourseGPSDetails implements Parcelable {
    
    /**
     * Status of the request.
     * 1 = Success
     */
    @SerializedName(value = "Status")
    private int status;
    
    /**
     * Error message.
     */
    @SerializedName(value = "ErrorMessage")
    private String errorMessage;
    
    /**
     * Hole records are kept in the order received. getHoleGPS first tries the index that matches
     * the hole number, then falls back to a scan.
     */
    @SerializedName(value = "GPSList")
    private ArrayList<HoleGPSDetails> holes;
    
    /**
     * Has no SerializedName key. It is set through setIgolfId and is written to the parcel last.
     */
    private String igolfId;
    
    /**
     * Starts with an empty list, so getHoleGPS and isValid can run before any data is set.
     */
    public CourseGPSDetails() {
        holes = new ArrayList<HoleGPSDetails>();
    }
    
    public static final Parcelable.Creator<CourseGPSDetails> CREATOR
    = new Parcelable.Creator<CourseGPSDetails>() {
        public CourseGPSDetails createFromParcel(Parcel in) {
            return new CourseGPSDetails(in);
        }

        public CourseGPSDetails[] newArray(int size) {
            return new CourseGPSDetails[size];
        }
    };
    
    /**
     * Reads status, errorMessage, holes and igolfId in the order writeToParcel writes them.
     * readList fills a fresh list and uses HoleGPSDetails' class loader to find its CREATOR.
     */
    private CourseGPSDetails(Parcel parcel) {
        status = parcel.readInt();
        errorMessage = parcel.readString();
        holes = new ArrayList<HoleGPSDetails>();
        parcel.readList(holes, HoleGPSDetails.class.getClassLoader());
        igolfId = parcel.readString();
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    public String getErrorMessage() {
        return errorMessage;
    }
    
    /**
     * Hole N is first looked for at index N-1, so hole 3 is checked at index 2. If that entry
     * carries another number, the whole list is scanned. Numbers below 1 or above the list size
     * return null at once, and so does a number found nowhere in the list.
     */
    public HoleGPSDetails getHoleGPS(int holeNumber) {
        if (holeNumber > 0 && holeNumber <= holes.size()) {
            HoleGPSDetails holeGPSDetails = holes.get(holeNumber - 1);
            if (holeGPSDetails.getHoleNumber() == holeNumber) {
                return holeGPSDetails;
            }
            
            for (HoleGPSDetails hole : holes) {
                if (hole.getHoleNumber() == holeNumber) {
                    return hole;
                }
            }
        }
        
        return null;
    }
    
    public ArrayList<HoleGPSDetails> getHoles() {
        return holes;
    }
    
    public String getIgolfId() {
        return igolfId;
    }
    
    public int getStatus() {
        return status;
    }
    
    /**
     * Needs status 1 and at least nine holes. For example, status 1 with 8 holes is invalid, and a
     * null list from setHoles(null) gives false rather than an exception.
     */
    public boolean isValid() {
        if (status == 1 && holes != null && holes.size() >= 9) {
            return true;
        } else {
            return false;
        }
    }
    
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
    
    public void setHoles(ArrayList<HoleGPSDetails> holes) {
        this.holes = holes;
    }
    
    public void setIgolfId(String igolfId) {
        this.igolfId = igolfId;
    }
    
    public void setStatus(int status) {
        this.status = status;
    }
    
    /**
     * The write order here is the parcel layout the private constructor reads back, and writeList
     * stores each hole through its own writeToParcel.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeString(errorMessage);
        dest.writeList(holes);
        dest.writeString(igolfId);
    }
    
}
