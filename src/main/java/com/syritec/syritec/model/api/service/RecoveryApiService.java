package com.syritec.syritec.model.api.service;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit service interface that user for recovery existed user
 * !It shares only for recovery password!
 */
public interface RecoveryApiService {

    /**
     * Password recovery. Send email address (same you use for syritec app)
     *
     * @param email - user email
     * @return {@link Observable} object with status response
     */
    @POST("recovery")
    @FormUrlEncoded
    Observable<ResponseBody> recoveryPassword(@Field("email") String email);
}
