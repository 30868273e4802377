/*
 * Keeps one Book and its JSBook in a lazily created static instance, so separate screens can hand
 * a book over by setting and later reading the same holder.
 */
package com.zaldavel.androidofflinelibrary.ui.epub.epubslider.holders;

import com.zaldavel.fineepublib.epubviewer.epub.Book;
import com.zaldavel.fineepublib.epubviewer.jsepub.JSBook;

public class BookHolder {

    private static BookHolder singleton;
    private Book book;
    private JSBook jsBook;

    public BookHolder() {
    }

    /**
     * Creates the instance on the first call and returns that same one afterwards; both fields
     * stay null until set.
     */
    public static BookHolder getInstance(){
        if (singleton == null){
            singleton = new BookHolder();
        }
        return singleton;
    }

    public Book getBook() {
        return book;
    }

    public JSBook getJsBook() {
        return jsBook;
    }

    public void setBook(Book book) {
        this.book = book;
    }

    public void setJsBook(JSBook jsBook) {
        this.jsBook = jsBook;
    }
}
