package com.syritec.syritec.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Home city of a user or city of a spot. Serializable, because User, Profile and Spot are.
 */
public class Location implements Serializable {

    @Expose
    @SerializedName("city_name")
    private String cityName;

    public String getCityName() {
        return cityName;
    }
}
