package com.syritec.syritec.model.dto.mention;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A mention as sent to the server: the mentioned user's id and the position in the text without
 * mention names. userName is kept on the client only, to put the name back into a draft.
 */
public class MentionBody {

    @Expose
    @SerializedName("user_id")
    private long userId;

    @Expose
    @SerializedName("position")
    private int position;

    private transient String userName;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public MentionBody copy() {
        MentionBody copy = new MentionBody();
        copy.userId = userId;
        copy.position = position;
        copy.userName = userName;
        return copy;
    }
}
