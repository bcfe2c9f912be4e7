/*
 * Wraps a growable list of ScoringStatistic; getStatistics hands out the stored list and
 * setStatistics adopts the caller's, so both sides share one list.
 */
package com.example.data.models;

import java.util.ArrayList;

public class ScoringStatisticSet {
    private ArrayList<ScoringStatistic> statistics = new ArrayList<>();

    public void addStatistic(ScoringStatistic s) {
        statistics.add(s);
    }

    public void getStatistic(int i) {
        statistics.get(i);
    }

    public ArrayList<ScoringStatistic> getStatistics() {
        return statistics;
    }

    public void setStatistics(ArrayList<ScoringStatistic> statistics) {
        this.statistics = statistics;
    }
}
