/*
 * Parses an EPUB on the computation scheduler and reports back on the main thread. A parsed book
 * is stored in BookHolder and its spine is handed to the view, while a read failure makes the view
 * show its not-opened message. Both view calls happen only while a view is attached.
 */
package com.zaldavel.androidofflinelibrary.ui.epub.epubslider;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.zaldavel.androidofflinelibrary.ui.epub.epubslider.holders.BookHolder;
import com.zaldavel.fineepublib.epubviewer.epub.Book;
import com.zaldavel.fineepublib.epubviewer.jsepub.JSBook;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

public class EpubSliderPresenter extends MvpBasePresenter<EpubSliderView> {

    public EpubSliderPresenter() {
    }

    private void onBookParsed(Book book) {

        // Stored before the view call because fillViewPager reads the book back from BookHolder.
        // It is stored even when no view is attached.
        BookHolder.getInstance().setBook(book);

        if (isViewAttached()) {
            getView().fillViewPager(book.getSpine());
        }
    }

    /**
     * Emits one book and then completes. On IOException the stack trace is printed and the error
     * is signalled instead.
     */
    private Flowable<Book> getBook(String decompressedAddress) {

        return Flowable.create(e -> {

            Book book = null;

            try {
                book = new JSBook(decompressedAddress);
            } catch (IOException ex) {
                ex.printStackTrace();
                e.onError(ex);
                // Returning here keeps onNext and onComplete from following the error.
                return;
            }
            e.onNext(book);
            e.onComplete();
        }, BackpressureStrategy.BUFFER);
    }

    public void ParseBook(String decompressedAddress) {

        getBook(decompressedAddress)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(book -> onBookParsed(book), error -> {
                    // If the view has detached, the failure is dropped silently.
                    if (isViewAttached())
                        getView().bookNotOpened();
                });
    }
}
