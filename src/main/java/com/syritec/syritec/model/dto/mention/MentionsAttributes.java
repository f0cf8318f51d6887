package com.syritec.syritec.model.dto.mention;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A text with mentions as sent to the server: the content without mention names and the mentions.
 */
public class MentionsAttributes {

    @Expose
    @SerializedName("content")
    private String content;

    @Expose
    @SerializedName("mentions_attributes")
    private List<MentionBody> attrs;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<MentionBody> getAttrs() {
        return attrs;
    }

    public void setAttrs(List<MentionBody> attrs) {
        this.attrs = attrs;
    }
}
