package com.syritec.syritec.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An entry of the wish list: a picture the user swiped right on.
 */
public class Recommendation {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("picture")
    private Picture picture;

    public Integer getId() {
        return id;
    }

    public Picture getPicture() {
        return picture;
    }
}
