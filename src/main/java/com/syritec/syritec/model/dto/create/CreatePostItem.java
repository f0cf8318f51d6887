/*
 * Carries the data of a post to be created, shaped for Gson. The serialized fields hold ids, text
 * and flags under snake_case JSON keys. The full Restaurant, Spot and Category objects stay only
 * in memory. The constructor fills every serialized field except id. The transient objects are
 * filled afterwards through their setters.
 */
package com.syritec.syritec.model.dto.create;

import com.google.gson.annotations.SerializedName;
import com.syritec.syritec.model.dto.Category;
import com.syritec.syritec.model.dto.CreatePostBody;
import com.syritec.syritec.model.dto.Restaurant;
import com.syritec.syritec.model.dto.Spot;

public class CreatePostItem{
    /**
     * Marked transient, so Gson skips these three when writing or reading JSON. They stay null
     * until their setters run.
     */
    private transient Restaurant restaurant;
    private transient Spot spot;
    private transient Category category;

    @SerializedName("id")
    private long id;
    /**
     * Despite the field name, this holds the whole post body, which is sent under the post_body
     * key.
     */
    @SerializedName("post_body")
    private CreatePostBody pictures;
    @SerializedName("time_published")
    private String timePublished;
    @SerializedName("post_visibility")
    private boolean visibility;
    @SerializedName("place_id")
    private String placeId;
    /**
     * A primitive long, so a post without a category is written as 0 rather than left out of the
     * JSON.
     */
    @SerializedName("category_id")
    private long categoryId;
    @SerializedName("spot_id")
    private String spotId;
    /**
     * A primitive int that defaults to 0 and is serialized even when no rate was given.
     */
    @SerializedName("restaurant_rate")
    private int rate;

    /**
     * Leaves id at 0 and the transient objects null; callers set them through the setters if
     * needed.
     */
    public CreatePostItem(CreatePostBody pictures, String timePublished, boolean visibility, String placeId, long categoryId, String spotId, int rate) {
        this.pictures = pictures;
        this.timePublished = timePublished;
        this.visibility = visibility;
        this.placeId = placeId;
        this.categoryId = categoryId;
        this.spotId = spotId;
        this.rate = rate;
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

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public CreatePostBody getPictures() {
        return pictures;
    }

    public void setPictures(CreatePostBody pictures) {
        this.pictures = pictures;
    }

    public String getTimePublished() {
        return timePublished;
    }

    public void setTimePublished(String timePublished) {
        this.timePublished = timePublished;
    }

    public boolean isVisibility() {
        return visibility;
    }

    public void setVisibility(boolean visibility) {
        this.visibility = visibility;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public String getSpotId() {
        return spotId;
    }

    public void setSpotId(String spotId) {
        this.spotId = spotId;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }
}
