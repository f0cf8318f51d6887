package com.syritec.syritec.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Session token returned by the session endpoints. The auth interceptor sends getAuthToken() in
 * the Authorization header.
 */
public class AuthToken implements Serializable {

    @Expose
    @SerializedName("auth_token")
    private String authToken;

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }
}
