/*
 * Retrofit interface that fetches pages through RxJava: a list selected by page number, or one
 * FullPage looked up by its string id.
 */
package com.syritec.syritec.model.api.service;

import com.syritec.syritec.model.dto.FullPage;
import com.syritec.syritec.model.dto.Page;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit service interface with pages API calls
 */
public interface PagesApiService {

    /**
     * Returns a plain List, not a ModelList wrapper.
     */
    @GET("pages")
    Observable<List<Page>> getPages(@Query("page") int page);

    @GET("pages/{id}")
    Observable<FullPage> getFullPage(@Path("id") String pageId);
}
