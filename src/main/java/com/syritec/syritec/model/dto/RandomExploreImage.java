package com.syritec.syritec.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A picture offered on the explore cards, with its restaurant. Two images are equal when their ids
 * are equal, so a repeated image in a later batch is recognised. Serializable, because it is passed
 * to the explore detail screen as an argument.
 */
public class RandomExploreImage implements Serializable {

    @Expose
    @SerializedName("id")
    private Long id;

    @Expose
    @SerializedName("avatar")
    private Avatar avatar;

    @Expose
    @SerializedName("title")
    private String title;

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
    @SerializedName("post_id")
    private Integer postId;

    @Expose
    @SerializedName("user")
    private User user;

    @Expose
    @SerializedName("restaurant")
    private Restaurant restaurant;

    public Long getId() {
        return id;
    }

    public Avatar getAvatar() {
        return avatar;
    }

    public String getTitle() {
        return title;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public Integer getSoSoCount() {
        return soSoCount;
    }

    public Integer getWowCount() {
        return wowCount;
    }

    public Integer getVotesCount() {
        return votesCount;
    }

    public Integer getPostId() {
        return postId;
    }

    public User getUser() {
        return user;
    }

    public Restaurant getRestaurant() {
        return restaurant;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RandomExploreImage)) return false;
        Long otherId = ((RandomExploreImage) o).id;
        return id != null ? id.equals(otherId) : otherId == null;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }
}
