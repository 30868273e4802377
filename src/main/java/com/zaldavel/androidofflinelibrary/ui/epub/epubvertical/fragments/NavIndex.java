/*
 * Pairs a table-of-contents entry with the index of the spine item its content resolves to.
 */
package com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.fragments;

import com.zaldavel.fineepublib.epubviewer.epub.NavPoint;

public class NavIndex {

    public NavPoint navPoint;
    public int pageNumber;

    public NavIndex(NavPoint navPoint, int pageNumber) {
        this.navPoint = navPoint;
        this.pageNumber = pageNumber;
    }
}
