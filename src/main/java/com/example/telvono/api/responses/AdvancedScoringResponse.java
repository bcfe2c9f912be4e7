/*
 * Adds one AdvancedScoringSummary to what TelvoNoResponse carries, exposed through a plain getter
 * and setter; it stays null until set.
 */
package com.example.telvono.api.responses;

import com.example.data.models.advancedscoring.AdvancedScoringSummary;

public class AdvancedScoringResponse extends TelvoNoResponse {

    private AdvancedScoringSummary advancedScoringSummary;
    public AdvancedScoringSummary getAdvancedScoringSummary() {
        return advancedScoringSummary;
    }
    public void setAdvancedScoringSummary(AdvancedScoringSummary advancedScoringSummary) {
        this.advancedScoringSummary = advancedScoringSummary;
    }

}
