/*
 * Plain holder for a scored round tied to a ghinNumber, with getters and setters and no other
 * logic. It keeps the course name, rating and slope, the tee name, a playedAt string, the adjusted
 * gross score, the score type, the hole count and the starting hole.
 */
package com.example.data.models;

public class GHINInfo {
    private int ghinNumber;
    private String courseName;
    /**
     * Stored boxed but set and read as a primitive double; getCourseRating unboxes it, so a value
     * must be set first or the call throws NullPointerException.
     */
    private Double courseRating;
    private String playedAt;
    private int adjustedGrossScore;
    private String scoreType;
    private String teeName;
    private int courseSlope;
    private int numberOfHoles;
    private int startingHoleNumber;

    public int getAdjustedGrossScore() {
        return adjustedGrossScore;
    }

    public String getCourseName() {
        return courseName;
    }

    public double getCourseRating() {
        return courseRating;
    }

    public int getCourseSlope() {
        return courseSlope;
    }

    public int getGhinNumber() {
        return ghinNumber;
    }

    public int getNumberOfHoles() {
        return numberOfHoles;
    }

    public String getPlayedAt() {
        return playedAt;
    }

    public String getScoreType() {
        return scoreType;
    }

    /**
     * Returns the int field autoboxed to an Integer, so this never returns null; an unset value
     * reads as 0.
     */
    public Integer getStartingHoleNumber() {
        return startingHoleNumber;
    }

    public String getTeeName() {
        return teeName;
    }

    public void setAdjustedGrossScore(int adjustedGrossScore) {
        this.adjustedGrossScore = adjustedGrossScore;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseRating(double courseRating) {
        this.courseRating = courseRating;
    }

    public void setCourseSlope(int courseSlope) {
        this.courseSlope = courseSlope;
    }

    public void setGhinNumber(int ghinNumber) {
        this.ghinNumber = ghinNumber;
    }

    public void setNumberOfHoles(int numberOfHoles) {
        this.numberOfHoles = numberOfHoles;
    }

    public void setPlayedAt(String playedAt) {
        this.playedAt = playedAt;
    }

    public void setScoreType(String scoreType) {
        this.scoreType = scoreType;
    }

    public void setStartingHoleNumber(int startingHoleNumber) {
        this.startingHoleNumber = startingHoleNumber;
    }

    public void setTeeName(String teeName) {
        this.teeName = teeName;
    }
}
