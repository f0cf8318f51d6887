package com.syritec.syritec.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A restaurant in the user's favorites, together with its pictures. Serializable as a Restaurant,
 * because it is passed to the gallery and detail screens as an extra.
 */
public class FavoritePlace extends Restaurant {

    /**
     * Starts empty, so a response without "pictures" gives an empty list.
     */
    @Expose
    @SerializedName("pictures")
    private List<Picture> pictures = new ArrayList<>();

    public List<Picture> getPictures() {
        return pictures;
    }
}
