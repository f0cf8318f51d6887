/*
 * Gson fills accessToken by reflection from the JSON field access_token. Nothing in the class sets
 * it.
 */
package com.syritec.oauthinstagram.model;

import com.google.gson.annotations.SerializedName;

/**
 * Instagram's answer to the code-for-token exchange.
 */
public class AccessTokenResponse {

    @SerializedName("access_token")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
