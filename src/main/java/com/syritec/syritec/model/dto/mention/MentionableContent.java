package com.syritec.syritec.model.dto.mention;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A text with the users mentioned in it. Mention positions refer to the content without the
 * mentioned names. Serializable, because Post parcels it with writeSerializable.
 */
public class MentionableContent implements Serializable {

    @Expose
    @SerializedName("content")
    private String content;

    /**
     * Starts empty, so a response without mentions gives an empty list.
     */
    @Expose
    @SerializedName("mentions_attributes")
    private List<Mention> mentions = new ArrayList<>();

    public String getContent() {
        return content;
    }

    public List<Mention> getMentions() {
        return mentions;
    }

    /**
     * True when there is neither content nor any mention.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(content) && mentions.isEmpty();
    }
}
