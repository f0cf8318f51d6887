package com.syritec.syritec.model.api.service;

import com.syritec.syritec.model.dto.FeedItem;
import com.syritec.syritec.model.dto.ModelList;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit service interface with feed API calls
 */
public interface FeedApiService {

    /**
     * Get user feed data
     *
     * @param fromPublishedDate date from published
     * @param toPublishedDate date to published
     * @param categoryFilters array with category filters
     * @param locationFilters array with location filters
     * @param pageNum         page number
     * @return {@link Observable} object with model list wraps {@link FeedItem}
     */
    @GET("feeds")
    Observable<ModelList<FeedItem>> getFeedsData(@Query("from_published_at") String fromPublishedDate,
                                            @Query("to_published_at") String toPublishedDate,
                                            @Query("category_ids[]") List<Long> categoryFilters,
                                            @Query("location_place_ids[]") List<String> locationFilters,
                                            @Query("tag_name") String tagName,
                                            @Query("latitude") Double latitude,
                                            @Query("longitude") Double longitude,
                                            @Query("page") int pageNum);
}
