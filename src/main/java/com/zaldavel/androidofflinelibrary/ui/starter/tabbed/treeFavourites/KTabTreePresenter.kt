/*
 * Loads all tree bookmarks from the repository on the io scheduler. It then hands them to the view
 * on the main thread through KTabTreView, so the view can touch its widgets directly when called.
 */
package com.zaldavel.androidofflinelibrary.ui.starter.tabbed.treeFavourites

import android.util.Log
import com.hannesdorfmann.mosby.mvp.MvpView
import com.zaldavel.androidofflinelibrary.ui.base.BasePresenter
import com.zaldavel.data.database.DataRepositoryImpl
import com.zaldavel.data.database.models.TreeBookmark
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class KTabTreePresenter : BasePresenter<KTabTreePresenter.KTabTreView>() {
    fun getTreeBookmark() {
        val dataRepository = DataRepositoryImpl.getInstance()
        dataRepository.allTreeBookmarks
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { bookmarks: List<TreeBookmark>? ->
                    Log.d("getTreeBookmark", "bookmarks: " + bookmarks!!.size)
                    // When view is null, the safe call drops the result instead of failing.
                    view?.onTreeBookmarkReceived(bookmarks)
                }
    }

    interface KTabTreView : MvpView {
        fun onTreeBookmarkReceived(bookmarks: List<TreeBookmark>?)
    }
}
