package com.syritec.syritec.model.dto.mention;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syritec.syritec.model.dto.User;

import java.io.Serializable;

/**
 * A user mentioned in a text at a character position. endPosition is worked out on the client
 * when the name is put into the text.
 */
public class Mention implements Serializable {

    @Expose
    @SerializedName("position")
    private int position;

    @Expose
    @SerializedName("user")
    private User user;

    private int endPosition;

    public Mention(int position, User user, int endPosition) {
        this.position = position;
        this.user = user;
        this.endPosition = endPosition;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public User getUser() {
        return user;
    }

    public int getEndPosition() {
        return endPosition;
    }

    public void setEndPosition(int endPosition) {
        this.endPosition = endPosition;
    }

    /**
     * A new mention of the same user at the same position, with the given end position.
     */
    public Mention copy(int endPosition) {
        return new Mention(position, user, endPosition);
    }
}
