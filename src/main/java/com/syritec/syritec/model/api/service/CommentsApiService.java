package com.syritec.syritec.model.api.service;

import com.syritec.syritec.model.dto.AddCommentBody;
import com.syritec.syritec.model.dto.Comment;
import com.syritec.syritec.model.dto.ModelList;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit service interface with comments API calls
 */
public interface CommentsApiService {

    /**
     * Get comments for restaurant's picture
     *
     * @param pictureId picture id
     * @param pageNum   page number
     * @return {@link Observable} object with model list wraps {@link Comment}
     */
    @GET("pictures/{picture_id}/comments")
    Observable<ModelList<Comment>> getPictureComments(@Path("picture_id") long pictureId,
                                                      @Query("page") int pageNum);

    /**
     * Get post comments
     *
     * @param pathId  post id
     * @param pageNum page number
     * @return {@link Observable} object with model list wraps {@link Comment}
     */
    @GET("posts/{post_id}/comments")
    Observable<ModelList<Comment>> getPostComments(@Path("post_id") long pathId,
                                                   @Query("page") int pageNum);

    /**
     * Get comments for restaurant fiche
     *
     * @param restaurantId restaurant id
     * @return {@link Observable} object with model list wraps {@link Comment}
     */
    @GET("restaurants/{restaurant_id}/comments")
    Observable<ModelList<Comment>> getRestaurantsComments(@Path("restaurant_id") Long restaurantId,
                                                          @Query("page") Integer pageNum);

    /**
     * Get comments for restaurant's picture
     *
     * @param restaurantId restaurant id
     * @param pageNum      page number
     * @return {@link Observable} object with model list wraps {@link Comment}
     */
    @GET("pictures/{restaurant_id}/comments")
    Observable<ModelList<Comment>> getRestaurantsPictureComments(
            @Path("restaurant_id") long restaurantId, @Query("page") int pageNum);

    /**
     * Add comment for a Post
     *
     * @param postUrlId post id
     * @return {@link Observable} object with created {@link Comment}
     */
    @POST("posts/{post_id}/comments")
    Observable<Comment> createCommentToPost(
            @Path("post_id") Long postUrlId,
            @Query("content") String content,
            @Query("mentioned_user_id") Long mentionedUserId,
            @Body AddCommentBody mentionedUserName
    );

    /**
     * Add comment for a Restaurant
     *
     * @param restaurantUrlId restaurant id
     * @return {@link Observable} object with created {@link Comment}
     */
    @POST("restaurants/{restaurant_id}/comments")
    Observable<Comment> createMentionedCommentToRestaurant(
            @Path("restaurant_id") Long restaurantUrlId,
            @Query("content") String content,
            @Query("mentioned_user_id") Long mentionedUserId,
            @Body AddCommentBody mentionedUserName
    );

    /**
     * Add comment for picture restaurant
     *
     * @param restaurantPictureUrlId restaurant picture id
     * @return {@link Observable} object with created {@link Comment}
     */
    @POST("pictures/{picture_id}/comments")
    Observable<Comment> createCommentToPicture(
            @Path("picture_id") Long restaurantPictureUrlId,
            @Query("content") String content,
            @Query("mentioned_user_id") Long mentionedUserId,
            @Body AddCommentBody mentionedUserName
    );

    /**
     * Delete comment
     *
     * @param commentId comment id
     * @return {@link Observable} object for OK status
     */
    @DELETE("comments/{id}")
    Observable<ResponseBody> deleteMyComment(@Path("id") Long commentId);
}
