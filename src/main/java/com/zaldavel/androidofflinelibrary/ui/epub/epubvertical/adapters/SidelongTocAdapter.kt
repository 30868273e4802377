/*
 * Fills a sidebar table of contents with one row per NavPoint label and lets the user search the
 * labels. A tap on a row reports its position, together with the NavPoint at that position in the
 * currently displayed list, to an optional TocClickListener. Search results replace the displayed
 * list but are always taken from the list passed to the constructor.
 */
package com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import com.zaldavel.androidofflinelibrary.R
import com.zaldavel.commonlibraries.views.TextViewNormal
import com.zaldavel.fineepublib.epubviewer.epub.NavPoint

class SidelongTocAdapter(navPointLists: ArrayList<NavPoint>?) :
    RecyclerView.Adapter<SidelongTocAdapter.ItemViewHolder>(), Filterable {
    /**
     * mNavItem holds the rows on screen, while mNavItemCopy holds the constructor's full list,
     * which is the source for every search.
     */
    private var mNavItem: ArrayList<NavPoint>?
    private var mNavItemCopy: ArrayList<NavPoint>?
    // For click on chapters
    private var tocClickListener: TocClickListener? = null

    init {

        this.mNavItem = navPointLists
        this.mNavItemCopy = this.mNavItem

    }

    private fun getFilteredResults(constraint: String): ArrayList<NavPoint> {
        val results: ArrayList<NavPoint> = ArrayList()
        val list = mNavItemCopy
        for (navPoint in list!!) {
            // The constraint is already lowercased, so this comparison ignores case. Items without
            // a label are skipped.
            if (navPoint.navLabel != null && navPoint.navLabel.toLowerCase().contains(constraint))
                results.add(navPoint)
        }
        return results
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                // An empty query restores the full list instead of matching nothing.
                val filteredResults: ArrayList<NavPoint> = if (charSequence.isEmpty()) {
                    mNavItemCopy!!
                } else {
                    getFilteredResults(charSequence.toString().toLowerCase())
                }
                val results = FilterResults()
                results.values = filteredResults
                return results
            }

            override fun publishResults(
                charSequence: CharSequence,
                filterResults: FilterResults
            ) {
                // Once this runs, positions refer to the filtered list, and clicks report
                // positions within it.
                mNavItem = filterResults.values as ArrayList<NavPoint>?
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return mNavItem!!.size
    }

    /**
     * Only the displayed list is replaced. mNavItemCopy still holds the constructor's list, so a
     * later search draws from that list rather than from these points.
     */
    fun setNavPoints(
        navPoints: List<NavPoint>?,
        chapterOrder: List<Int>?
    ) {
        mNavItem = ArrayList(navPoints)
    }

    fun setTocClickListener(tocClickListener: TocClickListener?) {
        this.tocClickListener = tocClickListener
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.tocTitle.text = mNavItem!![position].navLabel

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_sidelong_toc, parent, false)
        return ItemViewHolder(itemView)
    }

    interface TocClickListener {
        fun onTocClicked(tocPosition: Int, navPoint: NavPoint?)
    }

    inner class ItemViewHolder constructor(v: View) : RecyclerView.ViewHolder(v),
        View.OnClickListener {
        var tocTitle: TextViewNormal
        var tocNumber: TextViewNormal


        init {

            tocTitle =
                v.findViewById(R.id.sidelong_toc_title)
            tocNumber =
                v.findViewById(R.id.sidelong_toc_number)



            v.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // The position is within whatever list is displayed at the moment, filtered or not. If
            // no listener is set, the tap does nothing.
            val position = adapterPosition

            if (tocClickListener != null)
                tocClickListener!!.onTocClicked(position, mNavItem!![position])

        }
    }
}
