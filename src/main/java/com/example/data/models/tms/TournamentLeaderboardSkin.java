/*
 * Holds one skins result for a hole, made up of hole number, par, score, score term, winner name
 * and a noneFound flag. It is built either from a JSON object or from a Parcel. The JSON
 * constructor requires hole, score and winner, and takes par and score_term only when present.
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.example.data.models.tms;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Represents a TMS player/skin
 * (NOT THE SAME AS A STANDARD PLAYER)
 */
public class TournamentLeaderboardSkin implements Parcelable {

    /**
     * Boxed so it can be null after a Parcel read, which is marked by a presence byte.
     */
    private Integer hole = 1;

    private Integer par = 1;

    private String score = "";

    /**
     * Stays "par" when the JSON has no score_term key.
     */
    private String scoreTerm = "par";

    //winner
    private String name = "None";

    /**
     * Not set by the JSON constructor, so it remains false unless the setter changes it; it is
     * parceled as a three-state byte.
     */
    private Boolean noneFound = false;

    //region Getters/Setters

    public Integer getHole() {
        return hole;
    }

    public String getName() {
        return name;
    }

    public Boolean getNoneFound() {
        return noneFound;
    }

    public Integer getPar() {
        return par;
    }

    public String getScore() {
        return score;
    }

    public String getScoreTerm() {
        return scoreTerm;
    }

    public void setHole(Integer hole) {
        this.hole = hole;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNoneFound(Boolean noneFound) {
        this.noneFound = noneFound;
    }

    public void setPar(Integer par) {
        this.par = par;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setScoreTerm(String scoreTerm) {
        this.scoreTerm = scoreTerm;
    }

    //endregion

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A presence byte of 1 is followed by the int; a byte of 0 stands alone for null.
        if (this.hole == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.hole);
        }
        if (this.par == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.par);
        }
        dest.writeString(this.score);
        dest.writeString(this.scoreTerm);
        dest.writeString(this.name);
        // Encoding: null gives 0, true gives 1, false gives 2.
        dest.writeByte((byte) (this.noneFound == null ? 0 : this.noneFound ? 1 : 2));
    }

    /**
     * Creates a TMS player/skin from a json object.
     */
    public TournamentLeaderboardSkin(JsonObject jskinData) {

        //get our data
        hole = jskinData.get("hole").getAsInt();
        // A missing score key makes get return null, so getAsString throws; hole and winner are
        // required in the same way.
        score = jskinData.get("score").getAsString();
        // par is optional: when the key is absent, the initializer value 1 stays.
        JsonElement element = jskinData.get("par");
        if (element != null) {
            par = element.getAsInt();
        }

        element = jskinData.get("score_term");
        if (element != null) {
            scoreTerm = element.getAsString();
        }

        // The winner key fills name, replacing the default "None".
        name = jskinData.get("winner").getAsString();
    }


    /**
     * Reads in writeToParcel's order; a presence byte of 0 means no int follows.
     */
    private TournamentLeaderboardSkin(Parcel in) {
        if (in.readByte() == 0) {
            this.hole = null;
        } else {
            this.hole = in.readInt();
        }
        if (in.readByte() == 0) {
            this.par = null;
        } else {
            this.par = in.readInt();
        }
        this.score = in.readString();
        this.scoreTerm = in.readString();
        this.name = in.readString();
        byte tmpNoneFound = in.readByte();
        this.noneFound = tmpNoneFound == 0 ? null : tmpNoneFound == 1;

    }

    /**
     * Android finds this static CREATOR by name; it delegates to the private Parcel constructor.
     */
    public static final Parcelable.Creator<TournamentLeaderboardSkin> CREATOR = new Parcelable.Creator<TournamentLeaderboardSkin>() {
        @Override
        public TournamentLeaderboardSkin createFromParcel(Parcel source) {
            return new TournamentLeaderboardSkin(source);
        }

        @Override
        public TournamentLeaderboardSkin[] newArray(int size) {
            return new TournamentLeaderboardSkin[size];
        }
    };

}
