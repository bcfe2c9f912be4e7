/*
 * Carries the result of a scorecard submission: the round, a notice, the scorecard image URL and
 * the user's personal bests. The round is held in the field game, and getGame and getRound both
 * read it. Every value is null until set.
 */
package com.example.telvono.api.responses;

import com.example.data.models.Round;
import com.example.data.models.UserPersonalBests;

public class ScorecardSubmissionResponse extends TelvoNoResponse{
    // This isn't a game, it's a round.
    private Round game;

    private String notice;

    private String image_url;

    private UserPersonalBests personalBests;


    public Round getGame() {
        return this.game;
    }

    public String getNotice() {
        return this.notice;
    }

    public UserPersonalBests getPersonalBests() {
        return this.personalBests;
    }

    /**
     * Returns the same field as getGame.
     */
    public Round getRound() {
        return this.game;
    }

    public String getScorecardImageUrl() {
        return this.image_url;
    }

    public void setGame(Round game) {
        this.game = game;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setPersonalBests(UserPersonalBests personalBests) {
        this.personalBests = personalBests;
    }

    /**
     * Writes the image_url field, which getScorecardImageUrl reads back.
     */
    public void setScorecardImageUrl(String image_url) {
        this.image_url = image_url;
    }
}
