package com.example.data.models.igolf;

import com.google.gson.annotations.SerializedName;

/**
 * Common response fields: status, errorMessage and igolfId. Only status and errorMessage are bound
 * to SerializedName keys; igolfId has no key and is set by setter.
 */
public class iGolfBase {
    
    @SerializedName(value = "Status")
    private int status;
    
    @SerializedName(value = "ErrorMessage")
    private String errorMessage;
    
    private String igolfId;
    
    public String getErrorMessage() {
        return errorMessage;
    }
    
    public String getIgolfId() {
        return igolfId;
    }
    
    public int getStatus() {
        return status;
    }
    
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
    
    public void setIgolfId(String igolfId) {
        this.igolfId = igolfId;
    }
    
    public void setStatus(int status) {
        this.status = status;
    }
}
