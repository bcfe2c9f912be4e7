/*
 * Pairs a header string with the list of notifications under it. The list is stored by reference,
 * so later changes the caller makes to it show through getNotifications.
 */
package com.example.data.models;

import java.util.List;

public class NotificationGroup {
    public NotificationGroup(List<Notification> notifications, String header) {
        this.notifications = notifications;
        this.header = header;
    }

    public String getHeader() {
        return this.header;
    }

    public List<Notification> getNotifications() {
        return this.notifications;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setNotifications(List<Notification> notifications) {
        this.notifications = notifications;
    }

    private String header;
    private List<Notification> notifications;
}
