package com.example.data.models.advancedscoring;

/**
 * Ties one set of results to its scorecard, user and user round keys. It has no parcel support.
 */
public class AdvancedScoringSummary {

    private AdvancedScoringResults advancedScoringResults;
    private String scorecardKey;
    private String userKey;
    private String userRoundKey;

    public AdvancedScoringSummary() {
    }

    public AdvancedScoringResults getAdvancedScoringResults() {
        return advancedScoringResults;
    }

    public String getScorecardKey() {
        return scorecardKey;
    }

    public String getUserKey() {
        return userKey;
    }

    public String getUserRoundKey() {
        return userRoundKey;
    }

    public void setAdvancedScoringResults(AdvancedScoringResults advancedScoringResults) {
        this.advancedScoringResults = advancedScoringResults;
    }

    public void setScorecardKey(String scorecardKey) {
        this.scorecardKey = scorecardKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public void setUserRoundKey(String userRoundKey) {
        this.userRoundKey = userRoundKey;
    }
}
