/*
 * Holds a user's four personal-best records: best round, most birdies, most eagles and most pars.
 * It offers them to list-style callers through getCount, getItem and getList. Those three methods
 * rebuild the backing list on every call, and they replace any null record with a new empty
 * PersonalBest. After any of them runs, the individual getters no longer return null. Only the
 * four records go into the parcel, and the list is rebuilt after reading.
 */
package com.example.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class UserPersonalBests implements Parcelable {

    private PersonalBest bestround;
    private PersonalBest mostbirdies;
    private PersonalBest mosteagles;
    private PersonalBest mostpars;

    private ArrayList<PersonalBest> list;

    /**
     * The list is not parcelled, but it is created here because buildList calls clear on it and
     * would otherwise hit a null.
     */
    private UserPersonalBests(Parcel in) {
        bestround = in.readParcelable(PersonalBest.class.getClassLoader());
        mostbirdies = in.readParcelable(PersonalBest.class.getClassLoader());
        mosteagles = in.readParcelable(PersonalBest.class.getClassLoader());
        mostpars = in.readParcelable(PersonalBest.class.getClassLoader());
        list = new ArrayList<>();
    }

    /**
     * Always refills the list in the same fixed order, so its size is four after every call.
     * Position 0 is bestround and position 3 is mostpars.
     */
    private void buildList() {
        list.clear();
        if (bestround == null) {
            bestround = new PersonalBest();
        }
        list.add(bestround);
        if (mostbirdies == null) {
            mostbirdies = new PersonalBest();
        }
        list.add(mostbirdies);
        if (mosteagles == null) {
            mosteagles = new PersonalBest();
        }
        list.add(mosteagles);
        if (mostpars == null) {
            mostpars = new PersonalBest();
        }
        list.add(mostpars);
    }

    public static final Creator<UserPersonalBests> CREATOR = new Creator<UserPersonalBests>() {
        @Override
        public UserPersonalBests createFromParcel(Parcel in) {
            return new UserPersonalBests(in);
        }

        @Override
        public UserPersonalBests[] newArray(int size) {
            return new UserPersonalBests[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public PersonalBest getBestround() {
        return bestround;
    }

    public int getCount() {
        buildList();
        return list.size();
    }

    public PersonalBest getItem(int position) {
        buildList();
        return list.get(position);
    }

    /**
     * Returns the internal list itself, which the next getCount, getItem or getList call clears
     * and refills.
     */
    public List<PersonalBest> getList() {
        buildList();
        return list;
    }

    public PersonalBest getMostbirdies() {
        return mostbirdies;
    }

    public PersonalBest getMosteagles() {
        return mosteagles;
    }

    public PersonalBest getMostpars() {
        return mostpars;
    }

    public void setBestround(PersonalBest bestround) {
        this.bestround = bestround;
    }

    public void setMostbirdies(PersonalBest mostbirdies) {
        this.mostbirdies = mostbirdies;
    }

    public void setMosteagles(PersonalBest mosteagles) {
        this.mosteagles = mosteagles;
    }

    public void setMostpars(PersonalBest mostpars) {
        this.mostpars = mostpars;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(bestround, flags);
        dest.writeParcelable(mostbirdies, flags);
        dest.writeParcelable(mosteagles, flags);
        dest.writeParcelable(mostpars, flags);
    }

    public UserPersonalBests(){
        list = new ArrayList<>();
    }
}
