package com.syritec.syritec.model.api.service;

import com.syritec.syritec.model.dto.User;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

/**
 * Retrofit service interface with push preference API calls. The server answers with the updated
 * User.
 */
public interface PreferencesApiService {

    /**
     * Switch model attribute in order to set enable/disable {@param kind} to users  push notifications
     *
     * @param id   user id
     * @param kind kind of notification
     * @return {@link Observable}
     */
    @FormUrlEncoded
    @POST("users/{user_id}/switch_push_preference")
    Observable<User> switchPushPreferencesForUser(@Path("user_id") long id,
                                                  @Field("kind") String kind);
}
