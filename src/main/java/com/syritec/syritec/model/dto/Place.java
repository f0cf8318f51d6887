package com.syritec.syritec.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A city or place found by autocomplete or geocoding. Serializable, because it is returned as an
 * Intent extra, and Cloneable so FilterState can copy its lists.
 */
public class Place implements Serializable, Cloneable {

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("place_id")
    private String placeId;

    public String getDescription() {
        return description;
    }

    public String getPlaceId() {
        return placeId;
    }

    /**
     * Both fields are immutable strings, so the shallow copy of Object.clone is a full copy.
     */
    @Override
    public Place clone() {
        try {
            return (Place) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
