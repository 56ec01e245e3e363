/*
 * Builds the Api used for server calls. Retrofit runs over an OkHttp client with Gson conversion
 * and RxJava2 adapters, and the result is wrapped in ApiImpl with Resources and the uploads base
 * URL. Both base URLs come from system properties with built-in defaults. Every request passes an
 * interceptor that reads the auth token from SettingsRepository.
 */
package com.torvelia.xray.api.di

import android.content.res.Resources
import com.google.gson.Gson
import com.torvelia.xray.api.Api
import com.torvelia.xray.api.ApiImpl
import com.torvelia.xray.api.XRayApi
import com.torvelia.xray.repository.SettingsRepository
import com.torvelia.xray.util.LogHelper
import dagger.Module
import dagger.Provides
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class ApiModule {

    /**
     * All three OkHttp timeouts are 30 seconds.
     */
    companion object {
        private const val connectionTimeoutInSeconds = 30L
        private const val readTimeoutInSeconds = 30L
        private const val writeTimeoutInSeconds = 30L
    }

    /**
     * Retrofit base URL, which the xray.apiUrl system property overrides.
     */
    @ApiUrl
    @Provides
    fun getApiUrl(): String = System.getProperty("xray.apiUrl", "https://api.dev-backend.example/api/")

    /**
     * Passed to ApiImpl, not Retrofit, and overridden by the xray.uploadsUrl system property.
     */
    @UploadsUrl
    @Provides
    fun getUploadsUrl(): String = System.getProperty("xray.uploadsUrl", "https://api.dev-backend.example")

    @Provides
    fun getServerApi(
        resources: Resources,
        settingsRepository: SettingsRepository,
        @ApiUrl apiUrl: String,
        @UploadsUrl uploadsUrl: String
    ): Api {
        val gson = Gson()
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(
                HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)
            )
            // Adds the bearer token to every request once the user is authorized
            .addNetworkInterceptor { chain ->
                val token = settingsRepository.getAuthToken().blockingFirst(null)?.value ?: ""
                // Only whether a token exists is logged, never its value.
                LogHelper.d("token: ", if (token.isEmpty()) "absent" else "present")
                // blockingFirst waits on the OkHttp thread for the repository's first emission. No
                // emission or no value gives an empty token, and the request is then sent
                // unchanged.
                if (token.isEmpty()) {
                    chain.proceed(chain.request())
                } else {
                    // header() replaces any existing Authorization value, and the method and body
                    // are kept. As a network interceptor this runs on each network attempt,
                    // including redirects.
                    val newRequest = chain
                        .request()
                        .newBuilder()
                        .header("Authorization", "Bearer $token")
                        .method(chain.request().method, chain.request().body)
                        .build()
                    chain.proceed(newRequest)
                }
            }
            .connectTimeout(connectionTimeoutInSeconds, TimeUnit.SECONDS)
            .writeTimeout(writeTimeoutInSeconds, TimeUnit.SECONDS)
            .readTimeout(readTimeoutInSeconds, TimeUnit.SECONDS)
            .build()
        return Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(apiUrl)
            .build()
            .create(XRayApi::class.java)
            .let {
                ApiImpl(it, resources, uploadsUrl)
            }
    }
}
