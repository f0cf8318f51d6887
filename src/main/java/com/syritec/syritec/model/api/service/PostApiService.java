package com.syritec.syritec.model.api.service;

import com.syritec.syritec.model.dto.CreatePostBody;
import com.syritec.syritec.model.dto.FeedItem;
import com.syritec.syritec.model.dto.ModelList;
import com.syritec.syritec.model.dto.Post;
import com.syritec.syritec.model.dto.TrendingFiltersModelList;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit service interface with post API calls
 */
public interface PostApiService {

    /**
     * Get post by id
     *
     * @param pathId  post id
     * @return {@link Observable} object with {@link Post}
     */
    @GET("posts/{id}")
    Observable<Post> getPostById(@Path("id") long pathId);

    /**
     * Get syritec search posts
     *
     * @param tag      tag string
     * @param nextPage next page number
     * @return {@link Observable} object with model list wraps {@link FeedItem}
     */
    @GET("posts")
    Observable<ModelList<FeedItem>> getPostsByTag(@Query("tag_name") String tag,
                                                  @Query("page") int nextPage);

    /**
     * Get syritec search posts
     *
     * @param tag       representation of tag string
     * @param nextPage  next page number
     * @param latitude  latitude coordinate
     * @param longitude longitude coordinate
     * @return {@link Observable} object with model list wraps {@link Post}
     */
    @GET("posts")
    Observable<ModelList<Post>> getPostsByTagWithLocation(@Query("tag_name") String tag,
                                                          @Query("page") int nextPage,
                                                          @Query("latitude") Double latitude,
                                                          @Query("longitude") Double longitude);

    @GET("trending_features")
    Observable<TrendingFiltersModelList> getTrendingFeatures(@Query("variety") String variety,
                                                             @Query("page") Integer page);


    /**
     * Get trending feed posts
     *
     * @param createdAtDateFrom date from range
     * @param createdAtDateTo   date to range
     * @param latitude          latitude of current
     * @param longitude         longitude current
     * @param itemPerPage       number of post per page
     * @param nextPage          next page number
     * @param trendingFilterId  trending filter id
     * @return {@link Observable} object with model list wraps {@link Post}
     */
    @GET("trending/posts")
    Observable<ModelList<Post>> getTrendingPosts(
            @Query("created_at_from") String createdAtDateFrom,
            @Query("created_at_to") String createdAtDateTo,
            @Query("latitude") Double latitude,
            @Query("longitude") Double longitude,
            @Query("per") int itemPerPage,
            @Query("trending_feature_id") Long trendingFilterId,
            @Query("page") int nextPage);

    /**
     * Get user feed posts
     *
     * @param userId                  number that represents user id
     * @param fromPublishedDate       date from published
     * @param toPublishedDate         date to published
     * @param categoryFilterIds       array with category id
     * @param mapPlaceFilterIds       array with map place id
     * @param nextPage                next page number
     * @return {@link Observable} object with model list wraps {@link FeedItem}
     */
    @GET("users/{user_id}/posts")
    Observable<ModelList<FeedItem>> getUserPosts(
            @Path("user_id") long userId,
            @Query("from_published_at") String fromPublishedDate,
            @Query("to_published_at") String toPublishedDate,
            @Query("category_ids[]") List<Long> categoryFilterIds,
            @Query("location_place_ids[]") List<String> mapPlaceFilterIds,
            @Query("latitude") Double latitude,
            @Query("longitude") Double longitude,
            @Query("page") int nextPage);

    /**
     * Get user feed posts sorted by distance
     *
     * @param userId                  number that represents user id
     * @param fromPublishedDate       date from published
     * @param toPublishedDate         date to published
     * @param categoryFilterIds       array with category id
     * @param mapPlaceFilterIds       array with map place id
     * @param nextPage                next page number
     * @return {@link Observable} object with model list wraps {@link FeedItem}
     */
    @GET("users/{user_id}/posts")
    Observable<ModelList<FeedItem>> getUserPostsSortByDistance(
            @Path("user_id") long userId,
            @Query("from_published_at") String fromPublishedDate,
            @Query("to_published_at") String toPublishedDate,
            @Query("category_ids[]") List<Long> categoryFilterIds,
            @Query("location_place_ids[]") List<String> mapPlaceFilterIds,
            @Query("latitude") Double latitude,
            @Query("longitude") Double longitude,
            @Query("sort_by") String sortBy,
            @Query("page") int nextPage);

    /**
     * Get user feed posts
     *
     * @param fromPublishedDate       date from published
     * @param toPublishedDate         date to published
     * @param latitude                latitude coordinate
     * @param longitude               longitude coordinate
     * @param categoryFilterIds       array with category id
     * @param mapPlaceFilterIds       array with map place id
     * @param nextPage                next page number
     * @param kindFilter              kind of filter (month, earlier)
     * @return {@link Observable} object with model list wraps {@link FeedItem}
     */
    @GET("posts")
    Observable<ModelList<FeedItem>> getAllPosts(
            @Query("kind") String kindFilter,
            @Query("from_published_at") String fromPublishedDate,
            @Query("to_published_at") String toPublishedDate,
            @Query("category_ids[]") List<Long> categoryFilterIds,
            @Query("location_place_ids[]") List<String> mapPlaceFilterIds,
            @Query("tag_name") String tagName,
            @Query("latitude") Double latitude,
            @Query("longitude") Double longitude,
            @Query("page") int nextPage);

    /**
     * Get all posts sorted by distance
     *
     * @param fromPublishedDate       date from published
     * @param toPublishedDate         date to published
     * @param latitude                latitude coordinate
     * @param longitude               longitude coordinate
     * @param categoryFilterIds       array with category id
     * @param mapPlaceFilterIds       array with map place id
     * @param nextPage                next page number
     * @param kindFilter              kind of filter (month, earlier)
     * @return {@link Observable} object with model list wraps {@link FeedItem}
     */
    @GET("posts")
    Observable<ModelList<FeedItem>> getAllPostsSortByDistance(
            @Query("kind") String kindFilter,
            @Query("from_published_at") String fromPublishedDate,
            @Query("to_published_at") String toPublishedDate,
            @Query("category_ids[]") List<Long> categoryFilterIds,
            @Query("location_place_ids[]") List<String> mapPlaceFilterIds,
            @Query("tag_name") String tagName,
            @Query("latitude") Double latitude,
            @Query("longitude") Double longitude,
            @Query("sort_by") String sortBy,
            @Query("page") int nextPage);

    /**
     * Create post
     *
     * @param mention         body of post with mentions
     * @param publishedAt     publish date of post
     * @param isShowOnMap     true if need to show on the map, otherwise false
     * @param placeId         place id from map
     * @param categoryId      category id
     * @param restaurantId    restaurant id (for existed)
     * @param restaurantRate  rate of post for restaurant
     * @return {@link Observable} object with created {@link Post}
     */
    @POST("posts")
    Observable<Post> createPost(
            @Body CreatePostBody mention,
            @Query("published_at") String publishedAt,
            @Query("visibility") boolean isShowOnMap,
            @Query("place_id") String placeId,
            @Query("category_id") long categoryId,
            @Query("spot_id") String restaurantId,
            @Query("restaurant_rate") int restaurantRate);

    /**
     * Update post visibility
     *
     * @param postId      post id
     * @param changeBody  new visibility of post
     * @return {@link Observable} object with updated {@link Post}
     */
    @PATCH("posts/{id}")
    Observable<Post> updatePostVisibility(@Path("id") Long postId, @Query("visibility") Boolean changeBody);

    /**
     * Update post content
     *
     * @param postId      post id
     * @param mention     new content of post
     * @param visibility  post visibility
     * @param categoryId  category id
     * @param placeId     place id from map
     * @param restaurantId    restaurant id (for existed)
     * @param restaurantRate  rate of post for restaurant
     * @return {@link Observable} object with updated {@link Post}
     */
    @PUT("posts/{id}")
    Observable<Post> updatePost(
            @Path("id") Long postId,
            @Body CreatePostBody mention,
            @Query("visibility") Boolean visibility,
            @Query("category_id") Long categoryId,
            @Query("place_id") String placeId,
            @Query("spot_id") String restaurantId,
            @Query("restaurant_rate") int restaurantRate);

    /**
     * Delete post by id
     *
     * @param postId post id
     * @return http response ok/error
     */
    @DELETE("posts/{id}")
    Observable<ResponseBody> deletePostById(@Path("id") Long postId);
}
