/*
 * Carries one line of an advanced scorecard (hole number, par, a hit result, an optional hit
 * location and a scored flag) and writes it to and reads it from Android parcels. The nullable
 * Integer fields go through ParcelableUtils, and the two enums travel as name strings, with a null
 * hitLocation written as a null string. writeToParcel and the Parcel constructor must keep the
 * same field order.
 */
package com.example.data.models.advancedscoring;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.data.models.HitInRegulation;
import com.example.data.models.HitLocation;
import com.example.data.models.utils.ParcelableUtils;

public class AdvancedScoreLine implements Parcelable {

    private Integer holeNumber;
    private Integer par;
    /**
     * hitPosition starts at UNKNOWN for the no-argument constructor, while holeNumber, par and
     * hitLocation start null and isScored false.
     */
    private HitInRegulation hitPosition = HitInRegulation.UNKNOWN;
    private HitLocation hitLocation;
    private boolean isScored;

    public AdvancedScoreLine() {
    }

    public AdvancedScoreLine(Integer holeNumber, Integer par, HitInRegulation hitPosition, HitLocation hitLocation, boolean isScored) {
        this.holeNumber = holeNumber;
        this.par = par;
        this.hitPosition = hitPosition;
        this.hitLocation = hitLocation;
        this.isScored = isScored;
    }

    public AdvancedScoreLine(Parcel in) {
        this.holeNumber = ParcelableUtils.readInteger(in);
        this.par = ParcelableUtils.readInteger(in);
        this.hitPosition = HitInRegulation.valueOf(in.readString());
        String location = in.readString();
        // A null string means no location was set, so it is kept as null instead of going to
        // valueOf, which would throw on it.
        this.hitLocation = location == null ? null : HitLocation.valueOf(location);
        this.isScored = in.readByte() != 0;
    }

    public static final Creator<AdvancedScoreLine> CREATOR = new Creator<AdvancedScoreLine>() {
        @Override
        public AdvancedScoreLine createFromParcel(Parcel in) {
            return new AdvancedScoreLine(in);
        }

        @Override
        public AdvancedScoreLine[] newArray(int size) {
            return new AdvancedScoreLine[size];
        }
    };

    public HitLocation getHitLocation() {
        return hitLocation;
    }

    public HitInRegulation getHitPosition() {
        return hitPosition;
    }

    public Integer getHoleNumber() {
        return holeNumber;
    }

    public Integer getPar() {
        return par;
    }

    public boolean isScored() {
        return isScored;
    }

    public void setHitLocation(HitLocation hitLocation) {
        this.hitLocation = hitLocation;
    }

    public void setHitPosition(HitInRegulation hitPosition) {
        this.hitPosition = hitPosition;
    }

    public void setHoleNumber(Integer holeNumber) {
        this.holeNumber = holeNumber;
    }

    public void setPar(Integer par) {
        this.par = par;
    }

    public void setScored(boolean scored) {
        isScored = scored;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelableUtils.writeInteger(dest, holeNumber);
        ParcelableUtils.writeInteger(dest, par);
        // Unlike hitLocation, hitPosition has no null check, so it must be non-null when the line
        // is written.
        dest.writeString(hitPosition.name());
        dest.writeString(hitLocation == null ? null : hitLocation.name());
        // The boolean is stored as one byte, 1 or 0, and the reader treats any non-zero byte as
        // true.
        dest.writeByte((byte) (isScored ? 1 : 0));
    }
}
