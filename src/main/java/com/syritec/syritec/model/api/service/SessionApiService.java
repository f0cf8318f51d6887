/*
 * Declares Retrofit calls that get an AuthToken from email and password, Facebook or WeChat
 * credentials, start an Instagram merge, and register or remove the push device token. POST calls
 * are form-encoded, so each @Field becomes a name=value pair in the request body.
 */
package com.syritec.syritec.model.api.service;

import com.syritec.syritec.model.dto.AuthToken;
import com.syritec.syritec.model.dto.MergeInstagramResult;

import okhttp3.ResponseBody;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface SessionApiService {

    @FormUrlEncoded
    @POST("session")
    Observable<AuthToken> getAuthToken(@Field("session[email]") String login, @Field("session[password]") String password);

    @FormUrlEncoded
    @POST("facebook/session")
    Observable<AuthToken> getFacebookAuthToken(@Field("access_token") String oauthToken);

    @FormUrlEncoded
    @POST("wechat/session")
    Observable<AuthToken> getWechatAuthToken(@Field("access_token") String oauthToken, @Field("open_id") String openId);

    @FormUrlEncoded
    @POST("instagram/migration")
    Observable<MergeInstagramResult> mergeInstagramAccount(@Field("access_token") String oauthToken);

    @FormUrlEncoded
    @POST("device_token")
    Observable<ResponseBody> postDeviceToken(@Field("device_token[value]") String deviceToken, @Field("device_token[kind]") String kind);

    /**
     * Takes no arguments, so unlike postDeviceToken the request carries no token value or kind.
     */
    @DELETE("device_token")
    Observable<ResponseBody> deleteDeviceToken();

}
