package com.syritec.syritec.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A follow relation: the follower and its state (kind "accepted" or "pending", see FollowedKind).
 */
public class FollowingRequestItem {

    @Expose
    @SerializedName("id")
    private Long id;

    @Expose
    @SerializedName("kind")
    private String kind;

    @Expose
    @SerializedName("follower")
    private User follower;

    public Long getId() {
        return id;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public User getFollower() {
        return follower;
    }
}
