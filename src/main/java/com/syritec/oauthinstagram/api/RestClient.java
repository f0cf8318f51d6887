/*
 * Lazy holder for Instagram's Retrofit service. getInstance() builds the client once, with Gson
 * for bodies and RxJava call adapters. Every caller then shares the same InstagramService proxy.
 */
package com.syritec.oauthinstagram.api;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Single Retrofit client for Instagram's API host, created on first use.
 */
public class RestClient {

    /**
     * The host of the authorization page; InstagramService's paths resolve beneath it.
     */
    private static final String BASE_URL = "https://api.instagram.com/";

    private static RestClient instance;

    private final InstagramService instagramApiService;

    private RestClient() {
        Retrofit retrofit = new Retrofit.Builder()
                .client(new OkHttpClient())
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        instagramApiService = retrofit.create(InstagramService.class);
    }

    /**
     * Synchronized, so concurrent first calls still build only one client and one service.
     */
    public static synchronized RestClient getInstance() {
        if (instance == null) {
            instance = new RestClient();
        }
        return instance;
    }

    public InstagramService getInstagramApiService() {
        return instagramApiService;
    }
}
