/*
 * Declares Retrofit calls to list the votes on a post or picture, filtered by kind and page, and
 * to cast or remove a vote on a picture.
 */
package com.syritec.syritec.model.api.service;

import com.syritec.syritec.model.dto.ModelList;
import com.syritec.syritec.model.dto.Vote;

import okhttp3.ResponseBody;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface VotesApiService {

    @GET("posts/{post_id}/votes")
    Observable<ModelList<Vote>> getPostVotes(@Path("post_id") Long postId, @Query("kind") String kind, @Query("page") int page);

    @GET("pictures/{picture_id}/votes")
    Observable<ModelList<Vote>> getPictureVotes(@Path("picture_id") Long pictureId, @Query("kind") String kind, @Query("page") int page);

    /**
     * The vote kind goes in the URL query string, not in a request body. deleteVote sends no kind,
     * only the picture id.
     */
    @POST("pictures/{picture_id}/vote")
    Observable<ResponseBody> vote(@Path("picture_id") long pictureId, @Query("kind") String kind);

    @DELETE("pictures/{picture_id}/vote")
    Observable<ResponseBody> deleteVote(@Path("picture_id") long pictureId);

}
