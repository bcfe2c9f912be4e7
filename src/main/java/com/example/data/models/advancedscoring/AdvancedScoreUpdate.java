/*
 * Plain mutable holder with the per-hole scoring values of AdvancedScore (position, hole number,
 * fairway, green, putts, penalties and sand shots) together with scorecardKey and userKey strings.
 * It has no timestamps and no parcel support, and its fields are filled only through the setters.
 */
package com.example.data.models.advancedscoring;

import com.example.data.models.HitInRegulation;

public class AdvancedScoreUpdate {

    private String scorecardKey;
    private String userKey;
    private int position;
    private int holeNumber;
    private HitInRegulation fairway;
    private HitInRegulation green;
    private int putts;
    private int penalties;
    private int sandShots;

    /**
     * Unlike AdvancedScore's constructor, this one sets no defaults: putts starts at 0 rather than
     * 2, and fairway, green and both keys start null.
     */
    public AdvancedScoreUpdate() {
    }

    public HitInRegulation getFairway() {
        return fairway;
    }

    public HitInRegulation getGreen() {
        return green;
    }

    public int getHoleNumber() {
        return holeNumber;
    }

    public int getPenalties() {
        return penalties;
    }

    public int getPosition() {
        return position;
    }

    public int getPutts() {
        return putts;
    }

    public int getSandShots() {
        return sandShots;
    }

    public String getScorecardKey() {
        return scorecardKey;
    }

    public String getUserKey() {
        return userKey;
    }

    public void setFairway(HitInRegulation fairway) {
        this.fairway = fairway;
    }

    public void setGreen(HitInRegulation green) {
        this.green = green;
    }

    public void setHoleNumber(int holeNumber) {
        this.holeNumber = holeNumber;
    }

    public void setPenalties(int penalties) {
        this.penalties = penalties;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPutts(int putts) {
        this.putts = putts;
    }

    public void setSandShots(int sandShots) {
        this.sandShots = sandShots;
    }

    public void setScorecardKey(String scorecardKey) {
        this.scorecardKey = scorecardKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }
}
