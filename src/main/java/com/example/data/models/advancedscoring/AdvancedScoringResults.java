/*
 * Gathers one set of advanced scoring statistics: a hole count, nested summaries for fairways,
 * greens, sand traps, putting, penalties and scrambling, three per-par scoring summaries and a
 * filter string. writeToParcel stores the count, then each summary through writeParcelable, then
 * the filter. The Parcel constructor reads them back in the same sequence with readParcelable.
 * AdvancedScoringAnalysis carries these objects as its statistics array.
 */
package com.example.data.models.advancedscoring;

import android.os.Parcel;
import android.os.Parcelable;

public class AdvancedScoringResults implements Parcelable {

    private int numberOfHoles;
    private HitSummary fairways;
    private HitSummary greens;
    private SandTrapsStrokeSummary sandTraps;
    private PuttingSummary putting;
    private StrokeSummary penalties;
    private ScrambleSummary scrambling;
    private ScoringSummary par3Scoring;
    private ScoringSummary par4Scoring;
    private ScoringSummary par5Scoring;
    /**
     * filter is a plain string that is written last and read last, after all nine nested
     * summaries; it may be null.
     */
    private String filter;

    public AdvancedScoringResults() {
    }

    /**
     * Order is the contract with writeToParcel: the count first, then the fairways, greens,
     * sandTraps, putting, penalties, scrambling, par3, par4 and par5 summaries, then filter.
     * readParcelable reads the class name that writeParcelable stored before each object and
     * resolves it with the given class loader, so a summary written as null comes back as null.
     */
    public AdvancedScoringResults(Parcel in) {
        this.numberOfHoles = in.readInt();
        this.fairways = in.readParcelable(HitSummary.class.getClassLoader());
        this.greens = in.readParcelable(HitSummary.class.getClassLoader());
        this.sandTraps = in.readParcelable(SandTrapsStrokeSummary.class.getClassLoader());
        this.putting = in.readParcelable(HitSummary.class.getClassLoader());
        this.penalties = in.readParcelable(HitSummary.class.getClassLoader());
        this.scrambling = in.readParcelable(StrokeSummary.class.getClassLoader());
        this.par3Scoring = in.readParcelable(ScoringSummary.class.getClassLoader());
        this.par4Scoring = in.readParcelable(ScoringSummary.class.getClassLoader());
        this.par5Scoring = in.readParcelable(ScoringSummary.class.getClassLoader());
        this.filter = in.readString();
    }

    public static final Creator<AdvancedScoringResults> CREATOR = new Creator<AdvancedScoringResults>() {
        @Override
        public AdvancedScoringResults createFromParcel(Parcel in) {
            return new AdvancedScoringResults(in);
        }

        @Override
        public AdvancedScoringResults[] newArray(int size) {
            return new AdvancedScoringResults[size];
        }
    };

    public HitSummary getFairways() {
        return fairways;
    }

    public String getFilter() {
        return filter;
    }

    public HitSummary getGreens() {
        return greens;
    }

    public int getNumberOfHoles() {
        return numberOfHoles;
    }

    public ScoringSummary getPar3Scoring() {
        return par3Scoring;
    }

    public ScoringSummary getPar4Scoring() {
        return par4Scoring;
    }

    public ScoringSummary getPar5Scoring() {
        return par5Scoring;
    }

    public StrokeSummary getPenalties() {
        return penalties;
    }

    public PuttingSummary getPutting() {
        return putting;
    }

    public SandTrapsStrokeSummary getSandTraps() {
        return sandTraps;
    }

    public ScrambleSummary getScrambling() {
        return scrambling;
    }

    public void setFairways(HitSummary fairways) {
        this.fairways = fairways;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setGreens(HitSummary greens) {
        this.greens = greens;
    }

    public void setNumberOfHoles(int numberOfHoles) {
        this.numberOfHoles = numberOfHoles;
    }

    public void setPar3Scoring(ScoringSummary par3Scoring) {
        this.par3Scoring = par3Scoring;
    }

    public void setPar4Scoring(ScoringSummary par4Scoring) {
        this.par4Scoring = par4Scoring;
    }

    public void setPar5Scoring(ScoringSummary par5Scoring) {
        this.par5Scoring = par5Scoring;
    }

    public void setPenalties(StrokeSummary penalties) {
        this.penalties = penalties;
    }

    public void setPutting(PuttingSummary putting) {
        this.putting = putting;
    }

    public void setSandTraps(SandTrapsStrokeSummary sandTraps) {
        this.sandTraps = sandTraps;
    }

    public void setScrambling(ScrambleSummary scrambling) {
        this.scrambling = scrambling;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // numberOfHoles is a plain int, so it is written directly and is 0 when never set.
        dest.writeInt(this.numberOfHoles);
        // writeParcelable stores each summary's class name ahead of its fields, which lets the
        // reader rebuild the concrete type, such as a SandTrapsStrokeSummary held in sandTraps.
        dest.writeParcelable(this.fairways, flags);
        dest.writeParcelable(this.greens, flags);
        dest.writeParcelable(this.sandTraps, flags);
        dest.writeParcelable(this.putting, flags);
        dest.writeParcelable(this.penalties, flags);
        dest.writeParcelable(this.scrambling, flags);
        dest.writeParcelable(this.par3Scoring, flags);
        dest.writeParcelable(this.par4Scoring, flags);
        dest.writeParcelable(this.par5Scoring, flags);
        dest.writeString(this.filter);
    }
}
