package com.syritec.syritec.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A vote on a post picture: who voted (targetUser), the kind ("wow" or "so_so", see VoteKind), the
 * post and the id of the picture voted on.
 */
public class Vote {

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
    private Long pictureId;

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

    public Long getPictureId() {
        return pictureId;
    }

    public Date getCreatedAt() {
        return createdAt;
    }
}
