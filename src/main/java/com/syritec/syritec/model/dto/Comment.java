package com.syritec.syritec.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syritec.syritec.model.dto.mention.MentionableContent;

import java.util.Date;

/**
 * A comment on a post, picture or restaurant. mentionedUser is set when the comment replies to a
 * user, and mentionComments holds the text with its mentions.
 */
public class Comment {

    @Expose
    @SerializedName("id")
    private Long id;

    @Expose
    @SerializedName("user")
    private User user;

    @Expose
    @SerializedName("mentioned_user")
    private User mentionedUser;

    @Expose
    @SerializedName("created_at")
    private Date createdAt;

    @Expose
    @SerializedName("mentionable_content")
    private MentionableContent mentionComments;

    public Long getId() {
        return id;
    }

    public User getUser() {
        return user;
    }

    public User getMentionedUser() {
        return mentionedUser;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public MentionableContent getMentionComments() {
        return mentionComments;
    }
}
