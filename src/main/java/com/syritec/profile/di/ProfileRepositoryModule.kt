/*
 * An unscoped Dagger binding, so each injection gets a new ProfileRepository around the provided
 * service.
 */
package com.syritec.profile.di

import com.syritec.profile.ProfileApiService
import com.syritec.profile.ProfileRepository

import dagger.Module
import dagger.Provides

@Module
object ProfileRepositoryModule {

    @Provides
    fun provideRepository(api: ProfileApiService): ProfileRepository = ProfileRepository(api)
}
