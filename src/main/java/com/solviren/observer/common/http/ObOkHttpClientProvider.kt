package com.solviren.observer.common.http

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/** The one HTTP client the SDK's requests share. */
object ObOkHttpClientProvider {
    private val sharedClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build()
    }

    @JvmStatic
    fun getClient(): OkHttpClient = sharedClient
}
