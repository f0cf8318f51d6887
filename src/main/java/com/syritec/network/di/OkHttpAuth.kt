/*
 * Qualifier that selects the OkHttp client that attaches the stored token.
 */
package com.syritec.network.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class OkHttpAuth
