/*
 * Mutable set of seven integer counters for putting, penalty and sand-trap tallies, exposed as
 * public fields with no Parcelable support.
 */
package com.example.data.models.advancedscoring;

public class StrokeSummaries {
    
    public int puttingStrokes;
    public int puttingHoles;
    public int penaltyHoles;
    public int penaltyCount;
    public int sandTrapHoles;
    public int sandTrapStrokes;
    public int sandTrapSaves;
    
    /**
     * Each counter starts at zero, the same value Java already gives int fields.
     */
    public StrokeSummaries() {
        puttingStrokes = 0;
        puttingHoles = 0;
        penaltyHoles = 0;
        penaltyCount = 0;
        sandTrapHoles = 0;
        sandTrapStrokes = 0;
        sandTrapSaves = 0;
    }
    
}
