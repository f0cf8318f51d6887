/*
 * Models a post with its author, timestamps, reaction and comment counts, attached restaurant,
 * spot and category, and a list of pictures. Gson fills it from JSON, and it moves between Android
 * components as a Parcelable. A Parcel carries no field names, so writeToParcel and the Parcel
 * constructor must handle the fields in exactly the same order, and adding or reordering a field
 * means changing both together. Dates travel as epoch milliseconds with -1 for null, and boxed
 * numbers and flags go through writeValue/readValue so null survives. The nested objects use Java
 * serialization.
 */
package com.syritec.syritec.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TrendingPost implements Parcelable {

    @Expose
    @SerializedName("id")
    private Long id;

    @Expose
    @SerializedName("comment")
    private String comment;

    @Expose
    @SerializedName("published_at")
    private Date publishedAt;

    @Expose
    @SerializedName("created_at")
    private Date createdAt;

    @Expose
    @SerializedName("updated_at")
    private Date updatedAt;

    @Expose
    @SerializedName("user")
    private User user;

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
    @SerializedName("restaurant")
    private Restaurant restaurant;

    @Expose
    @SerializedName("spot")
    private Spot spot;

    @Expose
    @SerializedName("category")
    private Category category;

    /**
     * Starts as an empty list, so a response without a pictures key gives an empty list rather
     * than null.
     */
    @Expose
    @SerializedName("pictures")
    private List<Picture> pictures = new ArrayList<Picture>();

    @Expose
    @SerializedName("favorited")
    private Boolean favorited;

    @Expose
    @SerializedName("visibility")
    private Boolean visibility;

    /**
     * Leaves pictures as an empty list and every other field null.
     */
    public TrendingPost() {}

    /**
     * Reads the fields back in the order writeToParcel wrote them. It is reached through CREATOR.
     */
    protected TrendingPost(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        comment = in.readString();
        long tmpPublishedAt = in.readLong();
        // A stored -1 comes back as null, mirroring how writeToParcel encodes a missing date. Any
        // other value becomes a Date that many milliseconds after the epoch.
        publishedAt = tmpPublishedAt != -1 ? new Date(tmpPublishedAt) : null;
        long tmpCreatedAt = in.readLong();
        createdAt = tmpCreatedAt != -1 ? new Date(tmpCreatedAt) : null;
        long tmpUpdatedAt = in.readLong();
        updatedAt = tmpUpdatedAt != -1 ? new Date(tmpUpdatedAt) : null;
        // Paired with writeSerializable, so User, and likewise Restaurant, Spot and Category
        // below, must implement Serializable.
        user = (User) in.readSerializable();
        commentCount = (Integer) in.readValue(Integer.class.getClassLoader());
        soSoCount = (Integer) in.readValue(Integer.class.getClassLoader());
        wowCount = (Integer) in.readValue(Integer.class.getClassLoader());
        votesCount = (Integer) in.readValue(Integer.class.getClassLoader());
        restaurant = (Restaurant) in.readSerializable();
        spot = (Spot) in.readSerializable();
        category = (Category) in.readSerializable();
        // readList appends to the list it is given, so a fresh ArrayList is created first.
        // Picture's class loader lets the Parcel rebuild each element.
        pictures = new ArrayList<>();
        in.readList(pictures, Picture.class.getClassLoader());
        favorited = (Boolean) in.readValue(Boolean.class.getClassLoader());
        visibility = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Date getPublishedAt() {
        return publishedAt;
    }

    public void setPublishedAt(Date publishedAt) {
        this.publishedAt = publishedAt;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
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

    public Restaurant getRestaurant() {
        return restaurant;
    }

    public void setRestaurant(Restaurant restaurant) {
        this.restaurant = restaurant;
    }

    public Spot getSpot() {
        return spot;
    }

    public void setSpot(Spot spot) {
        this.spot = spot;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public List<Picture> getPictures() {
        return pictures;
    }

    public void setPictures(List<Picture> pictures) {
        this.pictures = pictures;
    }

    public Boolean getFavorited() {
        return favorited;
    }

    public void setFavorited(Boolean favorited) {
        this.favorited = favorited;
    }

    public Boolean getVisibility() {
        return visibility;
    }

    public void setVisibility(Boolean visibility) {
        this.visibility = visibility;
    }

    public Integer getVotesCount() {
        return votesCount;
    }

    public void setVotesCount(Integer votesCount) {
        this.votesCount = votesCount;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(comment);
        // Every date always takes one long in the Parcel, so the constructor can read the three
        // slots without a presence flag.
        dest.writeLong(publishedAt != null ? publishedAt.getTime() : -1L);
        dest.writeLong(createdAt != null ? createdAt.getTime() : -1);
        dest.writeLong(updatedAt != null ? updatedAt.getTime() : -1);
        dest.writeSerializable(user);
        dest.writeValue(commentCount);
        dest.writeValue(soSoCount);
        dest.writeValue(wowCount);
        dest.writeValue(votesCount);
        dest.writeSerializable(restaurant);
        dest.writeSerializable(spot);
        dest.writeSerializable(category);
        // Each element is written with writeValue rules, so Picture must be a type the Parcel can
        // write, such as a Parcelable or a Serializable.
        dest.writeList(pictures);
        dest.writeValue(favorited);
        dest.writeValue(visibility);
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild TrendingPost objects.
     * createFromParcel delegates to the protected constructor.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<TrendingPost> CREATOR = new Parcelable.Creator<TrendingPost>() {
        @Override
        public TrendingPost createFromParcel(Parcel in) {
            return new TrendingPost(in);
        }

        @Override
        public TrendingPost[] newArray(int size) {
            // Returns an array of the requested size filled with nulls.
            return new TrendingPost[size];
        }
    };

}
