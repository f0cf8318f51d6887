/*
 * Builds the networking graph for the app. Each OkHttp client starts from its own fresh builder
 * and is wrapped by a header interceptor: one version adds the stored token and the other does
 * not. Two singleton Retrofit instances pair the base URL with each client. Both Retrofit
 * instances share the Gson converter, with its ZonedDateTime adapter, and the
 * ResourceAdapterFactory call adapter.
 */
package com.syritec.network.di

import com.syritec.syritec.BuildConfig
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.syritec.network.TokenStorage
import com.syritec.network.adapter.ResourceAdapterFactory
import dagger.Module
import dagger.Provides
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

private const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ"

@Module
object NetworkModule {

    /**
     * Unscoped, so every injection gets a fresh builder with 10-second timeouts and body logging
     * in debug builds, and interceptors added later stay per client.
     */
    @Provides
    fun provideOkHttpClientBuilder(): OkHttpClient.Builder {
        return OkHttpClient.Builder().apply {
            readTimeout(10, TimeUnit.SECONDS)
            writeTimeout(10, TimeUnit.SECONDS)
            connectTimeout(10, TimeUnit.SECONDS)
            val logging = HttpLoggingInterceptor()
            // Release builds use BASIC logging, which logs request lines and response status, size
            // and time, but never headers or bodies.
            logging.level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY
            else HttpLoggingInterceptor.Level.BASIC
            addInterceptor(logging)
        }
    }

    /**
     * This client is for endpoints that need the session token. The token is read from storage
     * inside the interceptor on every request, so a token saved after the client was built is
     * still sent.
     */
    @Provides
    @OkHttpAuth
    fun provideOkHttpClientAuth(
        storage: TokenStorage,
        builder: OkHttpClient.Builder
    ) = builder.addInterceptor { chain: Interceptor.Chain ->
        val original = chain.request()
        val request = original.newBuilder()
        // header() replaces any Accept value the caller set. The addHeader calls below append
        // instead, so a request that already carries one of those names ends up with two values.
        request.header("Accept", "application/json")
        // With no stored token the Authorization header is left out entirely. A stored token abc
        // is sent as Token token="abc".
        storage.getToken()?.let {
            request.addHeader(
                "Authorization",
                "Token token=\"$it\""
            )
        }
        request.addHeader("API_VERSION", "1.12.0")
        request.addHeader("PLATFORM_VERSION", "Android/1.7.1")
        request.addHeader("Cache-Control", "no-cache")
        chain.proceed(request.build())
    }.build()

    /**
     * Sends the same fixed headers as the auth client but never an Authorization header.
     */
    @Provides
    @OkHttpNotAuth
    fun provideOkHttpClientNotAuth(builder: OkHttpClient.Builder) =
        builder.addInterceptor { chain: Interceptor.Chain ->
            val original = chain.request()
            val request = original.newBuilder()
            request.header("Accept", "application/json")
            request.addHeader("API_VERSION", "1.12.0")
            request.addHeader("PLATFORM_VERSION", "Android/1.7.1")
            request.addHeader("Cache-Control", "no-cache")
            chain.proceed(request.build())
        }.build()

    @Provides
    fun provideConverterFactory(): Converter.Factory {

        // ZonedDateTime is written and read as its ISO string form
        val gson = GsonBuilder()
            .registerTypeAdapter(
                ZonedDateTime::class.java,
                object : TypeAdapter<ZonedDateTime?>() {
                    // A null time is written as the string "null", because Kotlin's toString on a
                    // null receiver returns that text.
                    override fun write(writer: JsonWriter?, time: ZonedDateTime?) {
                        writer?.value(time.toString())
                    }

                    // A JSON null is consumed with nextNull so the reader moves past it. The
                    // string "null" also maps to null, which round-trips what write emits. Any
                    // other text that is not an ISO zoned date-time makes ZonedDateTime.parse
                    // throw.
                    override fun read(reader: JsonReader?): ZonedDateTime? {
                        if (reader?.peek() == JsonToken.NULL) {
                            reader?.nextNull()
                            return null
                        }
                        val text = reader?.nextString()
                        if (text == "null") return null
                        return ZonedDateTime.parse(text)
                    }
                })
            .serializeNulls()
            .create()

        return GsonConverterFactory.create(gson)

    }

    @Provides
    fun provideCallAdapterFactory(): CallAdapter.Factory = ResourceAdapterFactory()

    /**
     * Unscoped, so each Retrofit below gets its own mutable builder. If they shared one, the
     * second baseUrl and client calls would act on the same object.
     */
    @Provides
    fun provideRetrofitBuilder(
        converterFactory: Converter.Factory,
        callAdapterFactory: CallAdapter.Factory
    ) =
        Retrofit.Builder()
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(callAdapterFactory)

    /**
     * Built once per component and bound to the token-adding client.
     */
    @Provides
    @Singleton
    @RetrofitAuth
    fun provideRetrofitSyritec(
        @BaseUrl baseUrl: String,
        @OkHttpAuth okHttpClient: OkHttpClient,
        retrofitBuilder: Retrofit.Builder,
    ): Retrofit =
        retrofitBuilder
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .build()

    @Provides
    @Singleton
    @RetrofitNotAuth
    fun provideNotAuthRetrofit(
        @BaseUrl baseUrl: String,
        @OkHttpNotAuth okHttpClient: OkHttpClient,
        retrofitBuilder: Retrofit.Builder,
    ): Retrofit =
        retrofitBuilder
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .build()


    /**
     * The value comes from BuildConfig, so it is fixed at build time.
     */
    @Provides
    @BaseUrl
    fun provideBaseUrl() = BuildConfig.BASE_URL

}
