/*
 * Describes a user as Gson reads it from JSON: counters, avatar, location, follow state, mute
 * flags and mention-aware about-me text, plus a local isChecked flag. It derives display strings
 * from the name parts, with getFullName joining them by a space and getFullNameMention by an
 * underscore. isPrivate decides privacy from followable and followed. equals and hashCode use only
 * the id, so two instances for the same user match in lists and hash-based collections.
 * TrendingPost parcels a User through Java serialization, which needs Serializable here.
 */
package com.syritec.syritec.model.dto;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syritec.syritec.model.dto.kinds.FollowedKind;
import com.syritec.syritec.model.dto.mention.MentionableContent;

import java.io.Serializable;

public class User implements Serializable {

    @Expose
    @SerializedName("id")
    private Long id;

    @Expose
    @SerializedName("first_name")
    private String firstName;

    @Expose
    @SerializedName("last_name")
    private String lastName;

    @Expose
    @SerializedName("favorite_posts_count")
    private Integer favoritePostsCount;

    @Expose
    @SerializedName("favorite_restaurants_count")
    private Integer favoriteRestaurantsCount;

    @Expose
    @SerializedName("followee_count")
    private Integer followeeCount;

    @Expose
    @SerializedName("follower_count")
    private Integer followerCount;

    @Expose
    @SerializedName("followable")
    private Boolean followable;

    @SerializedName("unfollowable")
    private Boolean unfollowable;

    @Expose
    @SerializedName("avatar")
    private Avatar avatar;

    @Expose
    @SerializedName("background")
    private String background;

    @Expose
    @SerializedName("post_count")
    private Integer postCount;

    @Expose
    @SerializedName("about_me")
    private String aboutMe;

    /**
     * Kept as a string and compared case-insensitively against FollowedKind.ACCEPTED in isPrivate.
     * A null value counts as not accepted.
     */
    @Expose
    @SerializedName("followed")
    private String followed;

    @Expose
    @SerializedName("location")
    private Location location;

    @Expose
    @SerializedName("points_amount")
    private Integer pointsAmount;

    @Expose
    @SerializedName("credits_amount")
    private Integer creditsAmount;

    @Expose
    @SerializedName("muted")
    private Boolean muted;

    @Expose
    @SerializedName("muted_new_post_push")
    private Boolean mutedNewPostPush;

    @Expose
    @SerializedName("importance")
    private Boolean importance;

    /**
     * A primitive boolean, so a missing can_be_invited_to_log key leaves it false. Its accessors
     * are isCanInvite and setCanInvite.
     */
    @Expose
    @SerializedName("can_be_invited_to_log")
    private boolean isCanInvite;

    @Expose
    @SerializedName("friendship_kind")
    private String friendshipKind;

    @Expose
    @SerializedName("mentionable_about_me")
    private MentionableContent mentionAboutMe;

    private boolean isChecked = false;

    public MentionableContent getMentionAboutMe() {
        return mentionAboutMe;
    }

    public void setMentionAboutMe(MentionableContent mentionAboutMe) {
        this.mentionAboutMe = mentionAboutMe;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public Boolean getUnfollowable() {
        return unfollowable;
    }

    public void setUnfollowable(Boolean unfollowable) {
        this.unfollowable = unfollowable;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public Integer getFavoritePostsCount() {
        return favoritePostsCount;
    }

    public void setFavoritePostsCount(Integer favoritePostsCount) {
        this.favoritePostsCount = favoritePostsCount;
    }

    public Integer getFavoriteRestaurantsCount() {
        return favoriteRestaurantsCount;
    }

    public void setFavoriteRestaurantsCount(Integer favoriteRestaurantsCount) {
        this.favoriteRestaurantsCount = favoriteRestaurantsCount;
    }

    public Integer getFolloweeCount() {
        return followeeCount;
    }

    public void setFolloweeCount(Integer followeeCount) {
        this.followeeCount = followeeCount;
    }

    public Integer getFollowerCount() {
        return followerCount;
    }

    public void setFollowerCount(Integer followerCount) {
        this.followerCount = followerCount;
    }

    public Boolean getFollowable() {
        return followable;
    }

    public void setFollowable(Boolean followable) {
        this.followable = followable;
    }

    public Avatar getAvatar() {
        return avatar;
    }

    public void setAvatar(Avatar avatar) {
        this.avatar = avatar;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public Integer getPostCount() {
        return postCount;
    }

    public void setPostCount(Integer postCount) {
        this.postCount = postCount;
    }

    public String getAboutMe() {
        return aboutMe;
    }

    public void setAboutMe(String aboutMe) {
        this.aboutMe = aboutMe;
    }

    public String getFollowed() {
        return followed;
    }

    public void setFollowed(String followed) {
        this.followed = followed;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public Integer getPointsAmount() {
        return pointsAmount;
    }

    public void setPointsAmount(Integer pointsAmount) {
        this.pointsAmount = pointsAmount;
    }

    public Integer getCreditsAmount() {
        return creditsAmount;
    }

    public void setCreditsAmount(Integer creditsAmount) {
        this.creditsAmount = creditsAmount;
    }

    public Boolean getMuted() {
        return muted;
    }

    public void setMuted(Boolean muted) {
        this.muted = muted;
    }

    public Boolean getImportance() {
        return importance;
    }

    public void setImportance(Boolean importance) {
        this.importance = importance;
    }

    /**
     * Same rules as Profile.getFullName. Parts that are null or empty are skipped, two present
     * parts are joined by one space, and none gives "".
     */
    public String getFullName() {
        if (!TextUtils.isEmpty(firstName) && !TextUtils.isEmpty(lastName))
            return firstName.concat(" ").concat(lastName);
        else if (!TextUtils.isEmpty(firstName)) {
            return firstName;
        } else if (!TextUtils.isEmpty(lastName)) {
            return lastName;
        } else {
            return "";
        }
    }

    /**
     * Like getFullName but joined with an underscore. For example, "Ana" and "Ruiz" give
     * "Ana_Ruiz", while a single present part is returned with no underscore.
     */
    public String getFullNameMention() {
        if (!TextUtils.isEmpty(firstName) && !TextUtils.isEmpty(lastName))
            return firstName.concat("_").concat(lastName);
        else if (!TextUtils.isEmpty(firstName)) {
            return firstName;
        } else if (!TextUtils.isEmpty(lastName)) {
            return lastName;
        } else {
            return "";
        }
    }

    /**
     * True only when followable is false and followed is not the ACCEPTED kind, compared ignoring
     * case. A followable user therefore never counts as private. When followable is false, a null
     * followed gives true, and an accepted follow gives false.
     */
    public boolean isPrivate() {
        return (!getFollowable() & (getFollowed() == null ||
                !getFollowed().equalsIgnoreCase(FollowedKind.ACCEPTED.toString())));
    }

    public String getFriendshipKind() {
        return friendshipKind;
    }

    public void setFriendshipKind(String friendshipKind) {
        this.friendshipKind = friendshipKind;
    }

    public Boolean getMutedNewPostPush() {
        return mutedNewPostPush;
    }

    public void setMutedNewPostPush(Boolean mutedNewPostPush) {
        this.mutedNewPostPush = mutedNewPostPush;
    }

    public boolean isCanInvite() {
        return isCanInvite;
    }

    public void setCanInvite(boolean canInvite) {
        isCanInvite = canInvite;
    }

    /**
     * Equality rests on the id alone. A non-User argument, or a null id on this instance, gives
     * false unless it is the same instance.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof User)) return false;
        return id != null && id.equals(((User) o).getId());
    }

    @Override
    public int hashCode() {
        // Agrees with equals because equal users share an id and so share a hash. Long.intValue
        // keeps only the low 32 bits, so ids 1 and 4294967297 both hash to 1, which affects only
        // lookup speed.
        return id.intValue();
    }
}
