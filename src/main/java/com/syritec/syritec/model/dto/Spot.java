package com.syritec.syritec.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A user-made place for posts that are not at a restaurant. Serializable, because it is returned
 * as an Intent extra and parcelled inside Post. distance is in kilometres.
 */
public class Spot implements Serializable {

    @Expose
    @SerializedName("id")
    private Long id;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("location")
    private Location location;

    @Expose
    @SerializedName("distance")
    private Double distance;

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Location getLocation() {
        return location;
    }

    public Double getDistance() {
        return distance;
    }
}
