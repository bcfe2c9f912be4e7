/*
 * Holds a hole count, a stroke total and three bucket counts named zeroOrOne, two and threeOrMore,
 * and carries them through Android parcels as five ints. The Parcel constructor and writeToParcel
 * share one order, and AdvancedScoringResults keeps an instance in its putting field.
 */
package com.example.data.models.advancedscoring;

import android.os.Parcel;
import android.os.Parcelable;

public class PuttingSummary implements Parcelable {

    private int numberOfHoles;
    private int strokes;
    private int zeroOrOne;
    private int two;
    private int threeOrMore;

    public PuttingSummary() {
    }

    /**
     * Reads holes, strokes, zeroOrOne, two and threeOrMore in the order writeToParcel writes them.
     * Reordering one side alone shifts every later value; moving threeOrMore ahead of two in the
     * reader, for example, would give each field the other's count.
     */
    public PuttingSummary(Parcel in) {
        this.numberOfHoles = in.readInt();
        this.strokes = in.readInt();
        this.zeroOrOne = in.readInt();
        this.two = in.readInt();
        this.threeOrMore = in.readInt();
    }

    public static final Creator<PuttingSummary> CREATOR = new Creator<PuttingSummary>() {
        @Override
        public PuttingSummary createFromParcel(Parcel in) {
            return new PuttingSummary(in);
        }

        @Override
        public PuttingSummary[] newArray(int size) {
            return new PuttingSummary[size];
        }
    };

    public int getNumberOfHoles() {
        return numberOfHoles;
    }

    public int getStrokes() {
        return strokes;
    }

    public int getThreeOrMore() {
        return threeOrMore;
    }

    public int getTwo() {
        return two;
    }

    public int getZeroOrOne() {
        return zeroOrOne;
    }

    public void setNumberOfHoles(int numberOfHoles) {
        this.numberOfHoles = numberOfHoles;
    }

    public void setStrokes(int strokes) {
        this.strokes = strokes;
    }

    public void setThreeOrMore(int threeOrMore) {
        this.threeOrMore = threeOrMore;
    }

    public void setTwo(int two) {
        this.two = two;
    }

    public void setZeroOrOne(int zeroOrOne) {
        this.zeroOrOne = zeroOrOne;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.numberOfHoles);
        dest.writeInt(this.strokes);
        dest.writeInt(this.zeroOrOne);
        dest.writeInt(this.two);
        dest.writeInt(this.threeOrMore);
    }
}
