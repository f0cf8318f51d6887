/*
 * Declares the token endpoint as a form-encoded POST to oauth/access_token, relative to the
 * Retrofit base URL. The five arguments are sent as the client_id, client_secret, grant_type,
 * redirect_uri and code fields. The parsed AccessTokenResponse is emitted through an Observable.
 */
package com.syritec.oauthinstagram.api;

import com.syritec.oauthinstagram.model.AccessTokenResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface InstagramService {
    @FormUrlEncoded
    @POST("oauth/access_token")
    Observable<AccessTokenResponse> getAccessToken(@Field("client_id") String clientId,
                                                   @Field("client_secret") String clientSecret,
                                                   @Field("grant_type") String grantType,
                                                   @Field("redirect_uri") String redirectUri,
                                                   @Field("code") String code);
}
