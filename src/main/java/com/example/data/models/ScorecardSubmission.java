/*
 * Collects what a scorecard submission carries: sharing flags keyed by name, a competition label,
 * course rating and slope, course and green slugs, what the round is played for, an optional
 * message and the players. Defaults are set on creation, with competition and playingFor as fixed
 * strings and players as an empty list, and every other field stays null until its setter is
 * called.
 */
package com.example.data.models;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ScorecardSubmission {
    private HashMap<String, Boolean> sharing = new HashMap<>();
    private String competition = "My Competition";
    private Double rating;
    private Integer slope;
    private String courseSlug;
    private String greenSlug;
    private String playingFor = "brag";
    private ArrayList<Player> players;
    private String message;

    public ScorecardSubmission() {
        // Every new submission starts with the "Telvono" sharing flag on; setSharingFor can
        // overwrite it.
        sharing.put("Telvono", true);
        players = new ArrayList<>();
    }

    public void addPlayer(Player player) {
        players.add(player);
    }

    public String getCompetition() {
        return competition;
    }

    public String getCourseSlug() {
        return courseSlug;
    }

    public String getGreenSlug() {
        return greenSlug;
    }

    public String getMessage() {
        return message;
    }

    /**
     * The index is zero-based and must be below the player count, otherwise ArrayList throws
     * IndexOutOfBoundsException.
     */
    public Player getPlayer(int i) {
        return players.get(i);
    }

    public List<Player> getPlayers() {
        return players;
    }

    public String getPlayingFor() {
        return playingFor;
    }

    public Double getRating() {
        return rating;
    }

    /**
     * Returns null, not false, for a key never set, so unboxing the result into a boolean throws
     * NullPointerException.
     */
    public Boolean getSharingFor(String key) {
        return sharing.get(key);
    }

    public Integer getSlope() {
        return slope;
    }

    public void setCompetition(String competition) {
        this.competition = competition;
    }

    public void setCourseSlug(String courseSlug) {
        this.courseSlug = courseSlug;
    }

    public void setGreenSlug(String greenSlug) {
        this.greenSlug = greenSlug;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPlayer(Player player, int i) {
        // set only replaces an existing slot; to grow the list, call addPlayer first.
        players.set(i, player);
    }

    public void setPlayingFor(String playingFor) {
        this.playingFor = playingFor;
    }

    public void setRating(Double rating) {
        this.rating = rating;
    }

    public void setSharingFor(String key, Boolean value) {
        sharing.put(key, value);
    }

    public void setSlope(Integer slope) {
        this.slope = slope;
    }

    /**
     * A player entry of the submission; the app sets no fields of it yet.
     */
    public static class Player {
    }
}
