/*
 * Maps each table-of-contents entry to the spine index whose href matches its resource name,
 * ignoring case. It then hands that index list to the view.
 */
package com.zaldavel.androidofflinelibrary.ui.tabbedSearch.Fragments

import com.hannesdorfmann.mosby.mvp.MvpView
import com.zaldavel.androidofflinelibrary.ui.base.BasePresenter
import com.zaldavel.fineepublib.epubviewer.epub.Book
import com.zaldavel.fineepublib.epubviewer.epub.ManifestItem
import com.zaldavel.fineepublib.epubviewer.epub.NavPoint

class SearchInIndexPresenter : BasePresenter<SearchInIndexPresenter.View>() {

    interface View : MvpView {
        fun fillRecycler(chapterPages: ArrayList<Int>?)
    }

    fun computeChaptersPages(navItem: ArrayList<NavPoint>, mSpine: ArrayList<ManifestItem>) {
        val cps = ArrayList<Int>()
        for (np in navItem) {
            val content = np.contentWithoutTag
            val resourceName = Book.url2ResourceName(content)

            // Only the first matching spine index is taken. An entry with no match adds nothing,
            // so the list can be shorter than navItem. For example, spine [a, b, c] with entries
            // pointing to c, x and a gives [2, 0].
            for (i in mSpine.indices) {
                val mi = mSpine[i]
                if (mi.href.equals(resourceName, ignoreCase = true)) {
                    cps.add(i)
                    break
                }
            }
        }

        // If the view detached during the loop, the result is dropped.
        if (isViewAttached)
            view!!.fillRecycler(cps)
    }
}
