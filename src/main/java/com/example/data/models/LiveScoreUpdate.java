/*
 * Carries a single hole-score change (score key, hole number, strokes) with an optional location
 * and creation time. It is Serializable rather than Parcelable, so it travels through Java
 * serialization instead of Android parcels.
 */
package com.example.data.models;

import java.io.Serializable;

public class LiveScoreUpdate implements Serializable {
    private String scoreKey;
    private int holeNumber;
    private int score;
    /**
     * Boxed Float, so a missing coordinate stays null instead of looking like 0.
     */
    private Float latitude;
    private Float longitude;
    private String createdAt;

    /**
     * Only key, hole and score are required. Location and createdAt stay null until set.
     */
    public LiveScoreUpdate(String scoreKey, int holeNumber, int score) {
        this.scoreKey = scoreKey;
        this.holeNumber = holeNumber;
        this.score = score;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getHoleNumber() {
        return holeNumber;
    }

    public Float getLatitude() {
        return latitude;
    }

    public Float getLongitude() {
        return longitude;
    }

    public int getScore() {
        return score;
    }

    public String getScoreKey() {
        return scoreKey;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setHoleNumber(int holeNumber) {
        this.holeNumber = holeNumber;
    }

    public void setLatitude(Float latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Float longitude) {
        this.longitude = longitude;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setScoreKey(String scoreKey) {
        this.scoreKey = scoreKey;
    }
}
