/*
 * Declares one POST whose full address is supplied on each call through @Url, replacing the base
 * URL.
 */
package com.syritec.syritec.model.api.service;

import com.syritec.syritec.model.dto.WeChatAccessResponse;

import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

public interface WeChatAuthService {

    @POST
    Observable<WeChatAccessResponse> getWeChatAccessToken(@Url String url);

}
