/*
 * Holds fixed coordinate lists as LatLng points. The static list is filled on the first call to
 * getShoreline and shared by every caller, while the other two lists belong to each instance and
 * are returned as held.
 */
package com.example.data.models.mapping;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public class CourseRangeData {
    /**
     * Being static, the ten points added in getShoreline are stored once and shared by all
     * callers.
     */
    private static ArrayList<LatLng> Shoreline = new ArrayList<LatLng>();
    ;

    private ArrayList<LatLng> Mahoney = new ArrayList<LatLng>();
    ;
    private ArrayList<LatLng> Highlands = new ArrayList<LatLng>();
    ;

    public static ArrayList<LatLng> getShoreline() {
        // The points are only added once
        if (Shoreline.isEmpty()) {
            Shoreline.add(new LatLng(41.286748, -95.928518));
            Shoreline.add(new LatLng(41.286954, -95.928158));
            Shoreline.add(new LatLng(41.287114, -95.928393));
            Shoreline.add(new LatLng(41.287091, -95.928924));
            Shoreline.add(new LatLng(41.287204, -95.928825));
            Shoreline.add(new LatLng(41.287335, -95.928564));
            Shoreline.add(new LatLng(41.287592, -95.928301));
            Shoreline.add(new LatLng(41.287830, -95.928950));
            Shoreline.add(new LatLng(41.288135, -95.928447));
            Shoreline.add(new LatLng(41.288614, -95.928712));
        }


        // Callers get the shared list itself, so any change they make is seen by every later
        // caller, and if the list is emptied the next call adds the points again.
        return Shoreline;
    }

    public ArrayList<LatLng> getHighlands() {
        return Highlands;
    }

    public ArrayList<LatLng> getMahoney() {
        return Mahoney;
    }
}
