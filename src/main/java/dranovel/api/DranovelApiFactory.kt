/*
 * Builds the service client: one OkHttp client per factory, with fixed timeouts and body logging
 * only in debug builds, wrapped by Retrofit with Gson conversion and a coroutine adapter that lets
 * DranovelApi methods return Deferred. Each create call builds a new Retrofit over that shared
 * client.
 */
package dranovel.api

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import dranovel.core.debug.Debug

/**
 * Default address; the JVM system property `dranovel.api.url` (e.g. a local stand-in server's
 * base URL) replaces it.
 */
private const val BASE_URL = "https://service.example/"

/**
 * Given in seconds and applied separately to connecting, reading and writing.
 */
private const val HTTP_TIMEOUT = 120L

class DranovelApiFactory(private val debug: Debug) {

    /**
     * BODY level writes the headers and full payloads of each request and response.
     */
    private val loggingInterceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.BODY
        // keep the auth token out of debug logs
        redactHeader(DranovelApi.TOKEN)
    }

    private val httpClient = OkHttpClient.Builder().apply {
        connectTimeout(HTTP_TIMEOUT, TimeUnit.SECONDS)
        readTimeout(HTTP_TIMEOUT, TimeUnit.SECONDS)
        writeTimeout(HTTP_TIMEOUT, TimeUnit.SECONDS)

        // Release builds get no logging interceptor at all.
        if (debug.isDebugBuild()) {
            addInterceptor(loggingInterceptor)
        }
    }.build()

    /**
     * The property is read on each call, so setting it before create switches the server.
     */
    private fun retrofit(httpClient: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .client(httpClient)
            .baseUrl(System.getProperty("dranovel.api.url") ?: BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()

    fun create(): DranovelApi = retrofit(httpClient).create(DranovelApi::class.java)
}
