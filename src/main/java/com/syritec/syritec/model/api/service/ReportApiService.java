package com.syritec.syritec.model.api.service;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

/**
 * Retrofit service interface with report API calls
 */
public interface ReportApiService {

    /**
     * Api call for report Picture
     *
     * @param id      picture id
     * @param content string with user reason
     * @return {@link Observable} object for OK status
     */
    @FormUrlEncoded
    @POST("pictures/{picture_id}/report")
    Observable<ResponseBody> reportPicture(@Path("picture_id") Long id,
                                           @Field("reason") String content);

    /**
     * Api call for report Comment
     *
     * @param id      comment id
     * @param content string with user reason
     * @return {@link Observable} object for OK status
     */
    @FormUrlEncoded
    @POST("comments/{comment_id}/report")
    Observable<ResponseBody> reportComment(@Path("comment_id") Long id,
                                           @Field("reason") String content);
}
