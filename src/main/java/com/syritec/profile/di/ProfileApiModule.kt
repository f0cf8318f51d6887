package com.syritec.profile.di

import com.syritec.network.di.RetrofitAuth
import com.syritec.profile.ProfileApiService

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

@Module
class ProfileApiModule {
    /**
     * Not scoped, so each injection gets a new service proxy created by the authorized Retrofit.
     */
    @Provides
    fun provideProfileApiService(
        @RetrofitAuth retrofit: Retrofit
    ): ProfileApiService = retrofit.create(ProfileApiService::class.java)
}
