/*
 * Holds a user's about-me text with its mentions, as a single Gson-mapped field.
 */
package com.syritec.syritec.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syritec.syritec.model.dto.mention.MentionsAttributes;

public class UserAboutBody {

    /**
     * Gson reads and writes this under the JSON key shown here, not under the Java field name.
     */
    @SerializedName("mentionable_about_me")
    @Expose
    private MentionsAttributes mentionsAttributes;

    public MentionsAttributes getMentionsAttributes() {
        return mentionsAttributes;
    }

    public void setMentionsAttributes(MentionsAttributes mentionsAttributes) {
        this.mentionsAttributes = mentionsAttributes;
    }
}
