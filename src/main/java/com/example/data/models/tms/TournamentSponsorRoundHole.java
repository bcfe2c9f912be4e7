package com.example.data.models.tms;

/**
 * A hole (1-based position) of a tournament round that a sponsor owns.
 */
public class TournamentSponsorRoundHole {
    /**
     * position is 0 when the JSON has no position key.
     */
    private int position;
    private String round_key;

    public int getPosition() { return position; }
    public String getRound_key() { return round_key; }
}
