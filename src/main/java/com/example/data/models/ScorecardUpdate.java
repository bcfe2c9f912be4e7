/*
 * Holds one change notification for a scorecard as Gson reads it: an action string, the keys of
 * the scorecard and of the user it came from, and extras carrying the data before and after the
 * change.
 */
package com.example.data.models;

import com.google.gson.annotations.SerializedName;

public class ScorecardUpdate {

    private String action;
    private ScorecardUpdateExtras extras;
    /**
     * SerializedName maps these two fields to snake_case JSON keys; action and extras use their
     * field names as keys.
     */
    @SerializedName("origin_user_key")
    private String originUserKey;
    @SerializedName("scorecard_key")
    private String scorecardKey;

    public String getAction() {
        return action;
    }

    public ScorecardUpdateExtras getExtras() {
        return extras;
    }

    public String getOriginUserKey() {
        return originUserKey;
    }

    public String getScorecardKey() {
        return scorecardKey;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setExtras(ScorecardUpdateExtras extras) {
        this.extras = extras;
    }

    public void setOriginUserKey(String originUserKey) {
        this.originUserKey = originUserKey;
    }

    public void setScorecardKey(String scorecardKey) {
        this.scorecardKey = scorecardKey;
    }
}
