/*
 * Holds one user's profile as Gson reads it from the JSON keys named in each @SerializedName:
 * name, social and content counters, avatar, location, point and credit balances, mute and
 * push-notification switches, and mention-aware about-me text. Every field has a reference type,
 * so a key missing from the JSON leaves the field null unless it has an initializer, and callers
 * must check before unboxing. Beyond plain accessors, the class derives two values. getMergeStatus
 * turns the raw merge_status string into the MergeStatus enum, and getFullName joins the name
 * parts while skipping blank ones.
 */
package com.syritec.syritec.model.dto;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.syritec.syritec.model.dto.mention.MentionableContent;

import java.io.Serializable;

/**
 * Serializable lets a Profile go through Java serialization. That also serializes the nested
 * Avatar, Location and MentionableContent, so those types have to be serializable as well.
 */
public class Profile implements Serializable {

    @Expose
    @SerializedName("id")
    private Long id;

    @Expose
    @SerializedName("first_name")
    private String firstName;

    @Expose
    @SerializedName("last_name")
    private String lastName;

    /**
     * Counters are boxed Integers and stay null when the server omits them, so unboxing one for
     * arithmetic needs a null check first.
     */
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
    @SerializedName("pending_follower_count")
    private Integer pendingFollowerCount;

    @Expose
    @SerializedName("followable")
    private Boolean followable;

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
     * Boolean here, whereas User keeps its followed value as a string that is compared against a
     * FollowedKind.
     */
    @Expose
    @SerializedName("followed")
    private Boolean followed;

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
    @SerializedName("email")
    private String email;

    /**
     * Starts as an empty string, so a response without a kind key still leaves getKind non-null.
     * An explicit JSON null would still overwrite it.
     */
    @Expose
    @SerializedName("kind")
    private String kind = "";

    @Expose
    @SerializedName("max_radius")
    private Double maxRadius;

    @Expose
    @SerializedName("radius")
    private Integer radius;


    //push settings
    @Expose
    @SerializedName("allow_new_follower_push")
    private Boolean allowNewFollowerPush;

    @Expose
    @SerializedName("allow_new_post_push")
    private Boolean allowNewPostPush;

    @Expose
    @SerializedName("allow_new_friend_push")
    private Boolean allowNewFriendPush;

    @Expose
    @SerializedName("allow_comments_and_votes_push")
    private Boolean allowCommentsAndVotesPush;

    @Expose
    @SerializedName("allow_mentioning_push")
    private Boolean allowMentioningPush;

    @Expose
    @SerializedName("allow_inbox_push")
    private Boolean allowInboxPush;

    /**
     * Two accessor pairs, getFirstLogin/setFirstLogin and getIsFirstLogin/setIsFirstLogin, both
     * read and write this one field.
     */
    @Expose
    @SerializedName("is_first_login")
    private Boolean isFirstLogin;

    /**
     * Holds the about-me text in MentionableContent form, separate from the plain aboutMe string.
     * Setting one does not change the other.
     */
    @Expose
    @SerializedName("mentionable_about_me")
    private MentionableContent mentionAboutMe;

    @SerializedName("instagram_username")
    private String instagramUsername;

    @SerializedName("merge_status")
    private String mergeStatus;

    /**
     * Defaults to 0, so a response without notification_count gives zero instead of null.
     */
    @Expose
    @SerializedName("notification_count")
    private Integer notificationCount = 0;

    @Expose
    @SerializedName("unreaded_inbox_count")
    private Integer unreadedInboxCount;

    /**
     * Default is what getMergeStatus returns when no merge_status was received. Every other
     * constant comes from the string mapping in that method.
     */
    public enum MergeStatus{
        InProgress,
        Failed,
        Done,
        Default,
        UserNotFound
    }

    public Boolean getFirstLogin() {
        return isFirstLogin;
    }

    public void setFirstLogin(Boolean firstLogin) {
        isFirstLogin = firstLogin;
    }

    public MentionableContent getMentionAboutMe() {
        return mentionAboutMe;
    }

    public void setMentionAboutMe(MentionableContent mentionAboutMe) {
        this.mentionAboutMe = mentionAboutMe;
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

    public Boolean getFollowed() {
        return followed;
    }

    public void setFollowed(Boolean followed) {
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

    public Boolean getMutedNewPostPush() {
        return mutedNewPostPush;
    }

    public void setMutedNewPostPush(Boolean mutedNewPostPush) {
        this.mutedNewPostPush = mutedNewPostPush;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Integer getNotificationCount() {
        return notificationCount;
    }

    public void setNotificationCount(Integer notificationCount) {
        this.notificationCount = notificationCount;
    }

    public Integer getUnreadedInboxCount() {
        return unreadedInboxCount;
    }

    public void setUnreadedInboxCount(Integer unreadedInboxCount) {
        this.unreadedInboxCount = unreadedInboxCount;
    }

    public Integer getRadius() {
        return radius;
    }

    public void setRadius(Integer radius) {
        this.radius = radius;
    }

    public Integer getPendingFollowerCount() {
        return pendingFollowerCount;
    }

    public void setPendingFollowerCount(Integer pendingFollowerCount) {
        this.pendingFollowerCount = pendingFollowerCount;
    }

    public Double getMaxRadius() {
        return maxRadius;
    }

    public void setMaxRadius(Double maxRadius) {
        this.maxRadius = maxRadius;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public Boolean getAllowNewFollowerPush() {
        return allowNewFollowerPush;
    }

    public void setAllowNewFollowerPush(Boolean allowNewFollowerPush) {
        this.allowNewFollowerPush = allowNewFollowerPush;
    }

    public Boolean getAllowNewPostPush() {
        return allowNewPostPush;
    }

    public void setAllowNewPostPush(Boolean allowNewPostPush) {
        this.allowNewPostPush = allowNewPostPush;
    }

    public Boolean getAllowNewFriendPush() {
        return allowNewFriendPush;
    }

    public void setAllowNewFriendPush(Boolean allowNewFriendPush) {
        this.allowNewFriendPush = allowNewFriendPush;
    }

    public Boolean getAllowCommentsAndVotesPush() {
        return allowCommentsAndVotesPush;
    }

    public void setAllowCommentsAndVotesPush(Boolean allowCommentsAndVotesPush) {
        this.allowCommentsAndVotesPush = allowCommentsAndVotesPush;
    }

    public Boolean getAllowMentioningPush() {
        return allowMentioningPush;
    }

    public void setAllowMentioningPush(Boolean allowMentioningPush) {
        this.allowMentioningPush = allowMentioningPush;
    }

    public Boolean getAllowInboxPush() {
        return allowInboxPush;
    }

    public void setAllowInboxPush(Boolean allowInboxPush) {
        this.allowInboxPush = allowInboxPush;
    }

    /**
     * Same field as getFirstLogin. Both names exist side by side, so either pair can be used.
     */
    public Boolean getIsFirstLogin() {
        return isFirstLogin;
    }

    public void setIsFirstLogin(Boolean isFirstLogin) {
        this.isFirstLogin = isFirstLogin;
    }

    public String getInstagramUsername() {
        return instagramUsername;
    }

    public void setInstagramUsername(String instagramUsername) {
        this.instagramUsername = instagramUsername;
    }

    /**
     * Matches the raw string case-insensitively. Null gives Default, "in_progress" gives
     * InProgress, "done" gives Done and "not_found" gives UserNotFound. Anything else, including
     * an empty string, falls through to Failed. For example, "DONE" yields Done, while "pending"
     * yields Failed.
     */
    public MergeStatus getMergeStatus() {
        if(mergeStatus == null){
            return MergeStatus.Default;
        }else{
            if(mergeStatus.equalsIgnoreCase("in_progress")){
                return MergeStatus.InProgress;
            }else if(mergeStatus.equalsIgnoreCase("done")){
                return MergeStatus.Done;
            }else if(mergeStatus.equalsIgnoreCase("not_found")){
                return MergeStatus.UserNotFound;
            }else {
                return MergeStatus.Failed;
            }
        }
    }

    /**
     * A part counts as present when TextUtils.isEmpty is false, meaning it is non-null and
     * non-empty. Two present parts are joined with one space, a single present part is returned
     * alone, and none gives "". For example, "Ana" with a null lastName yields "Ana", and "Ana"
     * with "Ruiz" yields "Ana Ruiz". A part made only of spaces still counts as present.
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

}
