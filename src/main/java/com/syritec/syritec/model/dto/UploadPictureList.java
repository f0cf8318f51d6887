/*
 * Wraps a list of UploadPicture objects under the JSON key "pictures" for Gson.
 */
package com.syritec.syritec.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UploadPictureList {

    /**
     * Starts empty, so the list is never null unless it is set to null.
     */
    @Expose
    @SerializedName("pictures")
    private List<UploadPicture> pictures = new ArrayList<UploadPicture>();

    public List<UploadPicture> getPictures() {
        return pictures;
    }

    public void setPictures(List<UploadPicture> pictures) {
        this.pictures = pictures;
    }
}
