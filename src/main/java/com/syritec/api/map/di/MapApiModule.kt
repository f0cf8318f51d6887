/*
 * A Dagger module that builds MapApiService from the Retrofit qualified with RetrofitAuth.
 */
package com.syritec.api.map.di

import com.syritec.api.map.MapApiService
import com.syritec.network.di.RetrofitAuth

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

@Module
class MapApiModule {
    /**
     * Unscoped, so each injection calls create again.
     */
    @Provides
    fun provideMapApiService(
        @RetrofitAuth retrofit: Retrofit
    ): MapApiService = retrofit.create(MapApiService::class.java)
}
