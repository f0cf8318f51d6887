/*
 * Holds the two values that Gson reads from that reply under their JSON keys.
 */
package com.syritec.syritec.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the WeChat OAuth access_token request.
 */
public class WeChatAccessResponse {

    @Expose
    @SerializedName("access_token")
    private String accessToken;

    @Expose
    @SerializedName("openid")
    private String openid;

    /**
     * Both getters return null when the reply lacks the key.
     */
    public String getAccessToken() {
        return accessToken;
    }

    public String getOpenid() {
        return openid;
    }
}
