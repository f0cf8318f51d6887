/*
 * Gson maps the picture JSON onto these boxed fields, so any key missing from a response leaves
 * its field null rather than zero. The vote fields go together: voted holds the current user's
 * kind, soSoCount and wowCount count each kind, and votesCount is kept on its own, so a changed
 * vote means setting each field that applies.
 */
package com.syritec.syritec.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

/**
 * A picture of a post. voted is the current user's vote kind ("wow" or "so_so"), empty or null when
 * not voted. Serializable, because pictures are parcelled inside Post and passed as extras.
 */
public class Picture implements Serializable {

    @Expose
    @SerializedName("id")
    private Long id;

    @Expose
    @SerializedName("avatar")
    private Avatar avatar;

    @Expose
    @SerializedName("title")
    private String title;

    /**
     * Boxed, so unboxing a null count into an int throws NullPointerException; check for null
     * first.
     */
    @Expose
    @SerializedName("comment_count")
    private Integer commentCount;

    @Expose
    @SerializedName("so_so_count")
    private Integer soSoCount;

    @Expose
    @SerializedName("wow_count")
    private Integer wowCount;

    /**
     * Not derived from soSoCount plus wowCount; each setter changes only its own field.
     */
    @Expose
    @SerializedName("votes_count")
    private Integer votesCount;

    /**
     * An Integer while id is a Long, so Integer.equals against a Long id is false even for equal
     * numbers; compare the numeric values.
     */
    @Expose
    @SerializedName("post_id")
    private Integer postId;

    @Expose
    @SerializedName("voted")
    private String voted;

    @Expose
    @SerializedName("user")
    private User user;

    @Expose
    @SerializedName("category")
    private Category category;

    @Expose
    @SerializedName("restaurant")
    private Restaurant restaurant;

    /**
     * Publication date of the picture's post, read from "post_published_at"; how that text becomes
     * a Date is up to the Gson instance used.
     */
    @Expose
    @SerializedName("post_published_at")
    private Date publishedAt;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Avatar getAvatar() {
        return avatar;
    }

    public void setAvatar(Avatar avatar) {
        this.avatar = avatar;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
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

    public Integer getPostId() {
        return postId;
    }

    public void setPostId(Integer postId) {
        this.postId = postId;
    }

    public String getVoted() {
        return voted;
    }

    /**
     * Pass an empty string or null to clear the vote, matching how an unvoted picture arrives.
     */
    public void setVoted(String voted) {
        this.voted = voted;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    /**
     * Read-only: restaurant and publishedAt have no setters, so only parsing sets them.
     */
    public Restaurant getRestaurant() {
        return restaurant;
    }

    public Date getPublishedAt() {
        return publishedAt;
    }
}
