/*
 * Reply holder with message, notice and error strings and a success flag, each with a getter and a
 * setter.
 */
package com.example.data.models;

public class GenericResponse {

    private String message;
    private String notice;
    private String error;
    /**
     * Defaults to false, so success is reported only once it is set true.
     */
    private boolean success=false;

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public String getNotice() {
        return notice;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
