/*
 * Fetches all bookmarks from the repository singleton on an IO thread and delivers them on the
 * main thread to the view, but only if a view is still attached.
 */
package com.zaldavel.androidofflinelibrary.ui.starter.tabbed.favorites

import com.hannesdorfmann.mosby.mvp.MvpView
import com.zaldavel.androidofflinelibrary.ui.base.BasePresenter
import com.zaldavel.data.database.DataRepositoryImpl
import com.zaldavel.data.database.models.Bookmark
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class KTabFavoritePresenter : BasePresenter<KTabFavoritePresenter.KTabFavoriteView>() {

    fun getFavoriteList() {
        DataRepositoryImpl.getInstance().allBookmarks!!
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    // A result that arrives after the view has detached is dropped here.
                    // onBookmarkReceived then never runs, so that fragment's loading flag stays
                    // set.
                    if (isViewAttached && view != null) {
                        view?.onBookmarkReceived(it)
                    }
                })
    }

    interface KTabFavoriteView : MvpView {

        fun onBookmarkReceived(bookmarks: List<Bookmark>?)
    }

}
