/*
 * Declares Retrofit calls to create a spot from a title, place id and coordinates, list spots page
 * by page, and delete a spot by id.
 */
package com.syritec.syritec.model.api.service;

import com.syritec.syritec.model.dto.ModelList;
import com.syritec.syritec.model.dto.Spot;

import okhttp3.ResponseBody;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface SpotApiService {

    /**
     * Latitude and longitude are sent as strings inside the form-encoded spot[...] fields.
     */
    @FormUrlEncoded
    @POST("spots")
    Observable<Spot> createSpot(@Field("spot[title]") String spotTitle, @Field("spot[place_id]") String placeId, @Field("spot[latitude]") String latitude, @Field("spot[longitude]") String longitude);

    @GET("spots")
    Observable<ModelList<Spot>> getSpots(@Query("page") long nextPage);

    @DELETE("spots/{id}")
    Observable<ResponseBody> deleteSpot(@Path("id") long id);
}
