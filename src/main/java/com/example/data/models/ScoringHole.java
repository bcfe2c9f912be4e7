/*
 * Keeps one hole of a scorecard being entered: a score entry per player in a list where player n
 * sits at index n-1, a scored flag, and the shared Hole whose par and number fill in the entries.
 * setPlayerRawScore grows the list as needed and swaps in a fresh HoleScore, while
 * setPlayerAdvancedScore attaches detail to an entry that must already exist. commonHole must be
 * set before setPlayerRawScore, getPlayerScoreByIndex or toScoreLine can read its par.
 * holeHandicap is not parcelled, so it is 0 on a copy read from a Parcel.
 */
package com.example.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.data.models.advancedscoring.AdvancedScore;

import java.util.ArrayList;

import org.joda.time.DateTime;

/**
 * A specific Hole on the Scorecard containing player scores
 */
public class ScoringHole implements Parcelable {

    public static final Creator<ScoringHole> CREATOR = new Creator<ScoringHole>() {
        @Override
        public ScoringHole createFromParcel(Parcel source) {
            return new ScoringHole(source);
        }

        @Override
        public ScoringHole[] newArray(int size) {
            return new ScoringHole[size];
        }
    };

    private int holeNumber;
    private int holeHandicap;
    private boolean scored;
    private Hole commonHole = null;
    private ArrayList<HoleScore> scores = new ArrayList<>();
    private int position;

    public ScoringHole(int holeNumber, int position) {
        this.holeNumber = holeNumber;
        this.position = position;
        this.scored = false;
    }

    private ScoringHole(Parcel in) {
        holeNumber = in.readInt();
        commonHole = in.readParcelable(Hole.class.getClassLoader());
        scored = (Boolean) in.readValue(getClass().getClassLoader());
        scores = in.readArrayList(HoleScore.class.getClassLoader());
        position = in.readInt();
    }

    public void clearScore() {
        scored = false;
        // A new list rather than clear(), so a list obtained earlier from getScores keeps its
        // entries.
        scores = new ArrayList<>();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Hole getCommonHole() {
        return commonHole;
    }

    public int getHoleNumber() {
        return holeNumber;
    }

    /**
     * Takes a one-based player number, which must be at least 1: with two scores, 2 gives index 1
     * and 3 gives null.
     */
    public HoleScore getPlayerScore(int playerNumber) {
        if (playerNumber > scores.size()) {
            return null;
        }
        return scores.get(playerNumber - 1);
    }

    /**
     * Takes a zero-based index. An existing entry whose par or hole is still 0 is filled in from
     * commonHole and so changed in place. An index past the end yields a new HoleScore that is not
     * stored.
     */
    public HoleScore getPlayerScoreByIndex(int index) {
        if (scores.size() > index) {
            HoleScore hs = scores.get(index);
            if (hs.getPar() == 0) {
                hs.setPar(commonHole.getPar());
            }
            if (hs.getHole() == 0) {
                hs.setHole(commonHole.getHoleNumber());
            }
            return hs;
        }
        HoleScore hs = new HoleScore();
        hs.setPar(commonHole.getPar());
        hs.setHole(commonHole.getHoleNumber());
        return hs;
    }

    public int getPosition() {
        return position;
    }

    public int getScoreCount() {
        return scores.size();
    }

    public ArrayList<HoleScore> getScores() {
        return scores;
    }

    public boolean isScored() {
        return scored;
    }

    public void removePlayerScore(int position) {
        scores.remove(position);
    }

    public void setCommonHole(Hole commonHole) {
        this.commonHole = commonHole;
    }

    /**
     * Stamps the hole number and position on the advanced score, then attaches it to the entry of
     * the one-based playerNumber, which must already exist because this method does not grow the
     * list; forcedReady can only set scored, never clear it.
     */
    public void setPlayerAdvancedScore(int playerNumber, AdvancedScore score, boolean forcedReady) {
        score.setHoleNumber(holeNumber);
        score.setPosition(position);
        scores.get(playerNumber - 1).setAdvancedScore(score);
        if (forcedReady) {
            this.scored = true;
        }
    }

    public boolean setPlayerRawScore(int playerNumber, int score, boolean forceScoredSet) {
        // Pads with empty HoleScores up to playerNumber: with one entry, player 3 adds two, and
        // then index 2 is used.
        while (playerNumber > scores.size()) {
            scores.add(new HoleScore());
        }
        HoleScore cscr = scores.get(playerNumber - 1);
        if (forceScoredSet) {
            this.scored = true;
        }
        // An unchanged score returns false with the entry untouched, though scored was already
        // forced above.
        if (cscr != null && cscr.getScore() == score) {
            return false;
        }
        HoleScore hs = new HoleScore();
        hs.setHole(holeNumber);
        hs.setPar(commonHole.getPar());
        hs.setScore(score);
        // vspar is par minus strokes: par 4 with 5 strokes gives -1.
        hs.setVspar(commonHole.getPar() - score);
        hs.setCreatedAt(new DateTime());
        hs.setUpdatedAt(new DateTime());
        // Carries any advanced score over to the replacement and restamps it with this hole's
        // number and position.
        if (cscr != null && cscr.getAdvancedScore() != null) {
            hs.setAdvancedScore(cscr.getAdvancedScore());
        }
        if (hs.getAdvancedScore() != null) {
            hs.getAdvancedScore().setHoleNumber(holeNumber);
            hs.getAdvancedScore().setPosition(position);
        }
        scores.set(playerNumber - 1, hs);
        return true;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setScored(boolean scored) {
        this.scored = scored;
    }

    /**
     * Convert the Hole object to a ScoreLine object
     */
    public ScoreLine toScoreLine() {
        ScoreLine sl = new ScoreLine();
        sl.setHoleNumber(holeNumber);
        sl.setPar(commonHole.getPar());
        if (scored) {
            for (int i = 0; i < scores.size(); i++) {
                HoleScore score = scores.get(i);
                if (score != null) {
                    sl.setScore(i + 1, score.getScore());
                }
            }
        }
        return sl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(holeNumber);
        dest.writeParcelable(commonHole, flags);
        dest.writeValue(scored);
        dest.writeArray(scores.toArray());
        dest.writeInt(position);
    }
}
