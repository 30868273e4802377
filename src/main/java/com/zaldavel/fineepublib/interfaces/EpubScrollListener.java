/*
 * One callback reporting a page's scroll position as a percent.
 */
package com.zaldavel.fineepublib.interfaces;

public interface EpubScrollListener {

    void onPageScrolled(int percent);

}
