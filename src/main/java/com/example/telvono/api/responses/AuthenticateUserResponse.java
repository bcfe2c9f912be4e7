package com.example.telvono.api.responses;

import com.example.data.models.User;

/**
 * Outcome of an AuthenticateUserRequest: the user on success, the failure otherwise.
 */
public class AuthenticateUserResponse {
    /**
     * Both fields start null, and setting one does not clear the other.
     */
    private User user;
    private Throwable error;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Throwable getError() {
        return error;
    }

    public void setError(Throwable error) {
        this.error = error;
    }
}
