/*
 * One scorecard row: hole number, par, yards and up to four players' scores, all nullable
 * Integers, passable between Android components as a Parcelable. Player slots are addressed by
 * number 1 to 4 through getScore and setScore, and getText turns a slot into display text.
 */
package com.example.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.data.models.utils.ParcelableUtils;

public class ScoreLine implements Parcelable {

    private Integer holeNumber;
    private Integer par;
    private Integer yards;
    private Integer player1;
    private Integer player2;
    private Integer player3;
    private Integer player4;

    public Integer getHoleNumber() {
        return holeNumber;
    }

    public Integer getPar() {
        return par;
    }

    public void setHoleNumber(Integer holeNumber) {
        this.holeNumber = holeNumber;
    }

    public void setPar(Integer par) {
        this.par = par;
    }

    public void setYards(Integer yards) {
        this.yards = yards;
    }

    /**
     * Maps slot numbers 1 to 4 to a field and returns whatever is stored there, null included; any
     * other number gives 0. player must not be null, since comparing it with an int unboxes it.
     */
    public Integer getScore(Integer player) {
        if (player == 1) {
            return player1;
        } else if (player == 2) {
            return player2;
        } else if (player == 3) {
            return player3;
        } else if (player == 4) {
            return player4;
        }
        return 0;
    }

    /**
     * Shows the score only when it is present and positive, otherwise a single space; for example
     * 4 gives "4", while null, 0 or an out-of-range player give " ".
     */
    public String getText(Integer player) {
        Integer i = getScore(player);
        if ((i != null) && (i > 0)) {
            return String.valueOf(i);
        }
        return " ";
    }

    public ScoreLine() {
        super();
    }

    /**
     * Numbers outside 1 to 4 are ignored, leaving every slot unchanged.
     */
    public void setScore(Integer player, Integer score) {
        if (player == 1) {
            player1 = score;
        } else if (player == 2) {
            player2 = score;
        } else if (player == 3) {
            player3 = score;
        } else if (player == 4) {
            player4 = score;
        }
    }

    // Parcelable stuff
    public ScoreLine(Parcel in) {
        // Each field is read with ParcelableUtils in the exact order writeToParcel writes it, so a
        // new field must be added at the same position on both sides.
        this.holeNumber = ParcelableUtils.readInteger(in);
        this.par = ParcelableUtils.readInteger(in);
        this.yards = ParcelableUtils.readInteger(in);
        this.player1 = ParcelableUtils.readInteger(in);
        this.player2 = ParcelableUtils.readInteger(in);
        this.player3 = ParcelableUtils.readInteger(in);
        this.player4 = ParcelableUtils.readInteger(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        ParcelableUtils.writeInteger(out, this.holeNumber);
        ParcelableUtils.writeInteger(out, this.par);
        ParcelableUtils.writeInteger(out, this.yards);
        ParcelableUtils.writeInteger(out, this.player1);
        ParcelableUtils.writeInteger(out, this.player2);
        ParcelableUtils.writeInteger(out, this.player3);
        ParcelableUtils.writeInteger(out, this.player4);
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild ScoreLine objects and arrays
     * from a Parcel.
     */
    public static final Parcelable.Creator<ScoreLine> CREATOR = new Parcelable.Creator<ScoreLine>() {

        public ScoreLine createFromParcel(Parcel in) {
            return new ScoreLine(in);
        }

        public ScoreLine[] newArray(int size) {
            return new ScoreLine[size];
        }
    };
}
