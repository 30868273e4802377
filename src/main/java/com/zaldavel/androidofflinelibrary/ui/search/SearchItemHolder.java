/*
 * Pairs a book with its checked state in the search list; every holder starts unselected.
 */
package com.zaldavel.androidofflinelibrary.ui.search;

import com.zaldavel.domain.entity.CatBook;

public class SearchItemHolder {

    public CatBook book;
    public boolean selected = false;

    public SearchItemHolder(CatBook book) {
        this.book = book;
        this.selected = false;
    }
}
