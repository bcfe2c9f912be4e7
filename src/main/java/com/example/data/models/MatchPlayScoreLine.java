/*
 * Holds one hole of a match-play score card (hole number, par and yardage) and a won flag for each
 * of up to four players, and passes it between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must use the same field order: the three nullable numbers, each after
 * a presence byte, then four player bytes. CREATOR is the entry point the platform uses to rebuild
 * instances from a Parcel.
 */
package com.example.data.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MatchPlayScoreLine
        implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    public Integer getHoleNumber() {
        return this.holeNumber;
    }

    public Integer getPar() {
        return this.par;
    }

    public Boolean getPlayer1() {
        return this.player1;
    }

    public Boolean getPlayer2() {
        return this.player2;
    }

    public Boolean getPlayer3() {
        return this.player3;
    }

    public Boolean getPlayer4() {
        return this.player4;
    }

    public void setHoleNumber(Integer holeNumber) {
        this.holeNumber = holeNumber;
    }

    public void setPar(Integer par) {
        this.par = par;
    }

    public void setPlayer1(Boolean player1) {
        this.player1 = player1;
    }

    public void setPlayer2(Boolean player2) {
        this.player2 = player2;
    }

    public void setPlayer3(Boolean player3) {
        this.player3 = player3;
    }

    public void setPlayer4(Boolean player4) {
        this.player4 = player4;
    }

    /**
     * Maps a 1-based player number to its flag. Any other number, such as 0 or 5, leaves every
     * flag unchanged. playerNumber must be non-null, because intValue is called on it.
     */
    public void setPlayerWon(Integer playerNumber, boolean won) {
        if (playerNumber.intValue() == 1) {
            this.player1 = Boolean.valueOf(won);
        } else if (playerNumber.intValue() == 2) {
            this.player2 = Boolean.valueOf(won);
        } else if (playerNumber.intValue() == 3) {
            this.player3 = Boolean.valueOf(won);
        } else if (playerNumber.intValue() == 4) {
            this.player4 = Boolean.valueOf(won);
        }
    }

    public void setYards(Integer yards) {
        this.yards = yards;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each nullable number is preceded by a byte: 0 for null, 1 for a value
        if (this.holeNumber == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(this.holeNumber.intValue());
        }
        if (this.par == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(this.par.intValue());
        }
        if (this.yards == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(this.yards.intValue());
        }
        // All four player flags must be non-null at this point, since booleanValue is called on
        // each. Each flag becomes one byte, 1 for true and 0 for false.
        parcel.writeByte((byte) (this.player1.booleanValue() ? 1 : 0));
        parcel.writeByte((byte) (this.player2.booleanValue() ? 1 : 0));
        parcel.writeByte((byte) (this.player3.booleanValue() ? 1 : 0));
        parcel.writeByte((byte) (this.player4.booleanValue() ? 1 : 0));
    }

    /**
     * The player flags start as null, so a new line has no result for any player until a setter or
     * setPlayerWon assigns one.
     */
    private Boolean player1 = null;
    private Boolean player2 = null;
    private Boolean player3 = null;
    private Boolean player4 = null;
    private Integer holeNumber;
    private Integer par;
    private Integer yards;
    /**
     * The platform calls this to rebuild lines from a Parcel and to allocate arrays of them.
     */
    public static final Parcelable.Creator<MatchPlayScoreLine> CREATOR = new Parcelable.Creator<MatchPlayScoreLine>() {
        @Override
        public MatchPlayScoreLine createFromParcel(Parcel parcel) {
            return new MatchPlayScoreLine(parcel);
        }

        @Override
        public MatchPlayScoreLine[] newArray(int size) {
            return new MatchPlayScoreLine[size];
        }
    };

    public MatchPlayScoreLine() {
    }

    /**
     * Reads in the exact order writeToParcel wrote. A zero presence byte gives null; otherwise the
     * next int is read, so a yardage of 250 travels as byte 1 followed by int 250. The player
     * flags always come back non-null, and any non-zero byte counts as true.
     */
    public MatchPlayScoreLine(Parcel parcel) {
        if (parcel.readByte() == 0) {
            this.holeNumber = null;
        } else {
            this.holeNumber = Integer.valueOf(parcel.readInt());
        }
        if (parcel.readByte() == 0) {
            this.par = null;
        } else {
            this.par = Integer.valueOf(parcel.readInt());
        }
        if (parcel.readByte() == 0) {
            this.yards = null;
        } else {
            this.yards = Integer.valueOf(parcel.readInt());
        }
        this.player1 = Boolean.valueOf(parcel.readByte() != 0);
        this.player2 = Boolean.valueOf(parcel.readByte() != 0);
        this.player3 = Boolean.valueOf(parcel.readByte() != 0);
        this.player4 = Boolean.valueOf(parcel.readByte() != 0);
    }
}
