/*
 * Callbacks from page scripts for loading, page start and end, and page-number updates.
 */
package com.zaldavel.fineepublib.interfaces;

public interface JavascriptListener {

    void onJSLoadCompleted();

    void onJSLoad();

    void onJSEndPage();

    void onJSStartPage();

    void onJSUpdateCurrentPageNumber(int current, int maxPageNumber);

    void onJSGetPageNumber(int pageOrChapter);
}
