/*
 * Qualifier for the String binding that carries the server base URL.
 */
package com.syritec.network.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class BaseUrl
