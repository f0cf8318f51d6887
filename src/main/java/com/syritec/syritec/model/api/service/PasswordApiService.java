package com.syritec.syritec.model.api.service;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit service interface with password API calls
 */
public interface PasswordApiService {

    /**
     * Change password
     *
     * @param code new password code from server
     * @param password new password
     * @param passwordConfirmation new password confirmation
     * @return {@link Observable} with code request status
     */
    @POST("password")
    @FormUrlEncoded
    Observable<ResponseBody> changePassword(@Field("password[code]") String code,
                                                      @Field("password[new_password]") String password,
                                                      @Field("password[new_password_confirmation]") String passwordConfirmation);
}
