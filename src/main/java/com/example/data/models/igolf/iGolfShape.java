/*
 * Turns one text list of points into map coordinates and passes that text through a Parcel as a
 * single string.
 */
package com.example.data.models.igolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * One shape whose points are held as a single text value, as bound by SerializedName.
 */
public class iGolfShape implements Parcelable {
    
    public static final Creator<iGolfShape> CREATOR = new Creator<iGolfShape>() {
        public iGolfShape createFromParcel(Parcel source) {
            return new iGolfShape(source);
        }
        
        public iGolfShape[] newArray(int size) {
            return new iGolfShape[size];
        }
    };
    
    /**
     * Package-private and filled by Gson from the Points key, holding the raw point text that
     * getLatLongPoints parses.
     */
    @SerializedName(value = "Points")
    String points;
    
    public iGolfShape(Parcel source) {
        points = source.readString();
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    /**
     * Splits the text on commas into points, then each point on single spaces into latitude then
     * longitude. For example, "33.1 -117.2,33.2 -117.3" gives two LatLng values, while a piece
     * with a space after its comma splits into three parts and is skipped. A null or empty string
     * gives an empty list. A non-numeric part makes Double.parseDouble throw
     * NumberFormatException, which ends the whole call.
     */
    public List<LatLng> getLatLongPoints() {
        List<LatLng> latLngList = new ArrayList<LatLng>();
        if (points != null) {
            String[] coordinates = points.split(",");
            for (String coordinate : coordinates) {
                if (coordinate != null) {
                    String[] latLong = coordinate.split(" ");
                    if (latLong.length == 2) {
                        LatLng latLng = new LatLng(Double.parseDouble(latLong[0]), Double.parseDouble(latLong[1]));
                        latLngList.add(latLng);
                    }
                }
            }
        }
        
        return latLngList;
    }
    
    public String getPoints() {
        return points;
    }
    
    public void setPoints(String points) {
        this.points = points;
    }
    
    /**
     * Only the raw text is parcelled; the constructor reads it back as one string.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(points);
    }
    
}
