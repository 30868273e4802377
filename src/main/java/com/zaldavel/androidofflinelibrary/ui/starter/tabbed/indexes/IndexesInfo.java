package com.zaldavel.androidofflinelibrary.ui.starter.tabbed.indexes;

import com.zaldavel.fineepublib.epubviewer.epub.NavPoint;

/**
 * One entry of the flat index: a nav point and the book it belongs to.
 */
public class IndexesInfo {

    private String bookTitle;
    private NavPoint navPoint;
    private String bookPath;

    public IndexesInfo(String bookTitle, NavPoint navPoint, String bookPath) {
        this.bookTitle = bookTitle;
        this.navPoint = navPoint;
        this.bookPath = bookPath;
    }

    public String getBookTitle() {
        return bookTitle;
    }

    public NavPoint getNavPoint() {
        return navPoint;
    }

    /**
     * The path as stored in book_list, before FileManager.getBookAddress.
     */
    public String getBookPath() {
        return bookPath;
    }
}
