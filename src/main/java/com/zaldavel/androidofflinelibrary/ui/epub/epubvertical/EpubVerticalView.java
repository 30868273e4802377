/*
 * View contract for the vertical reader: results of adding and removing bookmarks, filling the
 * pager with manifest items, saving a brightness setting, and receiving audio item lists from two
 * JSON sources.
 */
package com.zaldavel.androidofflinelibrary.ui.epub.epubvertical;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.zaldavel.androidofflinelibrary.Audio.Models.AudioItem;
import com.zaldavel.fineepublib.epubviewer.epub.ManifestItem;

import java.util.ArrayList;
import java.util.List;

public interface EpubVerticalView extends MvpView {

    void alreadyBookmarked();

    void bookmarkAdded();

    void bookmarkRemoved();

    void fillViewPager(ArrayList<ManifestItem> list);

    void writeBrightnessSetting(String what, int value);


    void getAlllAudioListFromLocalJson(List<AudioItem> mList);


    void getAllAudioListFromJson(List<AudioItem> mList);
}
