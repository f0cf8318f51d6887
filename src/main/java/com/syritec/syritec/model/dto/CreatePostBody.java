/*
 * Request body for creating a post, serialized by Gson as a pictures array plus a
 * mentionable_comment object.
 */
package com.syritec.syritec.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syritec.syritec.model.dto.mention.MentionsAttributes;

import java.util.ArrayList;
import java.util.List;

public class CreatePostBody {

    @Expose
    @SerializedName(value = "pictures")
    private List<UploadPicture> pictures;

    @Expose
    @SerializedName(value = "mentionable_comment")
    private MentionsAttributes mentionsAttributes;

    /**
     * Starts pictures as an empty list so callers can add to getPictures() directly. setPictures
     * can replace it, including with null.
     */
    public CreatePostBody() {
        pictures = new ArrayList<>();
    }

    public List<UploadPicture> getPictures() {
        return pictures;
    }

    public void setPictures(List<UploadPicture> pictures) {
        this.pictures = pictures;
    }

    public MentionsAttributes getMentionsAttributes() {
        return mentionsAttributes;
    }

    public void setMentionsAttributes(MentionsAttributes mentionsAttributes) {
        this.mentionsAttributes = mentionsAttributes;
    }
}
