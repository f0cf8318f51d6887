package com.syritec.syritec.model.api.service;

import com.syritec.syritec.model.dto.Profile;
import com.syritec.syritec.model.dto.mention.MentionsAttributes;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;

import rx.Observable;

/**
 * Retrofit service interface with profile API calls
 */
public interface ProfileApiService {

    /**
     * Get user profile data
     *
     * @return {@link Observable} object with {@link Profile} object if request was success
     */
    @GET("profile")
    Observable<Profile> getProfile();


    /**
     * Update profile fields and picture in one multipart request. Each part is named profile[...]
     * to match the server's nested params. Retrofit drops null parts, so unchanged fields and the
     * image can be passed as null. MentionsAttributes is not a RequestBody, so the converter
     * serializes it as its own part.
     */
    @Multipart
    @PUT("profile")
    Observable<Profile> updateProfileInfo(
            @Part("profile[first_name]") RequestBody firstName,
            @Part("profile[last_name]") RequestBody lastName,
            @Part("profile[email]") RequestBody email,
            @Part("profile[place_id]") RequestBody placeId,
            @Part("profile[mentionable_about_me]") MentionsAttributes mentionableAboutMe,
            @Part MultipartBody.Part image);

    /**
     * Same endpoint, but the caller builds the whole body. The body's content type and field names
     * must match what the server expects for profile.
     */
    @PUT("profile")
    Observable<Profile> updateProfileInfoOneBody(@Body RequestBody profileData);

    /**
     * Sends only the radius and followable parts, so no other profile fields are in this request.
     */
    @Multipart
    @PUT("profile")
    Observable<Profile> updateProfileRadiusAndVisibility(@Part("profile[radius]") RequestBody radius,
                                                         @Part("profile[followable]") RequestBody followable);

    /**
     * Create new user profile
     *
     * @param firstName               {@param firstName param}
     * @param lastName                {@param last_name param}
     * @param email                   {@param email param}
     * @param password                {@param password param}
     * @param passwordConfirmation    {@param password_confirmation param}
     * @param placeId                 {@param place_id param}
     * @param aboutMe                 {@param about_me param}
     * @param file                    {@param image param}
     * @return {@link Observable} object with status response
     */
    @Multipart
    @POST("profile")
    Observable<ResponseBody> createNewProfile(@Part(value = "profile[first_name]", encoding = "8-bit") RequestBody firstName,
                                              @Part(value = "profile[last_name]", encoding = "8-bit") RequestBody lastName,
                                              @Part(value = "profile[email]", encoding = "8-bit") RequestBody email,
                                              @Part(value = "profile[password]", encoding = "8-bit") RequestBody password,
                                              @Part(value = "profile[password_confirmation]", encoding = "8-bit") RequestBody passwordConfirmation,
                                              @Part(value = "profile[place_id]", encoding = "8-bit") RequestBody placeId,
                                              @Part(value = "profile[about_me]", encoding = "8-bit") RequestBody aboutMe,
                                              @Part MultipartBody.Part file);

    /**
     * Each push flag is a separate profile[allow_*_push] part. Null parts are left out, so only
     * the flags given are sent.
     */
    @Multipart
    @PUT("profile")
    Observable<Profile> updateProfileNotificationSettings(
            @Part("profile[allow_new_follower_push]") RequestBody allowNewFollower,
            @Part("profile[allow_new_post_push]") RequestBody allowNewPost,
            @Part("profile[allow_new_friend_push]") RequestBody allowNewFriend,
            @Part("profile[allow_comments_and_votes_push]") RequestBody allowCommentsAndVotes,
            @Part("profile[allow_mentioning_push]") RequestBody allowMentioning,
            @Part("profile[allow_inbox_push]") RequestBody allowInbox);

    /**
     * Password recovery. Send email address (same you use for syritec app)
     *
     * @return {@link Observable} object with status response
     */
    @POST("recovery")
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    Observable<ResponseBody> recoveryEmail(@Field("email") String email);

}
