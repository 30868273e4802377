/*
 * Keeps two JSON strings in PrefManagerSync, an audio list and a reader list, filled either from
 * bundled assets or from the server. defaultJSon copies the assets only while the stored update
 * date is "default". checkOnlineJson fetches the server's date, and when it differs from the
 * stored one it saves it and starts getAudioList and getReaderList. Those serialise the downloaded
 * lists with Gson and overwrite the cached strings. All requests run on the io scheduler and
 * deliver callbacks on the main thread.
 */
package com.zaldavel.androidofflinelibrary.ui.mafatih

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.widget.Toast

import com.google.gson.Gson
import com.hannesdorfmann.mosby.mvp.MvpView
import com.zaldavel.androidofflinelibrary.Audio.API.ServiceGenerator
import com.zaldavel.androidofflinelibrary.Audio.Models.AudioItem
import com.zaldavel.androidofflinelibrary.Audio.Models.Reader
import com.zaldavel.androidofflinelibrary.R
import com.zaldavel.androidofflinelibrary.ui.base.BasePresenter
import com.zaldavel.domain.preferences.PrefManagerSync

import io.reactivex.subscribers.DisposableSubscriber

/**
 * No method here uses the attached view; results go only to PrefManagerSync, the log and toasts.
 */
class MafatihPresenter : BasePresenter<MafatihPresenter.MafatihView>() {

    //check online json file and replacing local json with it
    @SuppressLint("CheckResult")
    fun checkOnlineJson(context: Context) {
        val requestApi = ServiceGenerator.requestApi
        requestApi.getJsonLastUpdateDate()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSubscriber<String>() {
                    // On failure only a log line is written; the stored date and both cached lists
                    // stay as they were.
                    override fun onError(t: Throwable?) {
                        Log.e("MafatihAudio", "error in checking json from api")
                    }

                    override fun onComplete() {}

                    override fun onNext(t: String?) {
                        val lastDateUpdateServer = t

                        val prefManagerSync = PrefManagerSync.getInstance(context)
                        val lastDateUpdateJson = prefManagerSync.lastDateUpdateJson

                        // For example, a stored "default" and any other server string differ, so
                        // both lists are fetched. A matching date skips the downloads.
                        if (lastDateUpdateServer != lastDateUpdateJson) {
                            // The date is saved before either download finishes, so a later check
                            // with the same server date does not request the lists again.
                            prefManagerSync.lastDateUpdateJson = lastDateUpdateServer
                            getAudioList(context)
                            getReaderList(context)
                        }

                    }
                })
    }

    /**
     * Seeds both cached lists with the bundled copies until checkOnlineJson has stored a server date.
     */
    fun defaultJSon(ctx: Context) {
        if (PrefManagerSync.getInstance(ctx).lastDateUpdateJson != "default") return
        var jsonString: String? = null
        // Each asset is read in its own try block, so a failure on the list file still lets the
        // reader list be copied.
        try {
            val input = ctx.assets.open("jsons/list.json")
            // `use` closes the reader whether or not readText throws.
            jsonString = input.bufferedReader().use { it.readText() }

            val prefManagerSync = PrefManagerSync.getInstance(ctx)
            prefManagerSync.localJson = jsonString
        } catch (e: Exception) {
            Log.e("MafatihAudio", e.message)
        }

        try {
            val input = ctx.assets.open("jsons/readerslist.json")
            jsonString = input.bufferedReader().use { it.readText() }

            val prefManagerSync = PrefManagerSync.getInstance(ctx)
            prefManagerSync.localReaderListJson = jsonString
        } catch (e: Exception) {
            Log.e("MafatihAudio", e.message)
        }

    }

    @SuppressLint("CheckResult")
    fun getAudioList(context: Context) {
        val requestApi = ServiceGenerator.requestApi
        requestApi.getPosts()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSubscriber<List<AudioItem>>() {
                    // On error the previous localJson is kept and no toast is shown.
                    override fun onError(t: Throwable?) {
                        Log.e("MafatihAudio", "error in getting json from api")
                    }

                    // Reached only after the stream finishes without error, so the toast follows
                    // the onNext that stored the list.
                    override fun onComplete() {
                        Toast.makeText(context, context.getString(R.string.get_json_successfully), Toast.LENGTH_LONG).show()
                    }

                    override fun onNext(t: List<AudioItem>?) {
                        // Gson turns a null list into the text "null", which is then stored as is.
                        val jsonInString = Gson().toJson(t)
                        val prefManagerSync = PrefManagerSync.getInstance(context)
                        prefManagerSync.localJson = jsonInString
                    }
                })
    }

    @SuppressLint("CheckResult")
    fun getReaderList(context: Context) {
        val requestApi = ServiceGenerator.requestApi
        requestApi.getReaderList()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSubscriber<List<Reader>>() {
                    override fun onError(t: Throwable?) {
                        Log.e("MafatihAudio", "error in getting json from api")
                    }

                    override fun onComplete() {
                        Toast.makeText(context, context.getString(R.string.get_json_reader_successfully), Toast.LENGTH_LONG).show()
                    }

                    // Mirrors getAudioList but overwrites localReaderListJson instead of
                    // localJson.
                    override fun onNext(t: List<Reader>?) {
                        val jsonInString = Gson().toJson(t)
                        val prefManagerSync = PrefManagerSync.getInstance(context)
                        prefManagerSync.localReaderListJson = jsonInString
                    }
                })
    }

    /**
     * Marker interface with no members of its own beyond MvpView.
     */
    interface MafatihView : MvpView
}
