/*
 * Holds a path layer as a shape count plus an iGolfShapesArray. Both pass through a Parcel, the
 * count first and the array as a nested Parcelable.
 */
package com.example.data.models.igolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class iGolfPath implements Parcelable {
    
    public static final Creator<iGolfPath> CREATOR = new Creator<iGolfPath>() {
        public iGolfPath createFromParcel(Parcel source) {
            return new iGolfPath(source);
        }
        
        public iGolfPath[] newArray(int size) {
            return new iGolfPath[size];
        }
    };
    
    @SerializedName(value = "ShapeCount")
    private int shapeCount;
    
    @SerializedName(value = "Shapes")
    private iGolfShapesArray shapes;
    
    /**
     * Reads the count, then the nested array, matching writeToParcel. readParcelable uses
     * iGolfShapesArray's class loader to locate its CREATOR.
     */
    public iGolfPath(Parcel source) {
        shapeCount = source.readInt();
        shapes = source.readParcelable(iGolfShapesArray.class.getClassLoader());
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    public int getShapeCount() {
        return shapeCount;
    }
    
    public iGolfShapesArray getShapes() {
        return shapes;
    }
    
    /**
     * The count is stored as given and is not derived from shapes, so setting one does not update
     * the other.
     */
    public void setShapeCount(int shapeCount) {
        this.shapeCount = shapeCount;
    }
    
    public void setShapes(iGolfShapesArray shapes) {
        this.shapes = shapes;
    }
    
    /**
     * writeParcelable also records the shapes' class name, which the constructor's readParcelable
     * needs.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(shapeCount);
        dest.writeParcelable(shapes, flags);
    }
}
