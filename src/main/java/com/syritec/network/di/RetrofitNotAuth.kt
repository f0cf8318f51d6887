/*
 * Qualifier for the singleton Retrofit built on the client without a token.
 */
package com.syritec.network.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class RetrofitNotAuth
