/*
 * Draws a golf course's vector GPS shapes onto a GoogleMap as filled polygons, one layer at a
 * time. drawCourse runs the per-layer draw methods, and each of them gets the hole array from
 * getHoleData and passes it to drawPolygons. drawPolygons walks each hole's shapes and calls
 * addPolygons, which parses the point text through setLatLngFromString and adds the polygon to the
 * map. Every polygon is kept in courseDrawing and in its layer's list, and the getters return
 * those lists live. Fill and which shapes get drawn depend on the hole number of the shared
 * scoringHole, whose common hole must be non-null while drawing.
 */
package com.example.data.models.mapping;

import com.google.android.gms.maps.GoogleMap;

import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.example.data.models.ScoringHole;
import com.example.data.models.igolf.CourseGPSVectorDetails;
import com.example.data.models.utils.ScreenUtils;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class CourseDrawing {

    /**
     * Holds every polygon added by addPolygons across all layers; drawCourse checks whether it is
     * empty to decide if the course still needs drawing.
     */
    private ArrayList<Polygon> courseDrawing = new ArrayList<>();
    private ArrayList<Polygon> greensDrawing = new ArrayList<>();
    private ArrayList<Polygon> fairwaysDrawing = new ArrayList<>();
    private ArrayList<Polygon> teesDrawing = new ArrayList<>();
    private ArrayList<Polygon> bunkersDrawing = new ArrayList<>();
    /**
     * Holds the perimeter polygons; drawPolygons compares lists against this one by reference to
     * limit drawing to the current hole.
     */
    private ArrayList<Polygon> Boundary = new ArrayList<>();
    private ArrayList<HoleDrawing> holes = new ArrayList<>();

    /**
     * Every fill uses alpha 100 of 255, so the shapes stay translucent over the base map.
     */
    private int greenFill = Color.argb(100, 155, 255, 155);
    private int teeBoxFill = Color.argb(100, 255, 255, 255);
    private int fairwayFill = Color.argb(100, 100, 200, 100);
    private int bunkerFill = Color.argb(100, 227, 209, 93);
    /**
     * Replaces the layer fill for shapes that belong to any hole other than the scoring hole.
     */
    private int obFill = Color.argb(100, 200, 200, 200);
    private int mapStroke = Color.WHITE;

    public ScoringHole scoringHole;
    public GoogleMap mMap;

    Context context;

    public CourseDrawing(ScoringHole scoringHole, GoogleMap mMap, Context context) {
        this.scoringHole = scoringHole;

        this.mMap = mMap;
        this.context = context;
    }


    /**
     * Builds one polygon with a 5 px stroke from a Points object, adds it to the map tagged with
     * its hole number, and records it in courseDrawing and in the given layer list before
     * returning it.
     */
    private Polygon addPolygons(JsonObject obj, int fillColor, int strokeColor, ArrayList<Polygon> list, int hole) {
        PolygonOptions options = new PolygonOptions();
        options.fillColor(fillColor);
        options.strokeColor(strokeColor);
        options.strokeWidth(5.0F);
        // Shapes of other holes are drawn greyed out
        if (hole != scoringHole.getCommonHole().getHoleNumber()) {
            options.fillColor(obFill);
        }


        // The serialized JSON text is split on commas, and each piece must parse as one "longitude
        // latitude" pair, otherwise the parse throws.
        for (String shape : obj.toString().split(",")) {
            LatLng c = setLatLngFromString(shape);
            options.add(c);

        }

        Polygon polygon = mMap.addPolygon(options);
        // The tag carries the hole number, so a polygon taken from the map can be traced back to
        // its hole.
        polygon.setTag(hole);
        courseDrawing.add(polygon);
        list.add(polygon);
        return polygon;
    }

    private void drawBoundary(CourseGPSVectorDetails details) {
        if (details != null && details.getVectorGPSObject() != null && details.getVectorGPSObject().getHoles().get("Hole") != null) {
            // Fill 0 is a fully transparent colour, so the perimeter shows only as a white
            // outline.
            drawPolygons(getHoleData(details), "Perimeter", 0, mapStroke, Boundary);

        }

    }

    private void drawBunkers(CourseGPSVectorDetails details) {
        if (details != null && details.getVectorGPSObject() != null && details.getVectorGPSObject().getHoles().get("Hole") != null) {
            drawPolygons(getHoleData(details), "Bunker", bunkerFill, mapStroke, bunkersDrawing);
        }
    }

    private void drawFairway(CourseGPSVectorDetails details) {
        if (details != null && details.getVectorGPSObject() != null && details.getVectorGPSObject().getHoles().get("Hole") != null) {
            drawPolygons(getHoleData(details), "Fairway", fairwayFill, mapStroke, fairwaysDrawing);

        }
    }

    private void drawGreens(CourseGPSVectorDetails details) {
        // No null check is needed here, because getHoleData returns an empty array for missing
        // data and the loop then draws nothing.
        drawPolygons(getHoleData(details), "Green", greenFill, mapStroke, greensDrawing);


    }

    /**
     * Walks every hole in holeData, reads the named layer's Shapes.Shape array, and draws each
     * shape that has a Points object; a hole or shape missing any step of that path is skipped.
     */
    private void drawPolygons(JsonArray holeData, String layer, int fillcolor, int strokecolor, ArrayList<Polygon> list) {
        for (JsonElement holeObj : holeData) {
            // toString gives the raw JSON text, so parseInt succeeds for a numeric value such as 7
            // but throws NumberFormatException for a quoted one such as "7".
            int hole = Integer.parseInt(holeObj.getAsJsonObject().get("HoleNumber").toString());
            if (holeObj.getAsJsonObject().get(layer) != null && holeObj.getAsJsonObject().get(layer).getAsJsonObject().get("Shapes") != null && holeObj.getAsJsonObject().get(layer).getAsJsonObject().get("Shapes").getAsJsonObject().get("Shape") != null) {
                for (JsonElement all_shapes : holeObj.getAsJsonObject().get(layer).getAsJsonObject().get("Shapes").getAsJsonObject().get("Shape").getAsJsonArray()) {
                    if (all_shapes == null) {
                        continue;
                    }
                    // The cast throws ClassCastException if Points is present but is not a JSON
                    // object.
                    JsonObject points = (JsonObject) all_shapes.getAsJsonObject().get("Points");

                    if (points == null) {
                        continue;
                    }

                    // The boundary is only drawn for the current hole
                    if (hole == scoringHole.getCommonHole().getHoleNumber() && list == Boundary) {
                        addPolygons(points, fillcolor, strokecolor, list, hole);

                    } else if (list != Boundary) {
                        // Every other layer draws the shapes of all holes, and addPolygons greys
                        // out those of other holes.
                        addPolygons(points, fillcolor, strokecolor, list, hole);

                    }


                }
            }


        }
    }

    private void drawTees(CourseGPSVectorDetails details) {

        if (details != null && details.getVectorGPSObject() != null && details.getVectorGPSObject().getHoles().get("Hole") != null) {
            drawPolygons(getHoleData(details), "Teebox", teeBoxFill, mapStroke, teesDrawing);
        }

    }

    /**
     * Returns the Points object of the first shape in the layer that belongs to the scoring hole,
     * or null when there is no such shape or the scoring hole has no common hole.
     */
    private JsonObject getCurrentHoleShapes(JsonArray holeData, String layer) {

        for (JsonElement holeObj : holeData) {
            int hole = Integer.parseInt(holeObj.getAsJsonObject().get("HoleNumber").toString());
            if (holeObj.getAsJsonObject().get(layer) != null && holeObj.getAsJsonObject().get(layer).getAsJsonObject().get("Shapes") != null && holeObj.getAsJsonObject().get(layer).getAsJsonObject().get("Shapes").getAsJsonObject().get("Shape") != null) {
                for (JsonElement all_shapes : holeObj.getAsJsonObject().get(layer).getAsJsonObject().get("Shapes").getAsJsonObject().get("Shape").getAsJsonArray()) {
                    if (all_shapes == null) {
                        continue;
                    }
                    JsonObject points = (JsonObject) all_shapes.getAsJsonObject().get("Points");

                    if (points == null || scoringHole.getCommonHole() == null) {
                        continue;
                    }

                    if (hole == scoringHole.getCommonHole().getHoleNumber()) {
                        return points;

                    }

                }
            }


        }

        return null;
    }

    /**
     * Falls back to an empty array so that callers can loop without checking for null.
     */
    private JsonArray getHoleData(CourseGPSVectorDetails details) {
        if (details != null && details.getVectorGPSObject() != null && details.getVectorGPSObject().getHoles() != null && details.getVectorGPSObject().getHoles().get("Hole") != null) {
            return details.getVectorGPSObject().getHoles().get("Hole").getAsJsonArray();
        }
        return new JsonArray();

    }

    // Points are given as "longitude latitude"
    private LatLng setLatLngFromString(String shapes1) {
        // After quotes are removed, index 0 is the longitude and index 1 the latitude; for example
        // "-95.5 41.25" gives LatLng(41.25, -95.5), while a piece without a space throws
        // ArrayIndexOutOfBoundsException.
        String lat = shapes1.replace("\"", "").split(" ")[1];
        String lng = shapes1.replace("\"", "").split(" ")[0];
        return new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));

    }

    public void drawCourse(CourseGPSVectorDetails details) {
        // Drawing happens only while courseDrawing is empty, so calls after a successful draw add
        // nothing; a call that drew no shapes leaves the list empty, and a later call tries again.
        if (courseDrawing.size() == 0 && details != null) {


            drawFairway(details);

            drawTees(details);
            drawGreens(details);
            drawBunkers(details);
            drawBoundary(details);


        }
    }

    /**
     * Moves an existing marker to newLocation and returns the marker it was given; with a null
     * marker or a null location, the passed marker comes back unchanged and no marker is created.
     */
    public Marker drawPinLocation(LatLng newLocation, Marker marker) {

        if (newLocation != null) {

            if (marker != null) {
                marker.setPosition(newLocation);

            } else {
                float zoom = mMap.getCameraPosition().zoom;
            }
        }


        return marker;
    }

    /**
     * Renders the text into an 80 by 20 dp ARGB bitmap in white 10 dp type, starting 5 dp from the
     * left with its baseline 5 dp above the bottom edge.
     */
    public Bitmap drawText(String text) {
        Bitmap.Config conf = Bitmap.Config.ARGB_8888;

        float width = ScreenUtils.convertDpToPixel(80, context);
        float height = ScreenUtils.convertDpToPixel(20, context);

        Bitmap bmp = Bitmap.createBitmap((int) width, (int) height, conf);

        Canvas myCanvas = new Canvas(bmp);

        Paint rectpaint = new Paint();
        rectpaint.setColor(Color.argb(150, 0, 0, 0));
        rectpaint.setStyle(Paint.Style.FILL);

        Paint myPaint = new Paint();
        myPaint.setTextSize(ScreenUtils.convertDpToPixel(10, context));
        myPaint.setColor(Color.WHITE);
        myPaint.setStyle(Paint.Style.FILL);
        myPaint.setTextAlign(Paint.Align.LEFT);

        myCanvas.drawText(text, ScreenUtils.convertDpToPixel(5, context), height - ScreenUtils.convertDpToPixel(5, context), myPaint);

        return bmp;
    }

    public ArrayList<Polygon> getBoundary() {
        return Boundary;
    }

    public ArrayList<Polygon> getBunkersDrawing() {
        return bunkersDrawing;
    }

    public ArrayList<Polygon> getCourseDrawing() {


        return courseDrawing;
    }

    /**
     * Returns the first point of the scoring hole's first tee box shape, parsed the same way as
     * polygon points, or null when getCurrentHoleShapes finds none.
     */
    public LatLng getCurrentTeeboxpoint(CourseGPSVectorDetails details) {
        JsonObject points = getCurrentHoleShapes(getHoleData(details), "Teebox");

        if (points != null) {
            // The loop returns on its first piece, so only the first point is used.
            for (String shape : points.toString().split(",")) {
                LatLng start = setLatLngFromString(shape);
                return start;
            }

        }


        return null;
    }

    public ArrayList<Polygon> getFairwaysDrawing() {
        return fairwaysDrawing;
    }

    public ArrayList<Polygon> getGreensDrawing() {
        return greensDrawing;
    }


    public ArrayList<HoleDrawing> getHoles() {
        return holes;
    }

    public ArrayList<Polygon> getTeesDrawing() {

        return teesDrawing;
    }

    /**
     * Applies the given style to the whole map, not only to the drawn polygons.
     */
    public void setDarkMode(MapStyleOptions darkModeStyle) {
        mMap.setMapStyle(darkModeStyle);
    }
}
