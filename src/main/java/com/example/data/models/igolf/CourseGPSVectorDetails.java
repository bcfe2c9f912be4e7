/*
 * Wraps one VectorGPSObject with the status, error and id fields inherited from iGolfBase, and
 * sends only the vector object through a Parcel.
 */
package com.example.data.models.igolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CourseGPSVectorDetails extends iGolfBase implements Parcelable {
    
    public static final Creator<CourseGPSVectorDetails> CREATOR = new Creator<CourseGPSVectorDetails>() {
        public CourseGPSVectorDetails createFromParcel(Parcel source) {
            return new CourseGPSVectorDetails(source);
        }
        
        public CourseGPSVectorDetails[] newArray(int size) {
            return new CourseGPSVectorDetails[size];
        }
    };
    
    @SerializedName(value = "vectorGPSObject")
    private VectorGPSObject vectorGPSObject;
    
    /**
     * Restores only vectorGPSObject. The status, errorMessage and igolfId fields inherited from
     * iGolfBase are not in the parcel, so they keep their default values here.
     */
    public CourseGPSVectorDetails(Parcel source) {
        super();
        vectorGPSObject = source.readParcelable(VectorGPSObject.class.getClassLoader());
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    public VectorGPSObject getVectorGPSObject() {
        return vectorGPSObject;
    }
    
    public void setVectorGPSObject(VectorGPSObject vectorGPSObject) {
        this.vectorGPSObject = vectorGPSObject;
    }
    
    /**
     * writeParcelable stores the object's class name with its data, and the constructor uses that
     * name with VectorGPSObject's class loader to rebuild it.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(vectorGPSObject, flags);
    }
}
