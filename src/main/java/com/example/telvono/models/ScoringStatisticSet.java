/*
 * Keeps an ordered list of ScoringStatistic objects that can be appended to, read or replaced
 * whole.
 */
package com.example.telvono.models;

import java.util.ArrayList;

public class ScoringStatisticSet {
    private ArrayList<ScoringStatistic> statistics = new ArrayList<>();

    /**
     * Appends at the end; duplicates and null are accepted, as in any ArrayList.
     */
    public void addStatistic(ScoringStatistic statistic){
        this.statistics.add(statistic);
    }

    public void getStatistic(int index){
        this.statistics.get(index);
    }

    /**
     * Returns the live list, so callers' changes alter this set.
     */
    public ArrayList<ScoringStatistic> getStatistics() {
        return this.statistics;
    }

    public void setStatistics(ArrayList<ScoringStatistic> statistics) {
        this.statistics = statistics;
    }
}
