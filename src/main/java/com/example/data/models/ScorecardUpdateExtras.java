/*
 * Carries the previous and current data of a scorecard update, mapped by Gson from previous_data
 * and current_data. Both lists stay null until they are set or read from JSON. The getters return
 * the stored lists themselves, so changes made through them show through.
 */
package com.example.data.models;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class ScorecardUpdateExtras {

    @SerializedName("current_data")
    private ArrayList<ScorecardUpdateExtra> currentData;
    @SerializedName("previous_data")
    private ArrayList<ScorecardUpdateExtra> previousData;


    public ArrayList<ScorecardUpdateExtra> getCurrentData() {
        return currentData;
    }

    public ArrayList<ScorecardUpdateExtra> getPreviousData() {
        return previousData;
    }

    public void setCurrentData(ArrayList<ScorecardUpdateExtra> currentData) {
        this.currentData = currentData;
    }

    public void setPreviousData(ArrayList<ScorecardUpdateExtra> previousData) {
        this.previousData = previousData;
    }
}
