/*
 * Tallies one player's round into counts per scoring category and longest consecutive runs,
 * working from each hole's score relative to par. The list constructor and both create factories
 * feed every non-null hole into addScore. addScore appends the vs-par value to scores and bumps at
 * most one counter. Each entry point then calls calculateStreaks, which reads only the scores list
 * and so must run after every hole is added. getMoment ranks the finished counts into one
 * highlight, and rewardRound hands the results to the private reward helpers.
 */
package com.example.data.models;

import android.location.Location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RoundResults {

    /**
     * Vs-par value of each added hole in the order added, with -99 for a hole whose recorded score
     * was not positive; calculateStreaks reads only this list.
     */
    private ArrayList<Integer> scores;
    /**
     * Counts holes played in exactly one stroke; such a hole is not also counted as an eagle or in
     * any other category.
     */
    private int holesInOne;
    private int eagles;
    /**
     * Longest run of consecutive eagle-range holes; stays 0 until calculateStreaks runs on a
     * non-empty list.
     */
    private int eagleStreak;
    private int birdies;
    private int birdieStreak;
    private int pars;
    private int parStreak;
    private int bogeys;
    private int doubleBogeys;
    /**
     * Counts every hole more than two over par, so +3, +5 and +8 all land here.
     */
    private int tripleBogeys;

    public RoundResults() {
        scores = new ArrayList<>();
        holesInOne = 0;
        eagles = 0;
        eagleStreak = 0;
        birdies = 0;
        birdieStreak = 0;
        pars = 0;
        parStreak = 0;
        bogeys = 0;
        doubleBogeys = 0;
        tripleBogeys = 0;
    }

    /**
     * A hole whose getPlayerScore(1) is null adds nothing to scores, so it neither extends nor
     * breaks a streak.
     */
    public RoundResults(ArrayList<ScoringHole> holes) {
        scores = new ArrayList<>();
        holesInOne = 0;
        eagles = 0;
        eagleStreak = 0;
        birdies = 0;
        birdieStreak = 0;
        pars = 0;
        parStreak = 0;
        bogeys = 0;
        doubleBogeys = 0;
        tripleBogeys = 0;

        for (ScoringHole hole: holes) {
            HoleScore score = hole.getPlayerScore(1);

            if (score == null) {
                continue;
            }
            // Add the scores
            if (score.getScore() > 0) {
                // A hole in one passes score 1 here, so addScore counts it under holesInOne even
                // though its vspar is still stored for the streak pass.
                this.addScore(score.getScore(), score.getVspar());
            } else {
                // Signal an invalid score
                this.addScore(-99, -99);
            }
        }

        // Calculate the streaks
        this.calculateStreaks();
    }

    private boolean birdie(int vspar) {
        return (vspar == -1);
    }

    private boolean bogey(int vspar) {
        return (vspar == 1);
    }

    public static RoundResults create(List<LiveScore> livescores, List<Hole> holes) {
        // Add the scores
        RoundResults results = new RoundResults();
        for (LiveScore ls : livescores) {
            if (ls == null) {
                continue;
            }
            // indexOf finds the first element equal to ls, and the hole at that same position
            // supplies the par, so holes must be at least as long as livescores.
            Hole hole = holes.get(livescores.indexOf(ls));
            // Vs-par is derived here rather than read from the score: a 5 on a par 4 gives 1,
            // which addScore counts as a bogey.
            int vspar = (ls.getScore() - hole.getPar());
            if (ls.getScore() > 0) {
                results.addScore(ls.getScore(), vspar);
            } else {
                // Signal an invalid score
                results.addScore(-99, -99);
            }
        }

        // Calculate the streaks
        results.calculateStreaks();

        return results;
    }

    /**
     * Works like the list constructor but on bare hole scores, using each score's own vspar.
     */
    public static RoundResults create(List<HoleScore> scores) {
        // Add the scores
        RoundResults results = new RoundResults();
        for (HoleScore score : scores) {
            if (score == null) {
                continue;
            }
            // Add the scores
            if (score.getScore() > 0) {
                results.addScore(score.getScore(), score.getVspar());
            } else {
                // Signal an invalid score
                results.addScore(-99, -99);
            }
        }

        // Calculate the streaks
        results.calculateStreaks();

        return results;
    }

    private boolean doubleBogey(int vspar) {
        return (vspar == 2);
    }

    /**
     * Covers two, three and four under par; five or more under matches no category, so addScore
     * counts nothing for it.
     */
    private boolean eagle(int vspar) {
        return (vspar <= -2 && vspar > -5);
    }

    /**
     * Picks one highlight in fixed priority: hole in one, then an eagle streak of two or more, a
     * single eagle, a birdie streak, a single birdie, else null. For example, 1 eagle plus a
     * 3-birdie streak gives EAGLE.
     */
    private TelvonoMoment getMoment() {
        if (this.getHolesInOne() > 0) {
            return TelvonoMoment.HOLE_IN_ONE;
        } else if (this.getEagleStreak() > 1) {
            return TelvonoMoment.EAGLE_STREAK;
        } else if (this.getEagles() > 0) {
            return TelvonoMoment.EAGLE;
        } else if (this.getBirdieStreak() > 1) {
            return TelvonoMoment.BIRDIE_STREAK;
        } else if (this.getBirdies() > 0) {
            return TelvonoMoment.BIRDIE;
        }

        return null;
    }

    private boolean par(int vspar) {
        return vspar == 0;
    }

    private void rewardCurrentRound(Location location, String roundId) {
        this.getTripleBogeys();
        this.getMoment();
        if (this.getEagleStreak() > 1) {

        } else if (this.getEagles() > 0) {

        } else if (this.getBirdieStreak() > 1) {

        } else if (this.getBirdies() > 0) {

        } else if (this.getHolesInOne() > 0) {

        }
    }

    private void rewardPersonalBests(List<String> pbs, Location location, String roundId) {
        // Loop through the personal bests and check which ones were achieved
        for (String pb : pbs) {
            if (pb.equalsIgnoreCase("bestround")) {

            } else if (pb.equalsIgnoreCase("mostbirdies")) {

            } else if (pb.equalsIgnoreCase("mosteagles")) {

            } else if (pb.equalsIgnoreCase("mostpars")) {

            }
        }
    }

    private boolean tripleBogey(int vspar) {
        return (vspar > 2);
    }

    /**
     * Appends vspar first so every call, including -99 entries, takes a slot in the streak
     * sequence, then bumps at most one counter; -99 matches none of the category tests, so it
     * changes no count.
     */
    public void addScore(int score, int vspar) {
        scores.add(vspar);
        if (score == 1) {
            holesInOne++;
        } else {
            if (this.eagle(vspar)) {
                eagles++;
            } else if (this.birdie(vspar)) {
                birdies++;
            } else if (this.par(vspar)) {
                pars++;
            } else if (this.bogey(vspar)) {
                bogeys++;
            } else if (this.doubleBogey(vspar)) {
                doubleBogeys++;
            } else if (this.tripleBogey(vspar)) {
                tripleBogeys++;
            }
        }
    }

    /**
     * Recomputes the three longest runs from scores alone, overwriting any values set through the
     * setters; with no scores it returns early and leaves them unchanged. A run length is pushed
     * whenever a run may have ended, so each max is the longest run. Example with vspar -1, -1, 0:
     * bStreaks ends [2, 0] and pStreaks [0, 0, 1], giving birdieStreak 2, parStreak 1, eagleStreak
     * 0.
     */
    public void calculateStreaks() {

        // Make sure we have scores
        if (scores.size() == 0) {
            return;
        }

        ArrayList<Integer> eStreaks = new ArrayList<>();
        ArrayList<Integer> bStreaks = new ArrayList<>();
        ArrayList<Integer> pStreaks = new ArrayList<>();

        int eTemp = 0;
        int bTemp = 0;
        int pTemp = 0;

        // Set up starting counts for the first "hole" in case it starts a streak
        if (scores.get(0) <= -2) {
            // The loop compares each hole with the one before it starting at index 1, so the first
            // hole's run has to be seeded here.
            eTemp = 1;
        } else if (scores.get(0) == -1) {
            bTemp = 1;
        } else if (scores.get(0) == 0) {
            pTemp = 1;
        }
        for (int i = 1; i < scores.size(); i++) {
            int score = scores.get(i);
            int prevScore = scores.get(i - 1);

            if (this.eagle(score) && this.eagle(prevScore)) {
                // Increment the temp value but reset the birdie and par values so we can check
                // all streaks
                eTemp++;
                bStreaks.add(bTemp);
                pStreaks.add(pTemp);
                bTemp = 0;
                pTemp = 0;
            } else if (this.birdie(score) && this.birdie(prevScore)) {
                // Increment the temp value, but reset the eagle and par values
                // so we can check all streaks
                bTemp++;
                eStreaks.add(eTemp);
                pStreaks.add(pTemp);
                eTemp = 0;
                pTemp = 0;
            } else if (this.par(score) && this.par(prevScore)) {
                // Increment the temp value, but reset the birdie and eagle values
                // so we can check all streaks
                pTemp++;
                eStreaks.add(eTemp);
                bStreaks.add(bTemp);
                eTemp = 0;
                bTemp = 0;
            } else {
                // Reset temp values and start new streak
                eStreaks.add(eTemp);
                bStreaks.add(bTemp);
                pStreaks.add(pTemp);
                // The current hole may start a new run of length 1; at most one of these becomes 1
                // because the three tests don't overlap.
                eTemp = this.eagle(score) ? 1 : 0;
                bTemp = this.birdie(score) ? 1 : 0;
                pTemp = this.par(score) ? 1 : 0;
            }
        }

        // Finish the round
        eStreaks.add(eTemp);
        // Flushes the runs still open at the last hole; this also leaves every list non-empty, so
        // Collections.max below cannot throw.
        bStreaks.add(bTemp);
        pStreaks.add(pTemp);

        // Get the max values
        eagleStreak = Collections.max(eStreaks);
        birdieStreak = Collections.max(bStreaks);
        parStreak = Collections.max(pStreaks);
    }

    public int getBirdieStreak() {
        return birdieStreak;
    }

    public int getBirdies() {
        return birdies;
    }

    public int getBogeys() {
        return bogeys;
    }

    public int getDoubleBogeys() {
        return doubleBogeys;
    }

    public int getEagleStreak() {
        return eagleStreak;
    }

    public int getEagles() {
        return eagles;
    }

    public int getHolesInOne() {
        return holesInOne;
    }

    public int getParStreak() {
        return parStreak;
    }

    public int getPars() {
        return pars;
    }

    public int getTripleBogeys() {
        return tripleBogeys;
    }

    /**
     * Runs current-round rewards before personal-best rewards, passing the same location and round
     * id to both.
     */
    public void rewardRound(boolean rtsActive, Location location, String roundId, List<String> personalBests) {

        // Rewards for the current round
        this.rewardCurrentRound(location, roundId);

        // Rewards for personal bests
        this.rewardPersonalBests(personalBests, location, roundId);

    }

    /**
     * Same order as the other overload, taking the id and the personal-best list from round.
     */
    public void rewardRound(boolean rtsActive, Round round, Location location) {
        // Rewards for the current round
        this.rewardCurrentRound(location, round.getCourseId());

        // Rewards for personal bests
        this.rewardPersonalBests(round.getPersonalBestsAchieved(), location, round.getCourseId());

    }

    /**
     * The setters write a counter directly and leave scores untouched; a later calculateStreaks
     * call replaces any streak set here with one derived from scores.
     */
    public void setBirdieStreak(int birdieStreak) {
        this.birdieStreak = birdieStreak;
    }

    public void setBirdies(int birdies) {
        this.birdies = birdies;
    }

    public void setBogeys(int bogeys) {
        this.bogeys = bogeys;
    }

    public void setDoubleBogeys(int doubleBogeys) {
        this.doubleBogeys = doubleBogeys;
    }

    public void setEagleStreak(int eagleStreak) {
        this.eagleStreak = eagleStreak;
    }

    public void setEagles(int eagles) {
        this.eagles = eagles;
    }

    public void setHolesInOne(int holesInOne) {
        this.holesInOne = holesInOne;
    }

    public void setParStreak(int parStreak) {
        this.parStreak = parStreak;
    }

    public void setPars(int pars) {
        this.pars = pars;
    }

    public void setTripleBogeys(int tripleBogeys) {
        this.tripleBogeys = tripleBogeys;
    }


}
