/*
 * Keeps the full state of a round in progress as plain properties with getters and setters. These
 * cover the club, tee, course layouts and GPS data for whole, front, back and combined courses,
 * the per-hole scoring, players, the current hole and several feature flags. toJson turns the
 * whole object into a JSON string with Gson, so every non-transient field declared here becomes
 * part of that output.
 */
package com.example.data.models;

import com.example.data.models.igolf.CourseGPSDetails;
import com.example.data.models.igolf.CourseGPSVectorDetails;
import com.example.data.models.utils.DateTimeTypeConverter;
import com.google.gson.JsonIOException;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;

import org.joda.time.DateTime;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class SavedRound {

    private boolean advancedScoringActive;

    private boolean advancedScoringEnabled;

    private boolean advancedScoringOpen;

    private Course club;

    private Tee tee;

    private CourseDetails course;

    /**
     * Front, back and combined details sit beside course; this class only stores them and does not
     * choose between them.
     */
    private CourseDetails frontCourse;

    private CourseDetails backCourse;

    private CourseDetails combinedCourse;

    private CourseGPSDetails courseGPS;

    private CourseGPSDetails frontCourseGPS;

    private CourseGPSDetails backCourseGPS;

    private CourseGPSDetails combinedCourseGPS;

    /**
     * GPS vector data has whole, front and back slots but no combined one, unlike the course
     * details and GPS details above.
     */
    private CourseGPSVectorDetails courseGPSVectors;

    private CourseGPSVectorDetails frontCourseGPSVectors;

    private CourseGPSVectorDetails backCourseGPSVectors;

    private CourseScenario scenario;

    /**
     * Per-hole scoring rows, created empty by the constructor; RoundResults has a constructor that
     * takes a list of this type.
     */
    private ArrayList<ScoringHole> scoring;

    private ArrayList<AbbreviatedUser> players;

    /**
     * Starts at 0, since no constructor sets it.
     */
    private int currentHole;

    /**
     * Defaults to 18 on construction; setNumberOfHoles replaces it.
     */
    private int numberOfHoles = 18;

    private boolean rtsActive;

    private boolean gpsActive;

    private boolean promptedForFoodHole9;

    private boolean promptedForFoodHole18;

    /**
     * Both lists start empty, so getPlayers and getScoring return non-null lists until a setter
     * replaces them.
     */
    public SavedRound() {
        super();
        players = new ArrayList<>();
        scoring = new ArrayList<>();
    }

    public CourseDetails getBackCourse() {
        return backCourse;
    }

    public CourseGPSDetails getBackCourseGPS() {
        return backCourseGPS;
    }

    public CourseGPSVectorDetails getBackCourseGPSVectors() {
        return backCourseGPSVectors;
    }

    public Course getClub() {
        return club;
    }

    public CourseDetails getCombinedCourse() {
        return combinedCourse;
    }

    public CourseGPSDetails getCombinedCourseGPS() {
        return combinedCourseGPS;
    }

    public CourseDetails getCourse() {
        return course;
    }

    public CourseGPSDetails getCourseGPS() {
        return courseGPS;
    }

    public CourseGPSVectorDetails getCourseGPSVectors() {
        return courseGPSVectors;
    }

    public int getCurrentHole() {
        return currentHole;
    }

    public CourseDetails getFrontCourse() {
        return frontCourse;
    }

    public CourseGPSDetails getFrontCourseGPS() {
        return frontCourseGPS;
    }

    public CourseGPSVectorDetails getFrontCourseGPSVectors() {
        return frontCourseGPSVectors;
    }

    public int getNumberOfHoles() {
        return numberOfHoles;
    }

    public ArrayList<AbbreviatedUser> getPlayers() {
        return players;
    }

    public CourseScenario getScenario() {
        return scenario;
    }

    /**
     * Returns the stored list itself, so changes made through it change this round and its next
     * toJson output.
     */
    public ArrayList<ScoringHole> getScoring() {
        return scoring;
    }

    public Tee getTee() {
        return tee;
    }

    public boolean isAdvancedScoringActive() {
        return advancedScoringActive;
    }

    public boolean isAdvancedScoringEnabled() {
        return advancedScoringEnabled;
    }

    public boolean isAdvancedScoringOpen() {
        return advancedScoringOpen;
    }

    public boolean isGpsActive() {
        return gpsActive;
    }

    public boolean isPromptedForFoodHole18() {
        return promptedForFoodHole18;
    }

    public boolean isPromptedForFoodHole9() {
        return promptedForFoodHole9;
    }

    public boolean isRtsActive() {
        return rtsActive;
    }

    public void setAdvancedScoringActive(boolean advancedScoringActive) {
        this.advancedScoringActive = advancedScoringActive;
    }

    public void setAdvancedScoringEnabled(boolean advancedScoringEnabled) {
        this.advancedScoringEnabled = advancedScoringEnabled;
    }

    public void setAdvancedScoringOpen(boolean advancedScoringOpen) {
        this.advancedScoringOpen = advancedScoringOpen;
    }

    public void setBackCourse(CourseDetails backCourse) {
        this.backCourse = backCourse;
    }

    public void setBackCourseGPS(CourseGPSDetails backCourseGPS) {
        this.backCourseGPS = backCourseGPS;
    }

    public void setBackCourseGPSVectors(CourseGPSVectorDetails backCourseGPSVectors) {
        this.backCourseGPSVectors = backCourseGPSVectors;
    }

    public void setClub(Course club) {
        this.club = club;
    }

    public void setCombinedCourse(CourseDetails combinedCourse) {
        this.combinedCourse = combinedCourse;
    }

    public void setCombinedCourseGPS(CourseGPSDetails combinedCourseGPS) {
        this.combinedCourseGPS = combinedCourseGPS;
    }

    public void setCourse(CourseDetails course) {
        this.course = course;
    }

    public void setCourseGPS(CourseGPSDetails courseGPS) {
        this.courseGPS = courseGPS;
    }

    public void setCourseGPSVectors(CourseGPSVectorDetails courseGPSVectors) {
        this.courseGPSVectors = courseGPSVectors;
    }

    public void setCurrentHole(int currentHole) {
        this.currentHole = currentHole;
    }

    public void setFrontCourse(CourseDetails frontCourse) {
        this.frontCourse = frontCourse;
    }

    public void setFrontCourseGPS(CourseGPSDetails frontCourseGPS) {
        this.frontCourseGPS = frontCourseGPS;
    }

    public void setFrontCourseGPSVectors(CourseGPSVectorDetails frontCourseGPSVectors) {
        this.frontCourseGPSVectors = frontCourseGPSVectors;
    }

    public void setGpsActive(boolean gpsActive) {
        this.gpsActive = gpsActive;
    }

    public void setNumberOfHoles(int numberOfHoles) {
        this.numberOfHoles = numberOfHoles;
    }

    /**
     * Stores the given reference as is; passing null makes getPlayers return null afterwards.
     */
    public void setPlayers(ArrayList<AbbreviatedUser> players) {
        this.players = players;
    }

    public void setPromptedForFoodHole18(boolean promptedForFoodHole18) {
        this.promptedForFoodHole18 = promptedForFoodHole18;
    }

    public void setPromptedForFoodHole9(boolean promptedForFoodHole9) {
        this.promptedForFoodHole9 = promptedForFoodHole9;
    }

    public void setRtsActive(boolean rtsActive) {
        this.rtsActive = rtsActive;
    }

    public void setScenario(CourseScenario scenario) {
        this.scenario = scenario;
    }

    public void setScoring(ArrayList<ScoringHole> scoring) {
        this.scoring = scoring;
    }

    public void setTee(Tee tee) {
        this.tee = tee;
    }

    /**
     * A fresh Gson is built on each call, with the DateTime adapter registered so Joda date fields
     * are written through DateTimeTypeConverter.
     */
    public String toJson() {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(DateTime.class, new DateTimeTypeConverter());
        // Null fields are written as explicit JSON nulls instead of being dropped, so every
        // field's key appears in the output.
        builder.serializeNulls();
        Gson gson = builder.create();
        StringWriter writer = new StringWriter();
        try {
            // Writing through a JsonWriter can raise IOException, which is rethrown unchecked as
            // JsonIOException so toJson declares no checked exception.
            gson.toJson(this, SavedRound.class, gson.newJsonWriter(writer));
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
        String json = writer.toString();
        return json;
    }
}
