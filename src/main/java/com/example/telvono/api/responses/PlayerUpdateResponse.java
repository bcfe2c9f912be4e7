package com.example.telvono.api.responses;

/**
 * Response for a player update. It adds no fields to TelvoNoResponse.
 */
public class PlayerUpdateResponse extends TelvoNoResponse {
    public PlayerUpdateResponse(){

    }
}
