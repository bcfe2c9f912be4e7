/*
 * Keeps a user's pending notifications in six lists, one per category, with each list bound by
 * Gson to its JSON key. Callers count them, fetch a category by name, index into them as one flat
 * sequence in a fixed category order, or remove one by ID. writeToParcel and the Parcel
 * constructor must handle the six lists in the same order.
 */
package com.example.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.data.models.utils.ParcelableUtils;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class UserNotifications implements Parcelable {

    /**
     * Field initializers run before this constructor body even though they are declared below it.
     * Each empty list is then replaced by what is read from the parcel, in the same order
     * writeToParcel wrote them.
     */
    private UserNotifications(Parcel in) {
        ghin = ParcelableUtils.readParcelableList(in, Notification.class.getClassLoader());
        game = ParcelableUtils.readParcelableList(in, Notification.class.getClassLoader());
        friendship = ParcelableUtils.readParcelableList(in, Notification.class.getClassLoader());
        friendshipAction = ParcelableUtils.readParcelableList(in, Notification.class.getClassLoader());
        admin = ParcelableUtils.readParcelableList(in, Notification.class.getClassLoader());
        tournamentUpdate = ParcelableUtils.readParcelableList(in, Notification.class.getClassLoader());
    }

    public static final Creator<UserNotifications> CREATOR = new Creator<UserNotifications>() {
        @Override
        public UserNotifications createFromParcel(Parcel in) {
            return new UserNotifications(in);
        }

        @Override
        public UserNotifications[] newArray(int size) {
            return new UserNotifications[size];
        }
    };

    /**
     * Removes only the first notification whose ID matches, ignoring case. The break right after
     * remove stops the for-each from calling the iterator again, which would throw
     * ConcurrentModificationException.
     */
    private void removeFromList(List<Notification> list, String id) {
        for (Notification notification : list) {
            if (notification.getId().equalsIgnoreCase(id)) {
                list.remove(notification);
                break;
            }
        }
    }

    /**
     * Each list starts empty, so the counts and lookups work on an object made by the no-arg
     * constructor even before any notifications are set.
     */
    @SerializedName("GHIN") private List<Notification> ghin = new ArrayList<>();
    @SerializedName("Game") private List<Notification> game = new ArrayList<>();
    @SerializedName("Friendship") private List<Notification> friendship = new ArrayList<>();
    @SerializedName("FriendshipAction") private List<Notification> friendshipAction = new ArrayList<>();
    @SerializedName("Admin") private List<Notification> admin = new ArrayList<>();
    /**
     * The JSON key contains a space, so it differs from the name "tournamentUpdate" that
     * getNotificationsByType accepts.
     */
    @SerializedName("Tournament update") private List<Notification> tournamentUpdate = new ArrayList<>();

    @Override
    public int describeContents() {
        return 0;
    }

    public List<Notification> getAdmin() {
        return admin;
    }

    public List<Notification> getFriendship() {
        return friendship;
    }

    public List<Notification> getFriendshipAction() {
        return friendshipAction;
    }

    public List<Notification> getGame() {
        return game;
    }

    public List<Notification> getGhin() {
        return ghin;
    }

    /**
     * Sums the sizes of all six lists through their getters. It gives the same total as
     * totalNotificationCount, which reads the fields directly.
     */
    public int getNotificationCount() {
        int count = 0;
        count += getAdmin().size();
        count += getFriendshipAction().size();
        count += getFriendship().size();
        count += getGhin().size();
        count += getGame().size();
        count += getTournamentUpdate().size();
        return count;
    }

    /**
     * Matches names ignoring case, so "GAME" returns the game list itself and changes to it affect
     * this object. An unrecognised name returns a new empty list that is not stored anywhere. A
     * null type throws NullPointerException.
     */
    public List<Notification> getNotificationsByType(String type) {
        if (type.equalsIgnoreCase("game")) {
            return getGame();
        } else if (type.equalsIgnoreCase("ghin")) {
            return getGhin();
        } else if (type.equalsIgnoreCase("friendship")) {
            return getFriendship();
        } else if (type.equalsIgnoreCase("friendshipAction")) {
            return getFriendshipAction();
        } else if (type.equalsIgnoreCase("admin")) {
            return getAdmin();
        } else if (type.equalsIgnoreCase("tournamentUpdate")) {
            return getTournamentUpdate();
        }
        return new ArrayList<>();
    }

    /**
     * Builds a fresh combined list on each call in this order: ghin, game, friendship,
     * friendshipAction, admin, tournamentUpdate. With 2 GHIN and 3 game notifications, position 4
     * is the third game notification. An index outside the total size throws
     * IndexOutOfBoundsException.
     */
    public Notification getPosition(int position) {
        List<Notification> all = new ArrayList<>();
        all.addAll(ghin);
        all.addAll(game);
        all.addAll(friendship);
        all.addAll(friendshipAction);
        all.addAll(admin);
        all.addAll(tournamentUpdate);
        return all.get(position);
    }

    public List<Notification> getTournamentUpdate() {
        return tournamentUpdate;
    }

    /**
     * Tries every category, so one ID is removed at most once from each of the six lists.
     */
    public void removeNotification(String id) {
        removeFromList(ghin, id);
        removeFromList(game, id);
        removeFromList(friendship, id);
        removeFromList(friendshipAction, id);
        removeFromList(admin, id);
        removeFromList(tournamentUpdate, id);
    }

    public void setAdmin(List<Notification> admin) {
        this.admin = admin;
    }

    public void setFriendship(List<Notification> friendship) {
        this.friendship = friendship;
    }

    public void setFriendshipAction(List<Notification> friendshipAction) {
        this.friendshipAction = friendshipAction;
    }

    public void setGame(List<Notification> game) {
        this.game = game;
    }

    public void setGhin(List<Notification> ghin) {
        this.ghin = ghin;
    }

    public void setTournamentUpdate(List<Notification> tournamentUpdate) {
        this.tournamentUpdate = tournamentUpdate;
    }

    public int totalNotificationCount() {
        int count = 0;
        count += ghin.size();
        count += game.size();
        count += friendship.size();
        count += friendshipAction.size();
        count += tournamentUpdate.size();
        count += admin.size();
        return count;
    }

    /**
     * The write order here must match the read order in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelableUtils.write(dest, ghin, flags);
        ParcelableUtils.write(dest, game, flags);
        ParcelableUtils.write(dest, friendship, flags);
        ParcelableUtils.write(dest, friendshipAction, flags);
        ParcelableUtils.write(dest, admin, flags);
        ParcelableUtils.write(dest, tournamentUpdate, flags);
    }

    public UserNotifications() {
    }
}
