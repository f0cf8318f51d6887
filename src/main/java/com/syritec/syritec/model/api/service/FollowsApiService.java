package com.syritec.syritec.model.api.service;

import com.syritec.syritec.model.dto.FollowingRequestItem;
import com.syritec.syritec.model.dto.ModelList;
import com.syritec.syritec.model.dto.User;

import okhttp3.ResponseBody;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit service interface with follows API calls
 */
public interface FollowsApiService {

    /*********************** GET *************************/

    /**
     * Get list of all followers and followings of logged user by search kind
     *
     * @param kind     string that represents filter by kind
     * @param nameKind string that represents filter by search
     * @param nextPage next page number
     * @return {@link Observable} object with model list wraps {@link User}
     */
    @GET("follows")
    Observable<ModelList<User>> getFollows(
            @Query("kind") String kind,
            @Query("name") String nameKind,
            @Query("page") int nextPage);

    /**
     * Get list of all follower requests by filter
     *
     * @param filter   filter string
     * @param nextPage number of page
     * @return {@link Observable} object with model list wraps {@link FollowingRequestItem}
     */
    @GET("profile/following_requests")
    Observable<ModelList<FollowingRequestItem>> getFollowingRequests(@Query("kind") String filter,
                                                                     @Query("page") int nextPage);


    /**
     * Get list of all followers and followings for user
     *
     * @param userId   number that represents user id
     * @param kind     string that represents filter by kind
     * @param nameKind string that represents filter by search
     * @param nextPage next page number
     * @return {@link Observable} object with model list wraps {@link User}
     */
    @GET("users/{user_id}/follows")
    Observable<ModelList<User>> getUserFollowers(
            @Path("user_id") long userId,
            @Query("kind") String kind,
            @Query("name") String nameKind,
            @Query("page") int nextPage);

    /**
     * Follow user with {@param userId}
     *
     * @param userId number that represents user id
     * @return {@link Observable} object with created {@link FollowingRequestItem}
     */
    @POST("users/{user_id}/follow")
    Observable<FollowingRequestItem> followUser(@Path("user_id") long userId);


    /*********************** DELETE *************************/

    /**
     * Delete following request
     *
     * @param requestId number that represents item id
     * @return {@link Observable} object for ok status
     */
    @DELETE("profile/following_requests/{id}")
    Observable<ResponseBody> deleteFollowingrequest(@Path("id") long requestId);

    /**
     * Unfollow user
     *
     * @param followerId number that represents user id
     * @return {@link Observable} object for ok status
     */
    @DELETE("users/{user_id}/follow")
    Observable<ResponseBody> unfolloUserById(@Path("user_id") long followerId);

    /*********************** PUT *************************/

    /**
     * Update following request status
     *
     * @param followerId number that represents following request id
     * @param filter     filter string
     * @return {@link Observable} object with {@link FollowingRequestItem} item
     */

    @FormUrlEncoded
    @PUT("profile/following_requests/{id}")
    Observable<FollowingRequestItem> updateFollowingRequest(@Path("id") long followerId,
                                                            @Field("following_request[kind]") String filter);
}
