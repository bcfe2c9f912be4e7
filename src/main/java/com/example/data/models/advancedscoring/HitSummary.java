/*
 * Keeps six int counts for one shot category and moves them between JSON, through the
 * SerializedName keys, and Android parcels. writeToParcel and the Parcel constructor move the six
 * ints in one fixed order. AdvancedScoringResults stores instances of this class for its fairways
 * and greens.
 */
package com.example.data.models.advancedscoring;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Counts of where shots landed over numberOfHoles holes. The fields are named mlong and mshort
 * because long and short are Java keywords; SerializedName maps them to the JSON keys.
 */
public class HitSummary implements Parcelable {

    /**
     * Gson matches each field by its annotation value, so renaming a Java field here does not
     * change the JSON key it reads or writes.
     */
    @SerializedName("number_of_holes")  private int numberOfHoles;
    @SerializedName("hit")              private int hit;
    @SerializedName("left")             private int left;
    @SerializedName("long")             private int mlong;
    @SerializedName("right")            private int right;
    @SerializedName("short")            private int mshort;

    public HitSummary() {
    }

    public HitSummary(Parcel in) {
        // Reads the six ints in writeToParcel's order: holes, hit, left, long, right, short. After
        // numberOfHoles the order is alphabetical by key rather than by meaning, so a new field
        // must be added at the same spot on both sides.
        this.numberOfHoles = in.readInt();
        this.hit = in.readInt();
        this.left = in.readInt();
        this.mlong = in.readInt();
        this.right = in.readInt();
        this.mshort = in.readInt();
    }

    public static final Creator<HitSummary> CREATOR = new Creator<HitSummary>() {
        @Override
        public HitSummary createFromParcel(Parcel in) {
            return new HitSummary(in);
        }

        @Override
        public HitSummary[] newArray(int size) {
            return new HitSummary[size];
        }
    };

    public int getHit() {
        return hit;
    }

    public int getLeft() {
        return left;
    }

    public int getMlong() {
        return mlong;
    }

    public int getMshort() {
        return mshort;
    }

    public int getNumberOfHoles() {
        return numberOfHoles;
    }

    public int getRight() {
        return right;
    }

    public void setHit(int hit) {
        this.hit = hit;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setMlong(int mlong) {
        this.mlong = mlong;
    }

    public void setMshort(int mshort) {
        this.mshort = mshort;
    }

    public void setNumberOfHoles(int numberOfHoles) {
        this.numberOfHoles = numberOfHoles;
    }

    public void setRight(int right) {
        this.right = right;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.numberOfHoles);
        dest.writeInt(this.hit);
        dest.writeInt(this.left);
        dest.writeInt(this.mlong);
        dest.writeInt(this.right);
        dest.writeInt(this.mshort);
    }
}
