/*
 * Holds one trending feature that Gson parses from a page of trending items. kind is kept as the
 * raw string from the server. The id and the plain text fields have setters, while attachment and
 * user are set only by parsing.
 */
package com.syritec.syritec.model.dto.trending;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syritec.syritec.model.dto.Avatar;
import com.syritec.syritec.model.dto.User;

/**
 * A trending feature (a user, tag, cuisine or city, see TrendingSearchFeatureKind) shown in the
 * trending strips. attachment is its image, and user is set for trending users.
 */
public class TrendingFilterItem {

    /**
     * Boxed, so a feature without an id reads as null.
     */
    @Expose
    @SerializedName("id")
    private Long id;

    @Expose
    @SerializedName("kind")
    private String kind;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("description")
    private String description;

    /**
     * Parsed into an Avatar object, and null when the feature comes without an image.
     */
    @Expose
    @SerializedName("attachment")
    private Avatar attachment;

    @Expose
    @SerializedName("user")
    private User user;

    /**
     * The getters hand back the fields unchanged, and no value is derived or defaulted here.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Avatar getAttachment() {
        return attachment;
    }

    public User getUser() {
        return user;
    }
}
