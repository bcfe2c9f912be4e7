/*
 * Mutable holder for just two strings, scorecardKey and userKey, with no parcel or serialization
 * code of its own; both stay null until their setters are called.
 */
package com.example.data.models.advancedscoring;

public class AdvancedScoringConfirm {

    private String scorecardKey;
    private String userKey;

    public AdvancedScoringConfirm() {
    }

    public String getScorecardKey() {
        return scorecardKey;
    }

    public String getUserKey() {
        return userKey;
    }

    public void setScorecardKey(String scorecardKey) {
        this.scorecardKey = scorecardKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }
}
