package com.example.telvono.api.responses;

/**
 * Response for a scorecard finalize update. It adds no fields to TelvoNoResponse.
 */
public class ScorecardFinalizeUpdateResponse extends TelvoNoResponse {
    public ScorecardFinalizeUpdateResponse(){

    }
}
