/*
 * Holds the result of confirming advanced scoring on top of what TelvoNoResponse carries. It
 * stores the keys of the scorecard, user and user round, the computed AdvancedScoringResults, any
 * personal bests and an image URL. Each value sits in a private field, declared at the end of the
 * class, behind a plain getter and setter. Every value stays null until its setter runs.
 */
package com.example.telvono.api.responses;

import com.example.data.models.advancedscoring.AdvancedScoringResults;
import com.example.telvono.models.PersonalBest;

public class AdvancedScoringConfirmResponse extends TelvoNoResponse {
    public String getScorecardKey() {
        return this.scorecardKey;
    }

    public void setScorecardKey(String mScorecardKey) {
        this.scorecardKey = mScorecardKey;
    }


    public String getUserKey() {
        return this.userKey;
    }

    public void setUserKey(String mUserKey) {
        this.userKey = mUserKey;
    }


    public String getUserRoundKey() {
        return this.userRoundKey;
    }

    public void setUserRoundKey(String mUserRoundKey) {
        this.userRoundKey = mUserRoundKey;
    }


    public AdvancedScoringResults getAdvancedScoringResults() {
        return this.advancedScoringResults;
    }

    public void setAdvancedScoringResults(AdvancedScoringResults advancedScoringResults) {
        this.advancedScoringResults = advancedScoringResults;
    }

    
    /**
     * Returns the stored array itself, so changes a caller makes to its elements show up in this
     * response.
     */
    public PersonalBest[] getPersonalBests() {
        return this.personalBests;
    }

    /**
     * Keeps the caller's array reference rather than a copy.
     */
    public void setPersonalBests(PersonalBest[] personalBests) {
        this.personalBests = personalBests;
    }


    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }


    /**
     * All three keys are kept as plain strings with no format check.
     */
    private String scorecardKey;

    private String userKey;

    private String userRoundKey;

    private AdvancedScoringResults advancedScoringResults;

    private PersonalBest[] personalBests;

    private String imageUrl;

}
