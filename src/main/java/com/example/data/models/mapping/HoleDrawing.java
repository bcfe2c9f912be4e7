/*
 * Holds the map polygons of one hole, grouped by layer, along with its hole number and position
 * stored as strings. The getters return the live lists, so callers can add polygons to them
 * directly, and each setter replaces a whole list by reference.
 */
package com.example.data.models.mapping;

import com.google.android.gms.maps.model.Polygon;

import java.util.ArrayList;

public class HoleDrawing {
    private ArrayList<Polygon> greenDrawing = new ArrayList<>();
    private ArrayList<Polygon> fairwayDrawing = new ArrayList<>();
    private ArrayList<Polygon> teeDrawing = new ArrayList<>();
    private ArrayList<Polygon> bunkerDrawing = new ArrayList<>();

    /**
     * Null until setHoleNumber is called; it is stored as text, unlike the int hole numbers that
     * CourseDrawing reads from the JSON.
     */
    private String HoleNumber;
    private String Position;

    public ArrayList<Polygon> getBunkerDrawing() {
        return bunkerDrawing;
    }

    public ArrayList<Polygon> getFairwayDrawing() {
        return fairwayDrawing;
    }

    public ArrayList<Polygon> getGreenDrawing() {
        return greenDrawing;
    }

    public String getHoleNumber() {
        return HoleNumber;
    }

    public String getPosition() {
        return Position;
    }

    public ArrayList<Polygon> getTeeDrawing() {
        return teeDrawing;
    }

    /**
     * Stores the passed list itself, so later changes the caller makes to that list show up here
     * too.
     */
    public void setBunkerDrawing(ArrayList<Polygon> bunkerDrawing) {
        this.bunkerDrawing = bunkerDrawing;
    }

    public void setFairwayDrawing(ArrayList<Polygon> fairwayDrawing) {
        this.fairwayDrawing = fairwayDrawing;
    }

    public void setGreenDrawing(ArrayList<Polygon> greenDrawing) {
        this.greenDrawing = greenDrawing;
    }

    public void setHoleNumber(String holeNumber) {
        HoleNumber = holeNumber;
    }

    public void setPosition(String position) {
        Position = position;
    }

    public void setTeeDrawing(ArrayList<Polygon> teeDrawing) {
        this.teeDrawing = teeDrawing;
    }
}
