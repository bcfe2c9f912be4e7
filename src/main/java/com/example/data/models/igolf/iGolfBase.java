package com.example.data.models.igolf;

import s7.b_2;

/**
 * Common response fields: status, errorMessage and igolfId. Only status and errorMessage are bound
 * to b_2 keys; igolfId has no key and is set by setter.
 */
public class iGolfBase {
    
    @b_2(value = "Status")
    private int status;
    
    @b_2(value = "ErrorMessage")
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
