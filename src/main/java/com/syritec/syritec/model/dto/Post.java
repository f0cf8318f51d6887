/*
 * Models one post as received through Gson: its author, counts, restaurant, spot, category,
 * pictures and mention content. It can also be passed between Android components as a Parcelable.
 * The Parcel constructor and writeToParcel flatten and rebuild the fields in one fixed order, so
 * the two must change together. Nested objects other than pictures travel as Java-serialized
 * values, and pictures travel as a Parcel list.
 */
package com.syritec.syritec.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syritec.syritec.model.dto.mention.MentionableContent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Post implements Parcelable {

    @Expose
    @SerializedName(value = "id")
    private Long id;

    @Expose
    @SerializedName(value = "published_at")
    private Date publishedAt;

    @Expose
    @SerializedName(value = "created_at")
    private Date createdAt;

    @Expose
    @SerializedName(value = "updated_at")
    private Date updatedAt;

    @Expose
    @SerializedName(value = "user")
    private User user;

    /**
     * The counts are boxed Integers, so a missing JSON key leaves them null, and callers that
     * unbox them must check for null first.
     */
    @Expose
    @SerializedName(value = "comment_count")
    private Integer commentCount;

    @Expose
    @SerializedName(value = "so_so_count")
    private Integer soSoCount;

    @Expose
    @SerializedName(value = "wow_count")
    private Integer wowCount;

    @Expose
    @SerializedName(value = "votes_count")
    private Integer votesCount;

    @Expose
    @SerializedName(value = "restaurant")
    private Restaurant restaurant;

    @Expose
    @SerializedName(value = "spot")
    private Spot spot;

    @Expose
    @SerializedName(value = "category")
    private Category category;

    @Expose
    @SerializedName(value = "pictures")
    private List<Picture> pictures;

    /**
     * These flags are boxed, so null means the key was absent, which is distinct from false.
     */
    @Expose
    @SerializedName(value = "favorited")
    private Boolean favorited;

    @Expose
    @SerializedName(value = "visibility")
    private Boolean visibility;

    @Expose
    @SerializedName(value = "mentionable_comment")
    private MentionableContent mentionContent;

    /**
     * The rate is a primitive, so a missing restaurant_rate leaves it at 0 rather than null.
     */
    @Expose
    @SerializedName("restaurant_rate")
    private int restaurantRate;

    /**
     * Gson calls this no-argument constructor, so a post without a pictures key keeps an empty
     * list instead of null.
     */
    public Post() {
        pictures = new ArrayList<>();
    }

    public MentionableContent getMentionContent() {
        return mentionContent;
    }

    public void setMentionContent(MentionableContent mentionContent) {
        this.mentionContent = mentionContent;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getPublishedAt() {
        return publishedAt;
    }

    public void setPublishedAt(Date publishedAt) {
        this.publishedAt = publishedAt;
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

    public Integer getVotesCount() { return votesCount;  }

    public void setVotesCount(Integer votesCount) { this.votesCount = votesCount;  }

    public int getRestaurantRate() { return restaurantRate; }

    public void setRestaurantRate(int restaurantRate) { this.restaurantRate = restaurantRate; }

    /**
     * Rebuilds a post from a Parcel by reading values in exactly the order writeToParcel wrote
     * them. Any mismatch shifts every later read onto the wrong bytes.
     */
    protected Post(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        // Each date is stored as its epoch milliseconds, with -1 marking null. For example, a null
        // publishedAt is written as -1 and read back as null, while 1000 becomes new Date(1000).
        long tmpPublishedAt = in.readLong();
        publishedAt = tmpPublishedAt == -1 ? null : new Date(tmpPublishedAt);
        long tmpCreatedAt = in.readLong();
        createdAt = tmpCreatedAt == -1 ? null : new Date(tmpCreatedAt);
        long tmpUpdatedAt = in.readLong();
        updatedAt = tmpUpdatedAt == -1 ? null : new Date(tmpUpdatedAt);
        // User, Restaurant, Spot, Category and MentionableContent go through Java serialization.
        // Each must therefore implement Serializable, along with every non-transient object it
        // holds.
        user = (User) in.readSerializable();
        commentCount = (Integer) in.readValue(Integer.class.getClassLoader());
        soSoCount = (Integer) in.readValue(Integer.class.getClassLoader());
        wowCount = (Integer) in.readValue(Integer.class.getClassLoader());
        votesCount = (Integer) in.readValue(Integer.class.getClassLoader());
        restaurant = (Restaurant) in.readSerializable();
        spot = (Spot) in.readSerializable();
        category = (Category) in.readSerializable();
        // readList appends to an existing list, so a fresh one is created first. Picture's class
        // loader lets the parcel rebuild the Picture elements.
        pictures = new ArrayList<>();
        in.readList(pictures, Picture.class.getClassLoader());
        favorited = (Boolean) in.readValue(Boolean.class.getClassLoader());
        visibility = (Boolean) in.readValue(Boolean.class.getClassLoader());
        mentionContent = (MentionableContent) in.readSerializable();
        // writeValue boxed the int into an Integer, and this cast unboxes it. The value is never
        // null because the source field is a primitive.
        restaurantRate = (int) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Writes the fields in the same order the Parcel constructor reads them. A new field must be
     * added to both methods at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeLong(publishedAt != null ? publishedAt.getTime() : -1L);
        dest.writeLong(createdAt != null ? createdAt.getTime() : -1L);
        dest.writeLong(updatedAt != null ? updatedAt.getTime() : -1L);
        dest.writeSerializable(user);
        dest.writeValue(commentCount);
        dest.writeValue(soSoCount);
        dest.writeValue(wowCount);
        dest.writeValue(votesCount);
        dest.writeSerializable(restaurant);
        dest.writeSerializable(spot);
        dest.writeSerializable(category);
        // Each picture is written through Parcel's generic value writing, so Picture must be a
        // type Parcel can write, such as a Parcelable or a Serializable.
        dest.writeList(pictures);
        dest.writeValue(favorited);
        dest.writeValue(visibility);
        dest.writeSerializable(mentionContent);
        dest.writeValue(restaurantRate);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are among the flattened contents.
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild posts from a Parcel and to size arrays of them.
     * Parcelable requires the field to have this exact name.
     */
    public static final Creator<Post> CREATOR = new Creator<Post>() {
        @Override
        public Post createFromParcel(Parcel in) {
            return new Post(in);
        }

        @Override
        public Post[] newArray(int size) {
            return new Post[size];
        }
    };
}
