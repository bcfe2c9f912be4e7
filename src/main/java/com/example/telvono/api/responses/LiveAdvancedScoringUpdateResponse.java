package com.example.telvono.api.responses;

/**
 * Response for a live advanced scoring update. It carries only what TelvoNoResponse holds.
 */
public class LiveAdvancedScoringUpdateResponse extends TelvoNoResponse {
    public LiveAdvancedScoringUpdateResponse(){

    }
}
