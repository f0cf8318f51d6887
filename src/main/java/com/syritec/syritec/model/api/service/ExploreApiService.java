package com.syritec.syritec.model.api.service;

import com.syritec.syritec.model.dto.ModelList;
import com.syritec.syritec.model.dto.RandomExploreImage;
import com.syritec.syritec.model.dto.Recommendation;

import okhttp3.ResponseBody;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit service interface with recommendation API calls
 */
public interface ExploreApiService {

    /**
     * Get user recommendation list
     *
     * @param latitude  current latitude
     * @param longitude current longitude
     * @param pageNumber number of page
     * @return {@link Observable} with {@link ModelList} of {@link Recommendation}
     */
    @GET("recommendations")
    Observable<ModelList<Recommendation>> getUserRecommendations(@Query("latitude") Double latitude,
                                                                 @Query("longitude") Double longitude,
                                                                 @Query("page") int pageNumber);

    /**
     * Get explores list
     *
     * @param latitude  current latitude
     * @param longitude current longitude
     * @return {@link Observable} with {@link ModelList} of {@link RandomExploreImage}
     */
    @GET("explores")
    Observable<ModelList<RandomExploreImage>> getExplores(@Query("latitude") Double latitude,
                                                          @Query("longitude") Double longitude);

    /**
     * Delete one item from user recommendation list
     *
     * @param id id of recommendation
     * @return {@link Observable} object for HTTP status
     */
    @DELETE("recommendations/{id}")
    Observable<ResponseBody> deleteRecommendationById(@Path("id") long id);

    /**
     * Delete all recommendation items for user
     *
     * @return {@link Observable} object for HTTP status
     */
    @DELETE("recommendation")
    Observable<ResponseBody> deleteAllUserRecommendation();

    /**
     * Get single recommendation by id
     *
     * @param id possible recommendation id
     * @return {@link Observable} with {@link Recommendation} object
     */
    @GET("recommendations/{id}")
    Observable<Recommendation> getRecommendationById(@Path("id") long id);

    /**
     * Create favorite from recommendation
     *
     * @param pictureId id of possible picture
     * @param kind restaurant or foodprint
     * @return {@link Observable} with {@link ResponseBody}
     */
    @POST("pictures/{picture_id}/recommendation")
    @FormUrlEncoded
    Observable<ResponseBody> createNewFavoriteFromRecommend(@Path("picture_id") long pictureId,
                                                            @Field("kind") String kind);
}
