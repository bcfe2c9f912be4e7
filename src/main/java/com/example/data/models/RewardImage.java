/*
 * Pairs a decoded Bitmap with a leaderboard image string; it is a plain holder with no parcel
 * support.
 */
package com.example.data.models;

import android.graphics.Bitmap;

public class RewardImage {
    public Bitmap getImage() {
        return this.image;
    }

    public String getLeaderboardImage() {
        return this.leaderboardImage;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public void setLeaderboardImage(String leaderboardImage) {
        this.leaderboardImage = leaderboardImage;
    }

    private Bitmap image;
    private String leaderboardImage;
}
