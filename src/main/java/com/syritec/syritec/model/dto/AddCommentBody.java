/*
 * Request body for adding a comment. Gson serializes its single field under the JSON key
 * mentionable_content, holding a MentionsAttributes value.
 */
package com.syritec.syritec.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syritec.syritec.model.dto.mention.MentionsAttributes;

public class AddCommentBody {

    @Expose
    @SerializedName(value = "mentionable_content")
    private MentionsAttributes mentionsAttributes;

    public MentionsAttributes getMentionsAttributes() {
        return mentionsAttributes;
    }

    public void setMentionsAttributes(MentionsAttributes mentionsAttributes) {
        this.mentionsAttributes = mentionsAttributes;
    }
}
