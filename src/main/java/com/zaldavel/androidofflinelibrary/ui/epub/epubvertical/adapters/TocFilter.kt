/*
 * Narrows a table-of-contents list to the entries whose label contains a query, and gives the
 * matches and their chapter order numbers back to the adapter. As with any android.widget.Filter,
 * performFiltering builds the results off the UI thread and publishResults applies them on it. The
 * adapter and both lists are held only weakly, so each method returns early once the adapter is
 * gone.
 */
package com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.adapters

import android.util.Log
import android.widget.Filter
import com.zaldavel.fineepublib.epubviewer.epub.NavPoint
import java.lang.ref.WeakReference

/**
 * Filter used for searching items in table of contents
 */
class TocFilter(baseAdapter: SidelongTocAdapter?, navItem: List<NavPoint>?, chapterOrder: List<Int>)
    : Filter() {

    /**
     * Weak references let the adapter and lists be collected even while this filter is alive.
     */
    private val adapter: WeakReference<SidelongTocAdapter?> = WeakReference(baseAdapter)
    private val navItem: WeakReference<List<NavPoint>?> = WeakReference(navItem)
    private val chapterOrder: WeakReference<List<Int>> = WeakReference(chapterOrder)

    /**
     * Matching is case-sensitive, so the query "intro" does not match the label "Intro".
     */
    private fun filterTheList(query: CharSequence): List<NavPoint> {
        // items without a label are skipped
        return navItem.get()!!.filter { navPoint -> navPoint.navLabel != null && navPoint.navLabel.contains(query) }
    }

    override fun performFiltering(constraint: CharSequence): FilterResults? {
        if (adapter.get() == null || navItem.get() == null) {
            return null
        }

        val filterResults = FilterResults()

        // An empty query restores the whole list, e.g. after the search box is cleared.
        if (constraint.isEmpty()) {
            filterResults.values = navItem.get()
            filterResults.count = navItem.get()!!.size
        } else {
            val filteredList = filterTheList(constraint)

            filterResults.values = filteredList
            filterResults.count = filteredList.size
        }

        return filterResults
    }

    override fun publishResults(constraint: CharSequence, results: FilterResults?) {
        if (adapter.get() == null) {
            return
        }

        if (results?.values != null) {
            @Suppress("UNCHECKED_CAST")
            val navPoints: List<NavPoint> = results.values as List<NavPoint>
            val order = ArrayList<Int>()

            for (navPoint: NavPoint in navPoints) {
                // Each match is found again in the full list to get its order value. With a full
                // list [A,B,C] and chapterOrder [0,2,5], the matches B and C give the order [2,5].
                // Duplicates resolve to the first equal entry. An index of -1, or one past the end
                // of chapterOrder, throws; the throw is logged and that entry gets no order value.
                val index = navItem.get()!!.indexOf(navPoint)
                try {
                    order.add(chapterOrder.get()!![index])
                } catch (e: Exception) {
                    Log.e("Error", e.message)
                }
            }

            adapter.get()!!.setNavPoints(navPoints, order)
            adapter.get()!!.notifyDataSetChanged()
        }
    }
}
