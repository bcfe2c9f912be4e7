package com.example.telvono.api.responses;

/**
 * Response for a score update. It adds no fields to TelvoNoResponse.
 */
public class ScoreUpdateResponse extends TelvoNoResponse {
    public ScoreUpdateResponse(){

    }
}
