/*
 * Presenter with an empty view contract that EpubFragment creates and implements; it holds no page
 * logic of its own.
 */
package com.zaldavel.androidofflinelibrary.ui.epub.epubslider.fragments;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

public class SliderEpubPresenter extends MvpBasePresenter<SliderEpubPresenter.View> {

    //region ::MVP INTERFACES::
    public interface View extends MvpView {
    }
    //endregion
}
