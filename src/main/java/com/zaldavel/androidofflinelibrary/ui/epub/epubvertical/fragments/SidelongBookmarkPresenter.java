package com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.fragments;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.zaldavel.androidofflinelibrary.ui.base.BasePresenter;
import com.zaldavel.data.database.DataRepositoryImpl;
import com.zaldavel.data.database.models.Bookmark;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SidelongBookmarkPresenter extends BasePresenter<SidelongBookmarkPresenter.View> {

    public interface View extends MvpView {

        void fillView(List<Bookmark> bookmarks);

    }

    /**
     * The view may have detached while bookmarks loaded, and then the result is dropped.
     */
    private void deliverBookmarks(List<Bookmark> bookmarks) {
        if (isViewAttached()) getView().fillView(bookmarks);
    }

    public void getBookmarks(String bookPath) {
        // The query runs on the computation scheduler, and the result reaches the view on the main
        // thread. A failed query is only logged.
        DataRepositoryImpl.getInstance()
                .getBookmarks(bookPath)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bookmarks -> deliverBookmarks(bookmarks), Throwable::printStackTrace);
    }
}
