package com.zaldavel.androidofflinelibrary.ui.epub.epubvertical;

import com.zaldavel.androidofflinelibrary.ui.base.BasePresenter;
import com.zaldavel.data.database.DataRepositoryImpl;
import com.zaldavel.data.database.models.Bookmark;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class EpubSidelongPresenter extends BasePresenter<EpubSidelongView> {

    private void notifyBookmarkDeleted(Object ignored) {
        // The view may have detached while the delete ran; then nothing is shown.
        if (isViewAttached()) {
            getView().bookmarkDeleted();
        }
    }

    /**
     * Deletes on the computation scheduler and reports back on the main thread, where the view is
     * touched. A failed delete is only logged.
     */
    public void removeBookmark(final Bookmark bookmark) {
        DataRepositoryImpl.getInstance()
                .deleteBookmarkById(bookmark)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::notifyBookmarkDeleted, Throwable::printStackTrace);
    }
}
