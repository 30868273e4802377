/*
 * Maps each table-of-contents entry to the index of the first spine item whose href equals the
 * entry's resource name, ignoring case. The work runs on the caller's thread, and the list goes to
 * the view only if the view is attached.
 */
package com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.fragments;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.zaldavel.androidofflinelibrary.ui.base.BasePresenter;
import com.zaldavel.fineepublib.epubviewer.epub.Book;
import com.zaldavel.fineepublib.epubviewer.epub.ManifestItem;
import com.zaldavel.fineepublib.epubviewer.epub.NavPoint;

import java.util.ArrayList;

public class SidelongTocPresenter extends BasePresenter<SidelongTocPresenter.View> {

    public interface View extends MvpView {
        void fillRecycler(ArrayList<Integer> pageNumbers);
    }

    public void computeChaptersPages(ArrayList<NavPoint> tocList, ArrayList<ManifestItem> spine) {
        String href;
        String chapterName;
        ArrayList<Integer> pageNumbers = new ArrayList<>();
        for (NavPoint nav : tocList) {

            chapterName = Book.url2ResourceName(nav.getContentWithoutTag());

            for (int i = 0; i < spine.size(); i++) {

                href = spine.get(i).getHref();

                // Entries with no match add nothing, so the list can be shorter than tocList. For
                // entries A, B, C where only A and C match, the result is [indexA, indexC].
                if (href.equalsIgnoreCase(chapterName)) {
                    pageNumbers.add(i);
                    break;
                }
            }
        }
        if (isViewAttached())
            getView().fillRecycler(pageNumbers);
    }

}
