package com.syritec.syritec.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A restaurant in the user's favorites, together with its pictures. Serializable, because it is
 * passed to the gallery and detail screens as an extra.
 */
public class FavoritePlace implements Serializable {

    @Expose
    @SerializedName("id")
    private Long id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("address")
    private String address;

    @Expose
    @SerializedName("comment_count")
    private Integer commentCount;

    @Expose
    @SerializedName("so_so_count")
    private Integer soSoCount;

    @Expose
    @SerializedName("wow_count")
    private Integer wowCount;

    @Expose
    @SerializedName("votes_count")
    private Integer votesCount;

    @Expose
    @SerializedName("latitude")
    private Float latitude;

    @Expose
    @SerializedName("longitude")
    private Float longitude;

    @Expose
    @SerializedName("favorited")
    private Boolean favorited;

    @Expose
    @SerializedName("category")
    private Category category;

    /**
     * Starts empty, so a response without "pictures" gives an empty list.
     */
    @Expose
    @SerializedName("pictures")
    private List<Picture> pictures = new ArrayList<>();

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public Integer getSoSoCount() {
        return soSoCount;
    }

    public void setSoSoCount(Integer soSoCount) {
        this.soSoCount = soSoCount;
    }

    public Integer getWowCount() {
        return wowCount;
    }

    public void setWowCount(Integer wowCount) {
        this.wowCount = wowCount;
    }

    public Integer getVotesCount() {
        return votesCount;
    }

    public void setVotesCount(Integer votesCount) {
        this.votesCount = votesCount;
    }

    public Float getLatitude() {
        return latitude;
    }

    public Float getLongitude() {
        return longitude;
    }

    public Boolean getFavorited() {
        return favorited;
    }

    public void setFavorited(Boolean favorited) {
        this.favorited = favorited;
    }

    public Category getCategory() {
        return category;
    }

    public List<Picture> getPictures() {
        return pictures;
    }
}
