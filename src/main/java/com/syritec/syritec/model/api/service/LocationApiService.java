/*
 * Retrofit interface with two RxJava GET calls: a place search by name that returns a ModelList,
 * and a coordinate lookup that returns one Place.
 */
package com.syritec.syritec.model.api.service;

import com.syritec.syritec.model.dto.ModelList;
import com.syritec.syritec.model.dto.Place;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit service interface with location API calls
 */
public interface LocationApiService {

    @GET("place_autocompletes")
    Observable<ModelList<Place>> getAutoCompletesForPlace(@Query("name") String placeName);

    /**
     * Retrofit leaves out a query parameter whose Double value is null.
     */
    @GET("place_geocode")
    Observable<Place> getGeocodedPlaces(@Query("latitude") Double latitude,
                                        @Query("longitude") Double longitude);
}
