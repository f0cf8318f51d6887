package com.syritec.syritec.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * An activity notification. kind is one of NotificationKind; targetUser is the user who acted, and
 * post, pictureId or restaurant tell what it is about.
 */
public class Notification {

    @Expose
    @SerializedName("kind")
    private String kind;

    @Expose
    @SerializedName("target_user")
    private User targetUser;

    @Expose
    @SerializedName("post")
    private Post post;

    @Expose
    @SerializedName("picture_id")
    private Integer pictureId;

    @Expose
    @SerializedName("restaurant")
    private Restaurant restaurant;

    @Expose
    @SerializedName("checked")
    private Boolean checked;

    @Expose
    @SerializedName("created_at")
    private Date createdAt;

    public String getKind() {
        return kind;
    }

    public User getTargetUser() {
        return targetUser;
    }

    public Post getPost() {
        return post;
    }

    public Integer getPictureId() {
        return pictureId;
    }

    public Restaurant getRestaurant() {
        return restaurant;
    }

    public Boolean getChecked() {
        return checked;
    }

    public Date getCreatedAt() {
        return createdAt;
    }
}
