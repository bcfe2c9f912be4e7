/*
 * Carries a course's vector map layers between components. Gson fills them from JSON keys, and the
 * Parcel constructor and writeToParcel move them through a Parcel with ParcelableUtils helpers.
 * Both methods handle fourteen values in one fixed order: holeCount, then background through
 * holes, then path, then rock through clubhouse, so each read lands on the value written in the
 * same slot. Path goes through the Parcelable helper, and every other layer goes through the JSON
 * helper.
 */
package com.example.data.models.igolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.data.models.utils.ParcelableUtils;

import org.json.JSONObject;

import com.google.gson.JsonObject;

import com.google.gson.annotations.SerializedName;

/**
 * Vector map layers for a course, each held as a JsonObject except path, which is an iGolfPath. Fields
 * are named through SerializedName keys.
 */
public class VectorGPSObject implements Parcelable {
    
    public static final Creator<VectorGPSObject> CREATOR = new Creator<VectorGPSObject>() {
        public VectorGPSObject createFromParcel(Parcel source) {
            return new VectorGPSObject(source);
        }
        
        public VectorGPSObject[] newArray(int size) {
            return new VectorGPSObject[size];
        }
    };
    
    /**
     * Plain int, written with writeInt rather than a helper. Nothing here derives it from the
     * holes layer.
     */
    @SerializedName(value = "HoleCount")
    private int holeCount;
    
    @SerializedName(value = "Background")
    private JsonObject background;
    
    @SerializedName(value = "Bridge")
    private JsonObject bridge;
    
    @SerializedName(value = "Vegetation")
    private JsonObject vegetation;
    
    @SerializedName(value = "Creek")
    private JsonObject creek;
    
    @SerializedName(value = "Pond")
    private JsonObject pond;
    
    @SerializedName(value = "Holes")
    private JsonObject holes;
    
    /**
     * The only layer with a typed model, so its shapes can become point lists through iGolfShape.
     * The other layers stay as raw JsonObject trees for callers to walk.
     */
    @SerializedName(value = "Path")
    private iGolfPath path;
    
    @SerializedName(value = "Rock")
    private JsonObject rock;
    
    @SerializedName(value = "Sand")
    private JsonObject sand;
    
    @SerializedName(value = "Tree")
    private JsonObject tree;
    
    @SerializedName(value = "Lake")
    private JsonObject lake;
    
    @SerializedName(value = "Lava")
    private JsonObject lava;
    
    @SerializedName(value = "Clubhouse")
    private JsonObject clubhouse;
    
    /**
     * Each JSON layer is read with readParceableJSONObject, and path with the generic
     * readParcelable and then cast. The sequence must stay identical to writeToParcel, because a
     * read out of place shifts every later layer.
     */
    public VectorGPSObject(Parcel source) {
        holeCount = source.readInt();
        background = ParcelableUtils.readParceableJSONObject(source, JSONObject.class.getClassLoader());
        bridge = ParcelableUtils.readParceableJSONObject(source, JSONObject.class.getClassLoader());
        vegetation = ParcelableUtils.readParceableJSONObject(source, JSONObject.class.getClassLoader());
        creek = ParcelableUtils.readParceableJSONObject(source, JSONObject.class.getClassLoader());
        pond = ParcelableUtils.readParceableJSONObject(source, JSONObject.class.getClassLoader());
        holes = ParcelableUtils.readParceableJSONObject(source, JSONObject.class.getClassLoader());
        // The cast depends on this slot holding what write(dest, path, flags) stored. A different
        // object at this position would fail the cast or misread the layers after it.
        path = (iGolfPath) ParcelableUtils.readParcelable(source, iGolfPath.class.getClassLoader());
        rock = ParcelableUtils.readParceableJSONObject(source, JSONObject.class.getClassLoader());
        sand = ParcelableUtils.readParceableJSONObject(source, JSONObject.class.getClassLoader());
        tree = ParcelableUtils.readParceableJSONObject(source, JSONObject.class.getClassLoader());
        lake = ParcelableUtils.readParceableJSONObject(source, JSONObject.class.getClassLoader());
        lava = ParcelableUtils.readParceableJSONObject(source, JSONObject.class.getClassLoader());
        clubhouse = ParcelableUtils.readParceableJSONObject(source, JSONObject.class.getClassLoader());
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    public JsonObject getBackground() {
        return background;
    }
    
    public JsonObject getBridge() {
        return bridge;
    }
    
    public JsonObject getClubhouse() {
        return clubhouse;
    }
    
    public JsonObject getCreek() {
        return creek;
    }
    
    public int getHoleCount() {
        return holeCount;
    }
    
    public JsonObject getHoles() {
        return holes;
    }
    
    public JsonObject getLake() {
        return lake;
    }
    
    public JsonObject getLava() {
        return lava;
    }
    
    public iGolfPath getPath() {
        return path;
    }
    
    public JsonObject getPond() {
        return pond;
    }
    
    public JsonObject getRock() {
        return rock;
    }
    
    public JsonObject getSand() {
        return sand;
    }
    
    public JsonObject getTree() {
        return tree;
    }
    
    public JsonObject getVegetation() {
        return vegetation;
    }
    
    public void setBackground(JsonObject background) {
        this.background = background;
    }
    
    public void setBridge(JsonObject bridge) {
        this.bridge = bridge;
    }
    
    public void setClubhouse(JsonObject clubhouse) {
        this.clubhouse = clubhouse;
    }
    
    public void setCreek(JsonObject creek) {
        this.creek = creek;
    }
    
    public void setHoleCount(int holeCount) {
        this.holeCount = holeCount;
    }
    
    public void setHoles(JsonObject holes) {
        this.holes = holes;
    }
    
    public void setLake(JsonObject lake) {
        this.lake = lake;
    }
    
    public void setLava(JsonObject lava) {
        this.lava = lava;
    }
    
    public void setPath(iGolfPath path) {
        this.path = path;
    }
    
    public void setPond(JsonObject pond) {
        this.pond = pond;
    }
    
    public void setRock(JsonObject rock) {
        this.rock = rock;
    }
    
    public void setSand(JsonObject sand) {
        this.sand = sand;
    }
    
    public void setTree(JsonObject tree) {
        this.tree = tree;
    }
    
    public void setVegetation(JsonObject vegetation) {
        this.vegetation = vegetation;
    }
    
    /**
     * Writes the same fourteen slots in the same order the constructor reads them. Path uses the
     * write overload that takes flags because it is a Parcelable, and the JsonObject layers use
     * the overload without flags.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(holeCount);
        ParcelableUtils.write(dest, background);
        ParcelableUtils.write(dest, bridge);
        ParcelableUtils.write(dest, vegetation);
        ParcelableUtils.write(dest, creek);
        ParcelableUtils.write(dest, pond);
        ParcelableUtils.write(dest, holes);
        // Path sits between holes and rock, and the constructor reads it at exactly this point.
        ParcelableUtils.write(dest, path, flags);
        ParcelableUtils.write(dest, rock);
        ParcelableUtils.write(dest, sand);
        ParcelableUtils.write(dest, tree);
        ParcelableUtils.write(dest, lake);
        ParcelableUtils.write(dest, lava);
        ParcelableUtils.write(dest, clubhouse);
    }
}
