package com.syritec.syritec.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A post shared to the current user: the post itself, who sent it, the sender's comment and
 * whether it has been seen.
 */
public class InboxPost {

    @Expose
    @SerializedName("id")
    private Long id;

    @Expose
    @SerializedName("post")
    private Post data;

    @Expose
    @SerializedName("sender")
    private User sender;

    @Expose
    @SerializedName("comment")
    private String comment;

    @Expose
    @SerializedName("checked")
    private Boolean checked;

    @Expose
    @SerializedName("created_at")
    private Date createdAt;

    public Long getId() {
        return id;
    }

    public Post getData() {
        return data;
    }

    public User getSender() {
        return sender;
    }

    public String getComment() {
        return comment;
    }

    public Boolean getChecked() {
        return checked;
    }

    public Date getCreatedAt() {
        return createdAt;
    }
}
