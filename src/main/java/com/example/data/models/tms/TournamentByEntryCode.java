/*
 * Pairs a tournament with a team as plain references set and read through the accessors, with no
 * checks or derived values.
 */
package com.example.data.models.tms;

public class TournamentByEntryCode {
    private TournamentTeam team;
    private Tournament tournament;

    public TournamentTeam getTeam() {
        return team;
    }

    public Tournament getTournament() {
        return tournament;
    }

    public void setTeam(TournamentTeam team) {
        this.team = team;
    }

    public void setTournament(Tournament tournament) {
        this.tournament = tournament;
    }
}
