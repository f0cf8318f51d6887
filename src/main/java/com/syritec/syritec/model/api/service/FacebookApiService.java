package com.syritec.syritec.model.api.service;

import com.syritec.syritec.model.dto.ModelList;
import com.syritec.syritec.model.dto.User;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit service interface with facebook API calls
 */
public interface FacebookApiService {

    /**
     * Get facebook friends list with syritec users
     *
     * @return {@link Observable} object with list of {@link User}
     */
    @GET("facebook/friends")
    Observable<ModelList<User>> getFacebookFriends(@Query("access_token") String accessToken,
                                                   @Query("page") int pageNumber);
}
