/*
 * Holds one set of tees for a course, passed between Android components as a Parcelable: total and
 * per-nine ratings and slopes, par, length and its holes. Besides the plain fields, a third
 * constructor combines the front nine of one CourseDetails with the back nine of another into a
 * new tee. It derives missing nine-hole values from full ones and sums par and length from the
 * chosen holes. _id and teeKey are not parcelled, so both are null on a copy read from a Parcel.
 */
package com.example.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Tee is a physical construct just like a hole.  This is an aggregate of the Holes that make
 * up this tee.
 */
public class Tee implements Parcelable {

    public static final Creator<Tee> CREATOR = new Creator<Tee>() {
        @Override
        public Tee createFromParcel(Parcel source) {
            return new Tee(source);
        }

        @Override
        public Tee[] newArray(int size) {
            return new Tee[size];
        }
    };
    private String _id;
    private String slug;
    private String teeKey;
    private int teeNumber;
    private String teeName;
    private int length;
    private int par;
    private double rating;
    private int slope;
    private double frontRating;
    private int frontSlope;
    private double backRating;
    private int backSlope;
    private List<Hole> holes;

    public Tee() {
        holes = new ArrayList<>();
    }

    /**
     * Reads fields in the order writeToParcel writes them; changing one side alone shifts every
     * later value.
     */
    private Tee(Parcel in) {
        slug = in.readString();
        length = in.readInt();
        par = in.readInt();
        rating = in.readDouble();
        slope = in.readInt();
        teeName = in.readString();
        teeNumber = in.readInt();
        frontRating = in.readDouble();
        frontSlope = in.readInt();
        backRating = in.readDouble();
        backSlope = in.readInt();
        // Pairs with writeTypedList, using Hole's CREATOR to rebuild each hole.
        holes = in.createTypedArrayList(Hole.CREATOR);
    }

    /**
     * Combined tee
     *
     * @param frontDetails Front details
     * @param backDetails  Back details
     * @param teeNumber    Tee number to combine to
     */
    public Tee(CourseDetails frontDetails, CourseDetails backDetails, int teeNumber) {
        holes = new ArrayList<>();
        // Joins both slugs with "**", so slugs north and south give north**south.
        this.slug = frontDetails.getSlug() + "**" + backDetails.getSlug();
        this.teeNumber = teeNumber;
        // Both details must have a tee with this number, since the result is used without a null
        // check.
        Tee frontTee = frontDetails.getTeeNumbered(teeNumber);
        teeName = frontTee.getTeeName();
        frontRating = frontTee.getFrontRating();
        // A stored front rating of 0 or less counts as missing: an 18-hole course then gives half
        // its full rating, so 71.4 becomes 35.7, and a 9-hole course gives its full rating.
        if (frontRating <= 0) {
            if (frontDetails.getHoles() == 18) {
                frontRating = frontTee.getRating() / 2.0;
            } else {
                frontRating = frontTee.getRating();
            }
        }
        frontSlope = frontTee.getFrontSlope();
        // Slope is not additive, so an 18-hole course's full slope stands for its nine: 131 stays 131.
        if (frontSlope <= 0) {
            frontSlope = frontTee.getSlope();
        }
        // Keeps only holes numbered from the details' starting hole to its ending hole, in the
        // tee's own order; with 1 to 9, an 18-hole tee gives its front nine.
        for (Hole fh : frontTee.getHoles()) {
            if (fh.getHoleNumber() >= frontDetails.getStartingHole() &&
                    fh.getHoleNumber() <= frontDetails.getEndingHole()) {
                holes.add(fh);
            }
        }
        // The back side repeats the front logic on backDetails, reading the back tee's back rating
        // and slope first.
        Tee backTee = backDetails.getTeeNumbered(teeNumber);
        backRating = backTee.getBackRating();
        if (backRating <= 0) {
            if (backDetails.getHoles() == 18) {
                backRating = backTee.getRating() / 2.0;
            } else {
                backRating = backTee.getRating();
            }
        }
        backSlope = backTee.getBackSlope();
        if (backSlope <= 0) {
            backSlope = backTee.getSlope();
        }
        // Appended after the front holes, so holes runs front nine then back nine.
        for (Hole bh : backTee.getHoles()) {
            if (bh.getHoleNumber() >= backDetails.getStartingHole() &&
                    bh.getHoleNumber() <= backDetails.getEndingHole()) {
                holes.add(bh);
            }
        }
        // Slope is the integer mean and truncates, so 131 and 128 give 129; ratings add, so 35.7
        // and 36.1 give 71.8.
        slope = (frontSlope + backSlope) / 2;
        rating = frontRating + backRating;
        // Par and length are summed from the collected holes rather than taken from either tee.
        par = 0;
        length = 0;
        for (Hole h : holes) {
            par += h.getPar();
            length += h.getYards();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public double getBackRating() {
        return backRating;
    }

    public int getBackSlope() {
        return backSlope;
    }

    public double getFrontRating() {
        return frontRating;
    }

    public int getFrontSlope() {
        return frontSlope;
    }

    public List<Hole> getHoles() {
        return holes;
    }

    public int getLength() {
        return length;
    }

    public int getPar() {
        return par;
    }

    public double getRating() {
        return rating;
    }

    public int getSlope() {
        return slope;
    }

    public String getSlug() {
        return slug;
    }

    public String getTeeKey() {
        return teeKey;
    }

    public String getTeeName() {
        return teeName;
    }

    public int getTeeNumber() {
        return teeNumber;
    }

    public String get_id() {
        return _id;
    }

    public void setBackRating(double backRating) {
        this.backRating = backRating;
    }

    public void setBackSlope(int backSlope) {
        this.backSlope = backSlope;
    }

    public void setFrontRating(double frontRating) {
        this.frontRating = frontRating;
    }

    public void setFrontSlope(int frontSlope) {
        this.frontSlope = frontSlope;
    }

    public void setHoles(List<Hole> holes) {
        this.holes = holes;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setPar(int par) {
        this.par = par;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public void setSlope(int slope) {
        this.slope = slope;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setTeeKey(String teeKey) {
        this.teeKey = teeKey;
    }

    public void setTeeName(String teeName) {
        this.teeName = teeName;
    }

    public void setTeeNumber(int teeNumber) {
        this.teeNumber = teeNumber;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(slug);
        dest.writeInt(length);
        dest.writeInt(par);
        dest.writeDouble(rating);
        dest.writeInt(slope);
        dest.writeString(teeName);
        dest.writeInt(teeNumber);
        dest.writeDouble(frontRating);
        dest.writeInt(frontSlope);
        dest.writeDouble(backRating);
        dest.writeInt(backSlope);
        dest.writeTypedList(holes);
    }
}
