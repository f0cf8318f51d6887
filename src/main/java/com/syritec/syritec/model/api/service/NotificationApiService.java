package com.syritec.syritec.model.api.service;

import com.syritec.syritec.model.dto.ModelList;
import com.syritec.syritec.model.dto.Notification;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit service interface with notification API calls
 */
public interface NotificationApiService {

    /**
     * Get list of all notifications for user
     *
     * @param nextPage next page number
     * @return {@link Observable} object with model list wraps {@link Notification}
     */
    @GET("notifications")
    Observable<ModelList<Notification>> getNotifications(@Query("page") int nextPage);
}
