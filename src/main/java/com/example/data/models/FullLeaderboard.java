/*
 * Leaderboard data split four ways, monthly and all-time, each by points and by check-ins, plus an
 * image string. The public constructor starts with four empty lists and a null image. The Parcel
 * constructor rebuilds each list through LeaderboardEntry.CREATOR, in the same order that
 * writeToParcel writes them.
 */
package com.example.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FullLeaderboard implements Parcelable {


    private String leaderboardImage;
    private ArrayList<LeaderboardEntry> monthlyPoints;
    private ArrayList<LeaderboardEntry> monthlyCheckIns;
    private ArrayList<LeaderboardEntry> alltimePoints;
    private ArrayList<LeaderboardEntry> alltimeCheckIns;

    public ArrayList<LeaderboardEntry> getAlltimeCheckIns() {
        return alltimeCheckIns;
    }

    public ArrayList<LeaderboardEntry> getAlltimePoints() {
        return alltimePoints;
    }
    public String getLeaderboardImage() {
        return leaderboardImage;
    }

    public ArrayList<LeaderboardEntry> getMonthlyCheckIns() {
        return monthlyCheckIns;
    }

    public ArrayList<LeaderboardEntry> getMonthlyPoints() {
        return monthlyPoints;
    }

    public void setAlltimeCheckIns(ArrayList<LeaderboardEntry> alltimeCheckIns) {
        this.alltimeCheckIns = alltimeCheckIns;
    }

    public void setAlltimePoints(ArrayList<LeaderboardEntry> alltimePoints) {
        this.alltimePoints = alltimePoints;
    }

    public void setLeaderboardImage(String leaderboardImage) {
        this.leaderboardImage = leaderboardImage;
    }

    public void setMonthlyCheckIns(ArrayList<LeaderboardEntry> monthlyCheckIns) {
        this.monthlyCheckIns = monthlyCheckIns;
    }

    public void setMonthlyPoints(ArrayList<LeaderboardEntry> monthlyPoints) {
        this.monthlyPoints = monthlyPoints;
    }

    /**
     * The lists start empty rather than null, so callers can iterate or add right after
     * construction; the setters can still replace them with null.
     */
    public FullLeaderboard() {
        super();
        monthlyPoints=new ArrayList<>();
        monthlyCheckIns=new ArrayList<>();
        alltimePoints=new ArrayList<>();
        alltimeCheckIns=new ArrayList<>();
    }

    /**
     * createTypedArrayList returns null for a list that was written as null, so a null list set
     * through a setter round-trips as null rather than as an empty list.
     */
    private FullLeaderboard(Parcel in) {
        leaderboardImage = in.readString();
        monthlyPoints = in.createTypedArrayList(LeaderboardEntry.CREATOR);
        monthlyCheckIns = in.createTypedArrayList(LeaderboardEntry.CREATOR);
        alltimePoints = in.createTypedArrayList(LeaderboardEntry.CREATOR);
        alltimeCheckIns = in.createTypedArrayList(LeaderboardEntry.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is image, monthly points, monthly check-ins, all-time points, all-time check-ins; the
     * private constructor reads in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(leaderboardImage);
        dest.writeTypedList(monthlyPoints);
        dest.writeTypedList(monthlyCheckIns);
        dest.writeTypedList(alltimePoints);
        dest.writeTypedList(alltimeCheckIns);
    }

    public static final Creator<FullLeaderboard> CREATOR = new Creator<FullLeaderboard>() {
        @Override
        public FullLeaderboard createFromParcel(Parcel in) {
            return new FullLeaderboard(in);
        }

        @Override
        public FullLeaderboard[] newArray(int size) {
            return new FullLeaderboard[size];
        }
    };


}
