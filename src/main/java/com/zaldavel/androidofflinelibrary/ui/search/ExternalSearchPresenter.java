/*
 * Loads the book list for the search screen and passes it to the view. A fixed list of CatBook
 * entries is built first. resolveBookPaths then rewrites each entry's path through FileManager,
 * and extractBooksInfo fills in details through BookParser. Finally each book is wrapped in a
 * SearchItemHolder. All of this runs on the io scheduler, and the result reaches the view on the
 * main thread only if the view is still attached.
 */
package com.zaldavel.androidofflinelibrary.ui.search;

import android.content.Context;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.zaldavel.androidofflinelibrary.R;
import com.zaldavel.androidofflinelibrary.ui.base.BasePresenter;
import com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.Utils.BookParser;
import com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.Utils.FileManager;
import com.zaldavel.domain.entity.CatBook;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.reactivestreams.Publisher;

public class ExternalSearchPresenter extends BasePresenter<ExternalSearchPresenter.ExternalSearchView> {

    /**
     * Overwrites each book's stored path in place with the address FileManager returns for it,
     * then passes the same list on to parsing. Because it is called inside flatMap, it runs on the
     * io thread.
     */
    private Publisher<ArrayList<CatBook>> resolveBookPaths(Context context, ArrayList<CatBook> catBooks) {
        FileManager fm = new FileManager(context);
        Iterator<CatBook> iterator = catBooks.iterator();
        CatBook catBook;

        while (iterator.hasNext()) {
            catBook = iterator.next();
            catBook.setBookPath(fm.getBookAddress(catBook.getBookPath()));
        }

        return extractBooksInfo(context, catBooks);
    }

    /**
     * Parses each book with BookParser, passing the cover height and width dimensions. On
     * IOException the trace is printed and the book is kept as passed in. The output therefore has
     * as many entries as the input, in the same order.
     */
    private Flowable<ArrayList<CatBook>> extractBooksInfo(Context context, ArrayList<CatBook> books) {
        FileManager fm = new FileManager(context);
        return Flowable.create(emitter -> {
            ArrayList<CatBook> booksInfo = new ArrayList<>(books.size());
            CatBook bookInfo;
            Iterator<CatBook> iterator = books.iterator();

            while (iterator.hasNext()) {
                bookInfo = iterator.next();
                try {
                    bookInfo = BookParser.getBookInfo(context, bookInfo, fm, context.getResources().getDimensionPixelSize(R.dimen
                            .cover_detail_height), context.getResources().getDimensionPixelOffset(R.dimen.cover_detail_width));
                } catch (IOException e) {
                    e.printStackTrace();
                }

                booksInfo.add(bookInfo);
            }

            emitter.onNext(booksInfo);
            emitter.onComplete();
        }, BackpressureStrategy.BUFFER);
    }

    private void displayBookList(ArrayList<SearchItemHolder> catBooks) {
        // Drops the result if the view detached while loading was still running.
        if (isViewAttached() && getView() != null) {
            getView().showBookList(catBooks);
        }
    }

    public void getBookList(Context context) {
        // The list holds one entry, "mafatih.epub". Loading and parsing run on the io scheduler;
        // observeOn moves delivery to the main thread.
        addSubscription(Flowable.<ArrayList<CatBook>>create(emitter -> {
            ArrayList<CatBook> allBooksKeyList = new ArrayList<>();

            allBooksKeyList.add(new CatBook(0, 0, "mafatih.epub", "", "", "", "", "",
                    "", "", "", ""));

            emitter.onNext(allBooksKeyList);
            emitter.onComplete();
        }, BackpressureStrategy.BUFFER).flatMap(catBooks -> ExternalSearchPresenter.this.resolveBookPaths(context, catBooks))
                .flatMap(epubBooks -> {
                    // Wraps each parsed book in a new holder, which starts unselected.
                    ArrayList<SearchItemHolder> searchItems = new ArrayList<>(epubBooks.size());
                    Iterator<CatBook> iterator = epubBooks.iterator();
                    SearchItemHolder searchItem;
                    while (iterator.hasNext()) {
                        searchItem = new SearchItemHolder(iterator.next());
                        searchItems.add(searchItem);
                    }

                    return Flowable.just(searchItems);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::displayBookList, Throwable::printStackTrace));
    }

    public interface ExternalSearchView extends MvpView {
        void showBookList(ArrayList<SearchItemHolder> catBooks);
    }
}
