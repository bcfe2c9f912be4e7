/*
 * Holds the values for creating a live scorecard: a facility key, a player list, a hole count, a
 * scenario string and the tee choices, with getters and setters and no logic of its own. The tee
 * choice comes either as one teeKey with a teeStart, or as a frontTeeKey/frontTeeStart and
 * backTeeKey/backTeeStart pair; nothing in the class checks which set is filled.
 */
package com.example.data.models;

import java.util.List;

public class CreateLiveScorecard {

    private String facilityKey;

    private List<LivePlayer> players;

    private String teeKey;

    /**
     * The int fields default to 0 until their setters run, so an unset hole count or start reads
     * as 0.
     */
    private int numberOfHoles;

    private int teeStart;

    /**
     * Held as a plain String rather than the CourseScenario enum; nothing here checks the value
     * against that enum's names.
     */
    private String scenario;

    private String frontTeeKey;

    private int frontTeeStart;

    private String backTeeKey;

    private int backTeeStart;

    public String getFacilityKey() {
        return facilityKey;
    }

    public void setFacilityKey(String facilityKey) {
        this.facilityKey = facilityKey;
    }

    public List<LivePlayer> getPlayers() {
        return players;
    }

    public void setPlayers(List<LivePlayer> players) {
        this.players = players;
    }

    public String getTeeKey() {
        return teeKey;
    }

    public void setTeeKey(String teeKey) {
        this.teeKey = teeKey;
    }

    public int getNumberOfHoles() {
        return numberOfHoles;
    }

    public void setNumberOfHoles(int numberOfHoles) {
        this.numberOfHoles = numberOfHoles;
    }

    public int getTeeStart() {
        return teeStart;
    }

    public void setTeeStart(int teeStart) {
        this.teeStart = teeStart;
    }

    public String getScenario() {
        return scenario;
    }

    public void setScenario(String scenario) {
        this.scenario = scenario;
    }

    public String getFrontTeeKey() {
        return frontTeeKey;
    }

    public void setFrontTeeKey(String frontTeeKey) {
        this.frontTeeKey = frontTeeKey;
    }

    public int getFrontTeeStart() {
        return frontTeeStart;
    }

    public void setFrontTeeStart(int frontTeeStart) {
        this.frontTeeStart = frontTeeStart;
    }

    public String getBackTeeKey() {
        return backTeeKey;
    }

    public void setBackTeeKey(String backTeeKey) {
        this.backTeeKey = backTeeKey;
    }

    public int getBackTeeStart() {
        return backTeeStart;
    }

    public void setBackTeeStart(int backTeeStart) {
        this.backTeeStart = backTeeStart;
    }

}
