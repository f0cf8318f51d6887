/*
 * Declares Retrofit calls to search users by name and kind, list possible friends and recommended
 * users, fetch one user, send a log invitation and find users to mention.
 */
package com.syritec.syritec.model.api.service;

import com.syritec.syritec.model.dto.ModelList;
import com.syritec.syritec.model.dto.SearchUserItem;
import com.syritec.syritec.model.dto.User;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface UsersApiService {

    @GET("users")
    Observable<ModelList<SearchUserItem>> getAllUsers(@Query("name") String searchQuery, @Query("kind") String kind, @Query("page") long page);

    /**
     * The Facebook access token travels as a query parameter, so it appears in the request URL.
     */
    @GET("users/possible_friends")
    Observable<ModelList<User>> getPossibleFriends(@Query("fb_access_token") String authToken, @Query("page") long page);

    /**
     * Unlike the other listings, this one takes no page and returns a plain List, not a ModelList.
     */
    @GET("users/recommended")
    Observable<List<User>> getRecommendedUsers();

    @POST("users/{user_id}/log_food_invitation")
    Observable<ResponseBody> inviteToLog(@Path("user_id") long id);

    @GET("users/{id}")
    Observable<User> getUserById(@Path("id") long id);

    @GET("mentioning/users")
    Observable<ModelList<User>> getMentioningUsers(@Query("user_name") String searchString, @Query("page") long page);

}
