/*
 * Sends an authentication call through TelvoNoAPI and records the outcome in this request's own
 * AuthenticateUserResponse. perform enqueues the call. The callback routes a successful HTTP
 * status to notifySuccess, which stores the body as the user. Transport failures and unsuccessful
 * statuses both go to notifyFailure, which stores a Throwable as the error. The request is built
 * with either an email and password or an auth token.
 */
package com.example.telvono.api.requests;

import com.example.data.models.User;
import com.example.telvono.api.TelvoNoAPI;
import com.example.telvono.api.responses.AuthenticateUserResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthenticateUserRequest implements TelvoNoRequestInterface{
    private String email;
    private String password;
    private String authToken;
    /**
     * Both handlers write into this one object, so it holds a user after a success and an error
     * after a failure.
     */
    private AuthenticateUserResponse userResponse = new AuthenticateUserResponse();
    /**
     * Receives either the transport exception or the Throwable built for an unsuccessful status.
     */
    private void onFailure(Call<User> call, Throwable t) {
        this.userResponse.setError(t);
    }

    /**
     * Runs only after the raw HTTP status was successful.
     */
    private void onSuccess(Response<User> response) {
        this.userResponse.setUser(response.body());
    }


    /**
     * Leaves email and password null; the other constructor leaves authToken null.
     */
    public AuthenticateUserRequest(String authToken) {
        this.authToken = authToken;
    }
    public AuthenticateUserRequest(String email, String password) {
        this.email = email;
        this.password = password;
    }

    public String getAuthToken() {
        return this.authToken;
    }


    public String getEmail() {
        return this.email;
    }


    public String getPassword() {
        return this.password;
    }


    /**
     * enqueue runs the call asynchronously, so perform returns before userResponse is filled.
     */
    public void perform(TelvoNoAPI api) {
        Call<User> call = api.authenticateUser();
        // Inside the anonymous Callback, this refers to the callback, so the outer request is
        // captured here.
        final AuthenticateUserRequest self = this;

        call.enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                // isSuccessful is true only for codes 200 to 299, so a 401, for example, takes the
                // else branch.
                if (response.raw().isSuccessful()){
                    notifySuccess(self, response);
                } else {
                    // Wrapping the HTTP error in a Throwable lets both failure paths share
                    // notifyFailure.
                    Throwable t = new Throwable("The server return an error");
                    notifyFailure(self, call, t);
                }
            }

            public void onFailure(Call<User> call, Throwable t) {
                notifyFailure(self, call, t);
            }
        });
    }

    /**
     * The parameter is named username but is stored as the email.
     */
    public void setEmail(String username) {
        this.email = username;
    }

    /**
     * Static entry points that forward to the private handlers of the given request.
     */
    public static void notifyFailure(AuthenticateUserRequest request, Call<User> call, Throwable t) {
        request.onFailure(call, t);
    }

    public static void notifySuccess(AuthenticateUserRequest request, Response<User> response) {
        request.onSuccess(response);
    }
}
