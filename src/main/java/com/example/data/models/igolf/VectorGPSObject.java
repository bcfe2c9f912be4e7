package com.example.data.models.igolf;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.data.models.utils.ParcelableUtils;

import org.json.JSONObject;

import r7.q_2;

import s7.b_2;

/**
 * Vector map layers for a course, each held as a q_2 except path, which is an iGolfPath. Fields
 * are named through b_2 keys.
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
    
    @b_2(value = "HoleCount")
    private int holeCount;
    
    @b_2(value = "Background")
    private q_2 background;
    
    @b_2(value = "Bridge")
    private q_2 bridge;
    
    @b_2(value = "Vegetation")
    private q_2 vegetation;
    
    @b_2(value = "Creek")
    private q_2 creek;
    
    @b_2(value = "Pond")
    private q_2 pond;
    
    @b_2(value = "Holes")
    private q_2 holes;
    
    @b_2(value = "Path")
    private iGolfPath path;
    
    @b_2(value = "Rock")
    private q_2 rock;
    
    @b_2(value = "Sand")
    private q_2 sand;
    
    @b_2(value = "Tree")
    private q_2 tree;
    
    @b_2(value = "Lake")
    private q_2 lake;
    
    @b_2(value = "Lava")
    private q_2 lava;
    
    @b_2(value = "Clubhouse")
    private q_2 clubhouse;
    
    /**
     * Reads holeCount, then each layer in the fixed order of writeToParcel: background, bridge,
     * vegetation, creek, pond, holes, path, rock, sand, tree, lake, lava, clubhouse. Each read
     * consumes what the matching write produced, so adding, removing or reordering a layer must be
     * done on both sides at once. Otherwise every later layer is read from the wrong bytes.
     */
    public VectorGPSObject(Parcel source) {
        holeCount = source.readInt();
        background = ParcelableUtils.readParceableJSONObject(source, JSONObject.class.getClassLoader());
        bridge = ParcelableUtils.readParceableJSONObject(source, JSONObject.class.getClassLoader());
        vegetation = ParcelableUtils.readParceableJSONObject(source, JSONObject.class.getClassLoader());
        creek = ParcelableUtils.readParceableJSONObject(source, JSONObject.class.getClassLoader());
        pond = ParcelableUtils.readParceableJSONObject(source, JSONObject.class.getClassLoader());
        holes = ParcelableUtils.readParceableJSONObject(source, JSONObject.class.getClassLoader());
        // Path is the one layer read as a Parcelable rather than through the JSON helper. Its slot
        // is seventh in the sequence and must stay seventh.
        path = (iGolfPath) ParcelableUtils.readParcelable(source, JSONObject.class.getClassLoader());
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
    
    public q_2 getBackground() {
        return background;
    }
    
    public q_2 getBridge() {
        return bridge;
    }
    
    public q_2 getClubhouse() {
        return clubhouse;
    }
    
    public q_2 getCreek() {
        return creek;
    }
    
    public int getHoleCount() {
        return holeCount;
    }
    
    public q_2 getHoles() {
        return holes;
    }
    
    public q_2 getLake() {
        return lake;
    }
    
    public q_2 getLava() {
        return lava;
    }
    
    public iGolfPath getPath() {
        return path;
    }
    
    public q_2 getPond() {
        return pond;
    }
    
    public q_2 getRock() {
        return rock;
    }
    
    public q_2 getSand() {
        return sand;
    }
    
    public q_2 getTree() {
        return tree;
    }
    
    public q_2 getVegetation() {
        return vegetation;
    }
    
    public void setBackground(q_2 background) {
        this.background = background;
    }
    
    public void setBridge(q_2 bridge) {
        this.bridge = bridge;
    }
    
    public void setClubhouse(q_2 clubhouse) {
        this.clubhouse = clubhouse;
    }
    
    public void setCreek(q_2 creek) {
        this.creek = creek;
    }
    
    public void setHoleCount(int holeCount) {
        this.holeCount = holeCount;
    }
    
    public void setHoles(q_2 holes) {
        this.holes = holes;
    }
    
    public void setLake(q_2 lake) {
        this.lake = lake;
    }
    
    public void setLava(q_2 lava) {
        this.lava = lava;
    }
    
    public void setPath(iGolfPath path) {
        this.path = path;
    }
    
    public void setPond(q_2 pond) {
        this.pond = pond;
    }
    
    public void setRock(q_2 rock) {
        this.rock = rock;
    }
    
    public void setSand(q_2 sand) {
        this.sand = sand;
    }
    
    public void setTree(q_2 tree) {
        this.tree = tree;
    }
    
    public void setVegetation(q_2 vegetation) {
        this.vegetation = vegetation;
    }
    
    /**
     * The write sequence defines the parcel layout read by the constructor. Path is the only layer
     * that takes flags, because it goes through the Parcelable overload.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(holeCount);
        ParcelableUtils.write(dest, background);
        ParcelableUtils.write(dest, bridge);
        ParcelableUtils.write(dest, vegetation);
        ParcelableUtils.write(dest, creek);
        ParcelableUtils.write(dest, pond);
        ParcelableUtils.write(dest, holes);
        ParcelableUtils.write(dest, path, flags);
        ParcelableUtils.write(dest, rock);
        ParcelableUtils.write(dest, sand);
        ParcelableUtils.write(dest, tree);
        ParcelableUtils.write(dest, lake);
        ParcelableUtils.write(dest, lava);
        ParcelableUtils.write(dest, clubhouse);
    }
}
