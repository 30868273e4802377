package com.zaldavel.androidofflinelibrary.ui.epub.epubslider;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.zaldavel.fineepublib.epubviewer.epub.ManifestItem;

import java.util.ArrayList;

public interface EpubSliderView extends MvpView {

    /**
     * Called on the main thread with the book's spine, in reading order.
     */
    void fillViewPager(ArrayList<ManifestItem> manifestItems);

    /**
     * Called on the main thread when the book's file is missing or cannot be read.
     */
    void bookNotOpened();
}
