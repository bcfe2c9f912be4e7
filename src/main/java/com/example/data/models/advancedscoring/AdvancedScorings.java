package com.example.data.models.advancedscoring;

import java.util.List;

/**
 * The per-hole scores for one scorecard and user. The list is stored by reference and may be null.
 */
public class AdvancedScorings {

    private List<AdvancedScore> advancedScorings;
    private String scorecardKey;
    private String userKey;

    public AdvancedScorings() {
    }

    public List<AdvancedScore> getAdvancedScorings() {
        return advancedScorings;
    }

    public String getScorecardKey() {
        return scorecardKey;
    }

    public String getUserKey() {
        return userKey;
    }

    public void setAdvancedScorings(List<AdvancedScore> advancedScorings) {
        this.advancedScorings = advancedScorings;
    }

    public void setScorecardKey(String scorecardKey) {
        this.scorecardKey = scorecardKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }
}
