/*
 * Loads the reader list from a JSON string kept by PrefManagerSync and parses it with Gson into
 * Reader objects. The list goes to the attached ReaderManagerListView. If no string is stored,
 * only an error is logged.
 */
package com.zaldavel.androidofflinelibrary.ui.mafatih.Reader

import android.content.Context
import android.util.Log

import com.google.gson.Gson
import com.zaldavel.androidofflinelibrary.Audio.Models.Reader
import com.zaldavel.androidofflinelibrary.ui.base.BasePresenter
import com.zaldavel.domain.preferences.PrefManagerSync

class ReaderListManagerPresenter : BasePresenter<ReaderManagerListView>(){
    fun getOfflineReaderListJson(context: Context){
        val prefManagerSync = PrefManagerSync.getInstance(context)
        val jsonString = prefManagerSync.localReaderListJson
        if (jsonString != null) {
            val readers = Gson().fromJson(jsonString, Array<Reader>::class.java)
            // The view must be attached when this runs.
            view!!.getAllReaderListFromJson(readers.toMutableList())
        }else{
            Log.e("MafatihJson","Error in get local json")
        }
    }
}
