/*
 * Declares three Retrofit GET endpoints. Each path resolves against ServiceGenerator's base URL
 * and returns an RxJava Flowable of Gson-parsed results.
 */
package com.zaldavel.androidofflinelibrary.Audio.API

import com.zaldavel.androidofflinelibrary.Audio.Models.AudioItem
import com.zaldavel.androidofflinelibrary.Audio.Models.Reader
import io.reactivex.Flowable
import retrofit2.http.GET

internal interface RequestApi {

    @GET("list")
    fun getPosts(): Flowable<List<AudioItem>>

    @GET("readers-list")
    fun getReaderList(): Flowable<List<Reader>>

    @GET("last-update")
    fun getJsonLastUpdateDate():Flowable<String>
}
