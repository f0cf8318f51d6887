/*
 * An unscoped Dagger binding, so every injection builds a new MapRepository around the graph's
 * MapApiService.
 */
package com.syritec.repository.di

import com.syritec.api.map.MapApiService
import com.syritec.repository.MapRepository

import dagger.Module
import dagger.Provides

@Module
object MapRepositoryModule {

    @Provides
    fun provideRepository(api: MapApiService): MapRepository = MapRepository(api)
}
