/*
 * Vertical pager for EPUB pages. Both setCurrentItem overrides only delegate to the parent.
 * showToc jumps to a navigation index without animation and then passes the same index and nav
 * point to the EpubVerticalAdapter.
 */
package com.zaldavel.androidofflinelibrary.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.adapters.EpubVerticalAdapter;
import com.zaldavel.fineepublib.epubviewer.epub.NavPoint;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class EpubViewPager extends VerticalViewPager {

    public EpubViewPager(Context context) {
        super(context);
    }

    public EpubViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);

    }

    /**
     * The cast requires the pager's adapter to be an EpubVerticalAdapter; any other adapter throws
     * ClassCastException. The page is switched before the adapter is told which nav point it
     * shows.
     */
    public void showToc(int currentNavIndex, NavPoint tableOfContent) {
        super.setCurrentItem(currentNavIndex, false);
        ((EpubVerticalAdapter) getAdapter()).setCurrentPage(currentNavIndex, tableOfContent);
    }
}
