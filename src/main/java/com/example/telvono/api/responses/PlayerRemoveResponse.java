/*
 * Extends TelvoNoResponse with the key of the removed player, held as a string that stays null
 * until set.
 */
package com.example.telvono.api.responses;

public class PlayerRemoveResponse extends TelvoNoResponse {
    private String removedPlayerKey;


    public String getRemovedPlayerKey() {
        return removedPlayerKey;
    }

    public void setRemovedPlayerKey(String removedPlayerKey) {
        this.removedPlayerKey = removedPlayerKey;
    }

}
