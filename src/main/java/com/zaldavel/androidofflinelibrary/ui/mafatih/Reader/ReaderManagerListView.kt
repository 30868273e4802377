/*
 * Callback contract that ReaderListManagerPresenter uses to deliver readers to its activity.
 */
package com.zaldavel.androidofflinelibrary.ui.mafatih.Reader

import com.hannesdorfmann.mosby.mvp.MvpView
import com.zaldavel.androidofflinelibrary.Audio.Models.Reader

interface ReaderManagerListView : MvpView {
    fun getAllReaderListFromJson(audioReaderLists: MutableList<Reader>)
}
