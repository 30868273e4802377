/*
 * View contract the sidelong presenter calls after a bookmark deletion succeeds.
 */
package com.zaldavel.androidofflinelibrary.ui.epub.epubvertical;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface EpubSidelongView extends MvpView {

    void bookmarkDeleted();
}
