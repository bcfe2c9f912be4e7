package com.example.telvono.api.responses;

/**
 * Response to adding a player to a live scorecard.
 */
public class PlayerAddResponse extends TelvoNoResponse {
}
