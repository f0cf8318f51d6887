/*
 * Carries one restaurant between the server and the screens. Gson reads and writes each field
 * under its serialized name, and every field is marked with @Expose, which matters when Gson is
 * built to skip fields without that mark. Since the class is Serializable, Java serialization also
 * writes category and every Period in periods, so those types must be Serializable too, or writing
 * throws NotSerializableException.
 */
package com.syritec.syritec.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A restaurant. Serializable, because it is passed between screens as an extra and parcelled
 * inside Post. distance is in kilometres and is only sent for location-based requests.
 */
public class Restaurant implements Serializable {

    /**
     * Every field uses a wrapper type, so a key absent from the JSON leaves it null, and unboxing
     * such a value into a primitive throws NullPointerException.
     */
    @Expose
    @SerializedName("id")
    private Long id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("phone")
    private String phone;

    /**
     * The counters are stored as the server sends them, and each setter changes only its own
     * value, with nothing here keeping the counters in step with each other.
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

    @Expose
    @SerializedName("votes_count")
    private Integer votesCount;

    @Expose
    @SerializedName("place_id")
    private String placeId;

    @Expose
    @SerializedName("address")
    private String address;

    @Expose
    @SerializedName("city_name")
    private String cityName;

    @Expose
    @SerializedName("country_name")
    private String countryName;

    @Expose
    @SerializedName("postal_code")
    private String postalCode;

    /**
     * Latitude and longitude are separate fields, so either one can be null while the other is
     * set, and a position needs both to be checked.
     */
    @Expose
    @SerializedName("latitude")
    private Float latitude;

    @Expose
    @SerializedName("longitude")
    private Float longitude;

    /**
     * Null here means the server sent no flag, which differs from false, and comparing with
     * Boolean.TRUE treats both cases as not favourited.
     */
    @Expose
    @SerializedName("favorited")
    private Boolean favorited;

    @Expose
    @SerializedName("picture_count")
    private Integer pictureCount;

    @Expose
    @SerializedName("avatar")
    private String avatar;

    @Expose
    @SerializedName("category")
    private Category category;

    @Expose
    @SerializedName("distance")
    private Double distance;

    @Expose
    @SerializedName("website")
    private String website;

    /**
     * Gson fills this with an ArrayList holding one Period per array element, in order, and an
     * absent key leaves it null rather than an empty list.
     */
    @Expose
    @SerializedName("periods")
    private List<Period> periods;

    /**
     * Each getter returns the stored field as it is, with no default for a missing value.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public Float getLatitude() {
        return latitude;
    }

    public void setLatitude(Float latitude) {
        this.latitude = latitude;
    }

    public Float getLongitude() {
        return longitude;
    }

    public void setLongitude(Float longitude) {
        this.longitude = longitude;
    }

    public Boolean getFavorited() {
        return favorited;
    }

    public void setFavorited(Boolean favorited) {
        this.favorited = favorited;
    }

    public Integer getPictureCount() {
        return pictureCount;
    }

    public void setPictureCount(Integer pictureCount) {
        this.pictureCount = pictureCount;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    /**
     * Returns the list held by this object, so changes made through it change this restaurant's
     * periods.
     */
    public List<Period> getPeriods() {
        return periods;
    }

    /**
     * Stores the given list itself rather than a copy, so later changes to that list show up here.
     */
    public void setPeriods(List<Period> periods) {
        this.periods = periods;
    }
}
