package com.coolbear.commonmodule.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's HTTP client. The server's address is the system property app.baseUrl, else the app's
 * own domain; it is read when the first service is made.
 */
object RetrofitClient {
    private val retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("app.baseUrl") ?: "http://app.example/")
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    fun <T> create(service: Class<T>): T = retrofit.create(service)
}
