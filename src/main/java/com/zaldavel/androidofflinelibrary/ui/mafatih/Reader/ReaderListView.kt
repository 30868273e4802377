/*
 * View contract for ReaderListPresenter, which uses it to hand over the parsed readers.
 */
package com.zaldavel.androidofflinelibrary.ui.mafatih.Reader

import com.hannesdorfmann.mosby.mvp.MvpView
import com.zaldavel.androidofflinelibrary.Audio.Models.Reader

interface ReaderListView : MvpView {
    fun getAllReaderListFromJson(audioReaderLists: MutableList<Reader>)
}
