/*
 * Declares Retrofit calls for sharing a post with users, paging through inbox posts and removing
 * one inbox entry by id.
 */
package com.syritec.syritec.model.api.service;

import com.syritec.syritec.model.dto.InboxPost;
import com.syritec.syritec.model.dto.ModelList;

import okhttp3.ResponseBody;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface SharingApiService {

    /**
     * Sends a multipart request: the user id array and the comment each go as named parts, not as
     * URL or form-encoded fields.
     */
    @Multipart
    @POST("posts/{post_id}/share")
    Observable<ResponseBody> sharePost(@Path("post_id") long postId, @Part("user_ids[]") long[] usersIds, @Part("comment") String comment);

    @GET("inboxes")
    Observable<ModelList<InboxPost>> getSharedToMePosts(@Query("page") int nextPage);

    @DELETE("inboxes/{id}")
    Observable<ResponseBody> rejectSharedPost(@Path("id") long id);

}
