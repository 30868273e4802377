/*
 * Loads the book category list from the repository on a computation thread and hands it to the
 * attached view on the main thread. getBookListFromDB wraps the synchronous repository call in a
 * Flowable, getBookList sets its threads and subscribes, and deliverBookList drops the result if
 * the view has detached in the meantime.
 */
package com.zaldavel.androidofflinelibrary.ui.starter.tabbed.books;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.zaldavel.androidofflinelibrary.ui.base.BasePresenter;
import com.zaldavel.data.database.DataRepositoryImpl;
import com.zaldavel.domain.entity.CategoryList;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class TabBookPresenter extends BasePresenter<TabBookPresenter.TabBookView> {
    public void getBookList() {

        getBookListFromDB().subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::deliverBookList);
    }

    private void deliverBookList(ArrayList<CategoryList> books) {
        // The load can finish after the fragment has gone, so the result is delivered only while a
        // view is still attached.
        if (isViewAttached() && getView() != null) {
            getView().showBookList(books);
        }
    }

    private Flowable<ArrayList<CategoryList>> getBookListFromDB() {

        // Emits exactly one value, the repository's list, and then completes, so the BUFFER
        // strategy never holds more than that one item.
        return Flowable.create(subscriber -> {
            subscriber.onNext(DataRepositoryImpl.getInstance().getBooksList());
            subscriber.onComplete();
        }, BackpressureStrategy.BUFFER);
    }

    public interface TabBookView extends MvpView {
        void showBookList(ArrayList<CategoryList> books);
    }
}
