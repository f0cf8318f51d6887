/*
 * Declares Retrofit endpoints for restaurant, place, visitor and category lookups. Retrofit builds
 * the implementation, and each method returns an RxJava Observable that sends its GET request only
 * when subscribed. List endpoints take a page number and return their results wrapped in
 * ModelList.
 */
package com.syritec.syritec.model.api.service;

import com.syritec.syritec.model.dto.Category;
import com.syritec.syritec.model.dto.ModelList;
import com.syritec.syritec.model.dto.Restaurant;
import com.syritec.syritec.model.dto.SearchPlaceItem;
import com.syritec.syritec.model.dto.User;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * This is a service that used for requesting info about restaurants.
 *
 */
public interface RestaurantsApiService {

    @GET("restaurants")
    Observable<ModelList<SearchPlaceItem>> getAllRestaurants(@Query("query") String placeTitle, @Query("page") int pageNum);

    /**
     * Uses the same path as the plain search, but adds coordinates as boxed Doubles. Retrofit
     * drops a query parameter whose value is null, so passing null coordinates sends no location
     * at all.
     */
    @GET("restaurants")
    Observable<ModelList<SearchPlaceItem>> getAllRestaurantsWithLocation(@Query("query") String placeTitle, @Query("page") int pageNum,
                                                    @Query("latitude") Double latitude, @Query("longitude") Double longitude);


    @GET("restaurants/{id}")
    Observable<Restaurant> getRestaurantInfo(@Path("id") Long id);

    /**
     * Coordinates go out as strings here, unlike the Double form used for restaurant search.
     */
    @GET("places")
    Observable<ModelList<Restaurant>> getPlacesByLocationName(@Query("latitude") String latitude, @Query("longitude") String longitude,
                                                              @Query("name") String placeTitle);

    @GET("restaurants/{restaurant_id}/visitors")
    Observable<ModelList<User>> getRestaurantsVisitors(@Path("restaurant_id") Long restaurantId, @Query("page") int pageNum);

    @GET("categories")
    Observable<ModelList<Category>> getAllCategories(@Query("name") String categoryTitle, @Query("page") int pageNum);

    @GET("categories/{category_id}/restaurants")
    Observable<ModelList<Restaurant>> getRestaurantsByCategory(@Path("category_id") long categoryId, @Query("name") String restaurantTitle, @Query("page") int pageNumber);

}
