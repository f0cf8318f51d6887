package com.syritec.syritec.model.api.service;

import com.syritec.syritec.model.dto.ImageId;
import com.syritec.syritec.model.dto.ModelList;
import com.syritec.syritec.model.dto.Picture;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit service interface with pictures API calls
 */
public interface PicturesApiService {

    /**
     * Pass restaurant photo list by {@param restaurantId}
     *
     * @param restaurantId restaurant id
     * @param pageNum      page number
     * @return {@link Observable} object with model list wraps {@link Picture}
     */
    @GET("restaurants/{restaurant_id}/pictures")
    Observable<ModelList<Picture>> getAllRestaurantsPhoto(
            @Path("restaurant_id") long restaurantId,
            @Query("page") int pageNum);

    /**
     * Delete picture
     *
     * @param pictureId picture id
     * @return {@link Observable} object for OK status
     */
    @DELETE("pictures/{id}")
    Observable<ResponseBody> deletePicture(@Path("id") long pictureId);

    /**
     * Upload picture with id
     *
     * @param picture file body with picture
     * @return {@link Observable} object with created record id
     */
    @Multipart
    @POST("pictures")
    Observable<ImageId> uploadPicture(@Part MultipartBody.Part picture);
}
