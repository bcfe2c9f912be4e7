/*
 * Plain holder for a new check-in: an event id, a message text and nullable flags for an attached
 * image, Facebook and Twitter, with no behavior beyond getters and setters.
 */
package com.example.data.models;

public class NewCheckin {
    public String getEventId() {
        return this.eventId;
    }

    public Boolean getFacebook() {
        return this.facebook;
    }

    public Boolean getImageAttached() {
        return this.imageAttached;
    }

    public String getMessage() {
        return this.message;
    }

    public Boolean getTwitter() {
        return this.twitter;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setFacebook(Boolean facebook) {
        this.facebook = facebook;
    }

    public void setImageAttached(Boolean imageAttached) {
        this.imageAttached = imageAttached;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTwitter(Boolean twitter) {
        this.twitter = twitter;
    }

    /**
     * The flags are boxed Booleans, so each stays null until it is set.
     */
    private String eventId;
    private Boolean facebook;
    private Boolean imageAttached;
    private String message;
    private Boolean twitter;
}
