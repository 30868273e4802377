/*
 * Builds one Retrofit instance and its RequestApi proxy once, when the companion object is first
 * accessed, and shares them from there.
 */
package com.zaldavel.androidofflinelibrary.Audio.API

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

internal class ServiceGenerator {
    companion object {

        /**
         * The app.server system property overrides the default host. The appended path ends with a
         * slash, as Retrofit requires of base URLs.
         */
        private val retrofitBuilder =
            Retrofit.Builder().baseUrl(System.getProperty("app.server", "https://api.offline-audio.example") + "/api/mafatih/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())


        val retrofit =
            retrofitBuilder.build()

        val requestApi =
            retrofit.create(RequestApi::class.java)
    }
}
