/*
 * Holds one player's or team's round within a live scorecard: the identifying keys plus the
 * ordered list of per-hole LiveScore entries. It uses the same userKey, playerKey, teamKey
 * fallback as LivePlayer. It parcels the four keys followed by the list, and leaves the list's
 * encoding to ParcelableUtils on both sides.
 */
package com.example.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.data.models.utils.ParcelableUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveRound implements Parcelable {

    private String liveRoundKey;
    private String userKey;
    private String playerKey;
    private String teamKey;


    /**
     * Order matters: LiveScorecard.getCurrentHolePosition treats a score's list index plus one as
     * the hole position.
     */
    private List<LiveScore> scores;

    public String getLiveRoundKey() {
        return liveRoundKey;
    }

    public String getPlayerKey() {
        return playerKey;
    }

    public List<LiveScore> getScores() {
        return scores;
    }

    public String getTeamKey() {
        return teamKey;
    }

    /**
     * LiveScorecard.getPlayerRound calls this only for rounds with no playerKey, so there it
     * yields userKey or else teamKey, cached on first use.
     */
    public String getUserKey() {
        if (userKey == null) {
            if (playerKey != null) {
                userKey = playerKey;
            } else {
                userKey = teamKey;
            }
        }
        return userKey;
    }

    public void setLiveRoundKey(String liveRoundKey) {
        this.liveRoundKey = liveRoundKey;
    }

    public void setPlayerKey(String playerKey) {
        this.playerKey = playerKey;
    }

    public void setScores(List<LiveScore> scores) {
        this.scores = scores;
    }

    public void setTeamKey(String teamKey) {
        this.teamKey = teamKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * ParcelableUtils.write and readParcelableList must stay a matching pair, since the list is
     * the last item and is read back with LiveScore's class loader.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.liveRoundKey);
        dest.writeString(this.userKey);
        dest.writeString(this.playerKey);
        dest.writeString(this.teamKey);
        ParcelableUtils.write(dest, this.scores, flags);
    }

    /**
     * New rounds start with an empty list, so getScores and the scorecard's loops over it do not
     * meet null.
     */
    public LiveRound() {
        scores = new ArrayList<>();
    }

    private LiveRound(Parcel in) {
        this.liveRoundKey = in.readString();
        this.userKey = in.readString();
        this.playerKey = in.readString();
        this.teamKey = in.readString();
        scores = ParcelableUtils.readParcelableList(in, LiveScore.class.getClassLoader());
    }

    public static final Parcelable.Creator<LiveRound> CREATOR = new Parcelable.Creator<LiveRound>() {
        @Override
        public LiveRound createFromParcel(Parcel source) {
            return new LiveRound(source);
        }

        @Override
        public LiveRound[] newArray(int size) {
            return new LiveRound[size];
        }
    };
}
