package com.example.telvono.api.responses;

/**
 * Base of the API responses: the server's error text, null when the call went through.
 */
public class TelvoNoResponse {
    /**
     * Filled from the JSON error key; stays null when the key is absent.
     */
    private String error;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
