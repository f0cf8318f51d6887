package com.syritec.syritec.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the favorite places list: either a place (kind "place") or another row such as an ad,
 * whose id is used as the ad id.
 */
public class FavoritePlaceItemWrapper {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("kind")
    private String kind;

    @Expose
    @SerializedName("place")
    private FavoritePlace place;

    public String getId() {
        return id;
    }

    public FavoritePlace getPlace() {
        return place;
    }

    /**
     * Compares kind with "place", ignoring case. Kind must be set.
     */
    public boolean isPlace() {
        return kind.equalsIgnoreCase("place");
    }
}
