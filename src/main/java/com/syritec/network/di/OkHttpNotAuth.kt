/*
 * Qualifier that selects the OkHttp client that never sends an Authorization header.
 */
package com.syritec.network.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class OkHttpNotAuth
