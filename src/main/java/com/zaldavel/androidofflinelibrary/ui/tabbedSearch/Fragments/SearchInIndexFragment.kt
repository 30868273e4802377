/*
 * Shows the current book's table of contents as a filterable list in a search tab. onViewCreated
 * reads the book from the BookHolder singleton. A missing or empty table of contents reveals a
 * notice; otherwise the presenter maps chapters to spine positions and calls back fillRecycler,
 * which builds the list adapter. Search text arrives through onRecieve and filters that adapter. A
 * click listener may be set before or after the adapter exists, because it is kept in a field and
 * reapplied when the adapter is built.
 */
package com.zaldavel.androidofflinelibrary.ui.tabbedSearch.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaldavel.androidofflinelibrary.R
import com.zaldavel.androidofflinelibrary.ui.base.BaseFragment
import com.zaldavel.androidofflinelibrary.ui.epub.epubslider.holders.BookHolder
import com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.adapters.SidelongTocAdapter
import com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.adapters.SidelongTocAdapter.TocClickListener
import kotlinx.android.synthetic.main.fragment_search_in_index.view.*

class SearchInIndexFragment : BaseFragment<SearchInIndexPresenter.View, SearchInIndexPresenter>(), SearchInIndexPresenter.View {
    private var adapter: SidelongTocAdapter? = null
    private var tocClickListener: TocClickListener? = null

    override fun createPresenter(): SearchInIndexPresenter {
        return SearchInIndexPresenter()
    }

    // Called back by the presenter after computeChaptersPages, so it relies on the view still
    // existing; requireView throws once the view is gone.
    override fun fillRecycler(chapterPages: ArrayList<Int>?) {
        requireView().sidelong_toc_recycler.setHasFixedSize(true)
        val linearLayoutManager = LinearLayoutManager(this.context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        requireView().sidelong_toc_recycler.layoutManager = linearLayoutManager

        val jsBook = BookHolder.getInstance().jsBook
        val navPoints = jsBook.tableOfContents.navPoints
        adapter = SidelongTocAdapter(navPoints)
        // Passes a listener stored before the adapter existed on to the new adapter, so a listener
        // set early is not lost.
        setTocClickListener(tocClickListener)
        requireView().sidelong_toc_recycler.adapter = adapter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_search_in_index, container, false)
    }

    // Clears the listener in both the fragment and the adapter, so neither keeps the caller's
    // listener after the fragment is destroyed.
    override fun onDestroy() {
        super.onDestroy()
        this.tocClickListener = null
        if (this.adapter != null) {
            this.adapter!!.setTocClickListener(null)
        }
    }

    fun onRecieve(text: String) {
        // The query is lowercased before filtering. Until fillRecycler has built the adapter,
        // input is silently ignored.
        val input = text.toLowerCase()
        if (adapter != null) {
            adapter!!.filter.filter(input)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bookHolder = BookHolder.getInstance()

        val bookFile = bookHolder.jsBook
        val toc = bookFile.tableOfContents
        // When this branch runs, the presenter is never called and no adapter is built, so later
        // search input has no effect.
        if (toc == null || toc.size == 0) {
            requireView().no_toc_text.visibility = View.VISIBLE
        } else {
            presenter!!.computeChaptersPages(toc.navPoints, BookHolder.getInstance().jsBook.spine)
        }
    }

    fun setTocClickListener(tocClickListener: TocClickListener?) {
        this.tocClickListener = tocClickListener
        if (adapter != null) {
            adapter!!.setTocClickListener(tocClickListener)
        }
    }
}
