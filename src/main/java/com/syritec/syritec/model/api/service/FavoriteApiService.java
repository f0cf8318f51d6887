package com.syritec.syritec.model.api.service;

import com.syritec.syritec.model.dto.FavoritePlaceItemWrapper;
import com.syritec.syritec.model.dto.FeedItem;
import com.syritec.syritec.model.dto.ModelList;

import okhttp3.ResponseBody;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit service interface with favorite API calls
 */
public interface FavoriteApiService {

    /**
     * Add restaurant to the list of user's favorites
     *
     * @param id restaurant id
     * @return {@link Observable} object for OK status
     */
    @POST("restaurants/{restaurant_id}/favorite")
    Observable<ResponseBody> addRestaurantToFavorite(@Path("restaurant_id") Long id);

    /**
     * Delete restaurant from the list of user's favorites
     *
     * @param id restaurant id
     * @return {@link Observable} object for OK status
     */

    @DELETE("restaurants/{restaurant_id}/favorite")
    Observable<ResponseBody> deleteRestaurantFromFavorite(@Path("restaurant_id") Long id);

    /**
     * Add post to the list of user's favorites
     *
     * @param id post id
     * @return {@link Observable} object for OK status
     */
    @POST("posts/{post_id}/favorite")
    Observable<ResponseBody> addPostToFavorite(@Path("post_id") Long id);

    /**
     * Delete post from the list of user's favorites
     *
     * @param id post id
     * @return {@link Observable} object for OK status
     */
    @DELETE("posts/{post_id}/favorite")
    Observable<ResponseBody> deleteFavorite(@Path("post_id") Long id);

    /**
     * Get user's favorite restaurant list
     *
     * @param search   string that represents variety filter
     * @param type     type of favorites list with (restaurants or foodprints)
     * @param nextPage next page number
     * @return {@link Observable} object with model list wraps {@link FavoritePlaceItemWrapper}
     */
    @GET("favorites")
    Observable<ModelList<FavoritePlaceItemWrapper>> getAllFavoritesRestaurants(@Query("kind") String type,
                                                                              @Query("variety") String search,
                                                                              @Query("page") Integer nextPage);

    /**
     * Get user's favorite posts (foodprint)
     *
     * @param nextPage next page number
     * @return {@link Observable} object with model list wraps {@link FeedItem}
     */
    @GET("favorites/posts")
    Observable<ModelList<FeedItem>> getAllFavoritesFoodprints(@Query("page") Integer nextPage);

}
