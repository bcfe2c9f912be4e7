/*
 * Wraps an array of iGolfShape so a whole shape list can be nested in a Parcel as one Parcelable.
 */
package com.example.data.models.igolf;

import android.os.Parcel;
import android.os.Parcelable;

public class iGolfShapesArray implements Parcelable {
    
    public static final Creator<iGolfShapesArray> CREATOR = new Creator<iGolfShapesArray>() {
        public iGolfShapesArray createFromParcel(Parcel source) {
            return new iGolfShapesArray(source);
        }
        
        public iGolfShapesArray[] newArray(int size) {
            return new iGolfShapesArray[size];
        }
    };
    private iGolfShape[] shapes;
    
    public iGolfShapesArray(Parcel source) {
        // createTypedArray rebuilds each element through iGolfShape.CREATOR. It returns null if a
        // null array was written, so shapes can be null after reading.
        shapes = source.createTypedArray(iGolfShape.CREATOR);
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    public iGolfShape[] getShapes() {
        return shapes;
    }
    
    public void setShapes(iGolfShape[] shapes) {
        this.shapes = shapes;
    }
    
    /**
     * writeTypedArray writes the array length followed by each shape, passing flags to every
     * element's writeToParcel.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedArray(shapes, flags);
    }
}
