package com.syritec.syritec.model.api.service;

import com.syritec.syritec.model.dto.ContactsBody;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Retrofit service interface with contacts API call. The response body only signals HTTP status.
 */
public interface ContactsApiService {

    /**
     * Create new contacts
     *
     * @param contacts contacts to add
     * @return {@link Observable} object for HTTP status
     */
    @POST("contacts")
    Observable<ResponseBody> createNewContacts(@Body ContactsBody contacts);
}
