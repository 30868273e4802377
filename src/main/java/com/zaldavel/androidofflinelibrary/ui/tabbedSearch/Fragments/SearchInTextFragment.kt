/*
 * Runs a text search over one EPUB book and lists the matches. A query arrives through onRecieve
 * and is lowercased and optionally normalized. If it is long enough, startSearch resets the count,
 * disposes any earlier subscription, installs a new adapter and calls startInternalSearch. That
 * method streams batches of SearchInfoHolder from EpubSearchManager to updateSearchUi on the main
 * thread. When the search completes or is cancelled, the adapter's accumulated results go to the
 * SearchResultHolder singleton. The lateinit views are bound in onCreateView, so a query must not
 * arrive before that.
 */
package com.zaldavel.androidofflinelibrary.ui.tabbedSearch.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.Unbinder
import com.airbnb.lottie.LottieAnimationView
import com.zaldavel.androidofflinelibrary.R
import com.zaldavel.androidofflinelibrary.search.EpubSearchManager
import com.zaldavel.androidofflinelibrary.search.models.SearchInfoHolder
import com.zaldavel.androidofflinelibrary.ui.base.BaseFragment
import com.zaldavel.androidofflinelibrary.ui.search.holders.SearchEventHolder
import com.zaldavel.androidofflinelibrary.ui.search.holders.SearchResultHolder
import com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.Utils.FileManager
import com.zaldavel.androidofflinelibrary.ui.tabbedSearch.Adapter.ExternalSearchResultAdapter
import com.zaldavel.androidofflinelibrary.util.StringUtil
import com.zaldavel.commonlibraries.constant.Config
import com.zaldavel.commonlibraries.views.TextViewNormal
import com.orhanobut.logger.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subscribers.DisposableSubscriber
import java.util.Locale

class SearchInTextFragment : BaseFragment<SearchInTextPresenter.View, SearchInTextPresenter>(),
    SearchInTextPresenter.View, ExternalSearchResultAdapter.SearchListener {

    /**
     * Nullable because it is replaced twice: onCreate creates a placeholder, then onCreateView
     * swaps in the view from the layout.
     */
    internal var searchProgress: LottieAnimationView? = null

    private var searchManager: EpubSearchManager? = null
    private var subscription: Disposable? = null
    internal lateinit var recyclerView: RecyclerView
    internal lateinit var bookName: TextViewNormal
    internal lateinit var searchCount: TextViewNormal
    /**
     * Running total of matches across all batches of the current search; startSearch sets it back
     * to 0.
     */
    private var searchNumber: Int = 0
    private var adapter: ExternalSearchResultAdapter? = null
    /**
     * Passed to every EpubSearchManager created here, and read by getSearchMode to pick the
     * adapter's matching mode.
     */
    private var ignoreDiacritic = true
    private var mSearchWord: String? = null
    private var mOnCancelSearchRecieve: OnCancelSearchRecieve? = null

    private var unbinder: Unbinder? = null

    private var outSideSearchWord: String? = null
    private var singleBook: String? = null
    private var books: Array<String>? = null

    private val searchMode: SearchMode = SearchMode.ExternalSearch

    /**
     * With the flag true, which is its initial value, the adapter gets
     * WordByWordDiacriticInSensitive; otherwise it gets Normal.
     */
    private fun getSearchMode(): Config.SearchMode =
        if (ignoreDiacritic) Config.SearchMode.WordByWordDiacriticInSensitive else Config.SearchMode.Normal

    override fun getResults() {
    }

    interface OnCancelSearchRecieve {
        fun onStopSearch(stop: Boolean)
    }

    override fun dismissSearchResult() {

    }

   /**
    * Acts only on a live subscription. It hides the progress view, stops the stream and saves the
    * results gathered so far as the external result under the last search word.
    */
   private fun cancelSearch() {
        if (subscription != null) {
            if (!subscription!!.isDisposed) {
                searchProgress!!.visibility = View.GONE
                subscription!!.dispose()
                if (adapter != null) {

                    SearchResultHolder.getInstance()
                        .setExternalResult(SearchEventHolder(mSearchWord, adapter!!.getAllSearchResult()))
                }
            }
        }
    }

    /**
     * Lowercases with the default locale, then applies the configured normalizer. Only
     * ReplacePersianWithArabic changes the text; any other value, or none, keeps the lowercased
     * word. A null argument throws at the !! call.
     */
    private fun normalizeSearchWord(sw: String?): String {
        var searchWord = sw!!.toLowerCase(Locale.getDefault())
        val normalizer = Config.searchNormalizer
        if (normalizer != null) {
            when (normalizer) {
                Config.SearchNormalizer.ReplacePersianWithArabic -> searchWord =
                    StringUtil.replacePersianLetterWithArabic(searchWord)
                else -> {
                }
            }
        }
        return searchWord
    }

    private fun startSearch(query: String) {
        Logger.d("startSearch")
        searchNumber = 0

        if (searchProgress != null)
            searchProgress!!.visibility = View.VISIBLE
        searchCount.visibility = View.VISIBLE
        // Runs before the adapter and subscription are replaced, so any earlier search is disposed
        // while it can still be reached and its own results are stored.
        cancelSearch()
        // A fresh adapter per query keeps results from the previous search out of the new list.
        adapter = ExternalSearchResultAdapter(query, this, searchMode, getSearchMode())

        val layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter

        // FileManager resolves the path of a fixed file name; the !! below throws if no path comes
        // back.
        singleBook = FileManager(context).getBookAddress("mafatih.epub")
        startInternalSearch(singleBook!!, query)
    }

    /**
     * Each batch adds to the total. For example, batches of 3 and then 2 show "5". The title comes
     * from the first holder of a non-empty batch, and every batch, even an empty one, is handed to
     * the adapter.
     */
    private fun updateSearchUi(searchInfoHolders: ArrayList<SearchInfoHolder>) {
        searchNumber += searchInfoHolders.size
        searchCount.setText(String.format(Locale.getDefault(), "%d", searchNumber))
        if (searchInfoHolders.size > 0) bookName.setText(searchInfoHolders[0].bookTitle)
        adapter!!.addSearchResult(searchInfoHolders)
    }

    enum class SearchMode {
        ExternalSearch,
        InternalSearch

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Created before super.onCreate so the field is non-null before any view exists.
        searchProgress = LottieAnimationView(context)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_search_in_text, container, false)

        searchProgress = view.findViewById(R.id.search_progress)
        searchProgress!!.visibility = View.GONE

        searchCount = view.findViewById(R.id.result_count)
        searchCount.visibility = View.GONE

        bookName = view.findViewById(R.id.book_name)
        recyclerView = view.findViewById(R.id.search_result_recycler)

        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
    companion object {
        private val ARG_SEARCH_WORD = "word_for_search"

        fun newInstance(searchWord: String): SearchInTextFragment {
            return SearchInTextFragment()
        }
    }

    override fun createPresenter(): SearchInTextPresenter {
        return SearchInTextPresenter()
    }

    private fun startInternalSearch(book: String, searchWord: String) {
        Logger.d("startInternalSearch -- searchWord: %s", searchWord)
        mSearchWord = searchWord
        searchProgress!!.visibility = View.VISIBLE
        // Assigning the manager to mOnCancelSearchRecieve requires EpubSearchManager to implement
        // OnCancelSearchRecieve.
        searchManager = EpubSearchManager(ignoreDiacritic, context)
        mOnCancelSearchRecieve = searchManager

        // The search runs on the computation scheduler, and results are observed on the main
        // thread, so updateSearchUi may touch views.
        subscription = searchManager!!.searchThisBook(book, searchWord)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSubscriber<ArrayList<SearchInfoHolder>>() {
                override fun onNext(searchInfoHolders: ArrayList<SearchInfoHolder>) {
                    updateSearchUi(searchInfoHolders)
                }

                override fun onError(e: Throwable) {
                    // Errors are only logged; the result holder is not updated on this path.
                    Logger.e("exeSearch: %s", e.toString())
                }

                override fun onComplete() {
                    Logger.d("exeSearch: onCompleted")
                    searchProgress!!.visibility = View.GONE
                    // Stores the full result list as the internal result, keyed by the book path.
                    SearchResultHolder.getInstance().setInternalResult(book, SearchEventHolder(searchWord, adapter!!.getAllSearchResult()))
                }
            })
    }

    override fun stopSearch() {
    }

    /**
     * A new manager is created and told to stop before the query is processed. For example, "AB"
     * normalizes to "ab", length 2, and starts nothing, while "ABC" searches for "abc".
     */
    fun onRecieve(text: String) {
        searchManager = EpubSearchManager(ignoreDiacritic, context)
        mOnCancelSearchRecieve = searchManager
        mOnCancelSearchRecieve!!.onStopSearch(true)
        outSideSearchWord = text
        val sw = normalizeSearchWord(text)
        // Only queries longer than two characters start a search
        if (sw.length > 2) startSearch(sw)
    }
}
