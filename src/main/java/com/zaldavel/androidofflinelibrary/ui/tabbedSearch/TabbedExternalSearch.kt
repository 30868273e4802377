package com.zaldavel.androidofflinelibrary.ui.tabbedSearch

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.zaldavel.androidofflinelibrary.R
import com.zaldavel.androidofflinelibrary.ui.BookHelper
import com.zaldavel.androidofflinelibrary.ui.epub.epubslider.holders.BookHolder
import com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.adapters.SidelongTocAdapter
import com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.Utils.FileManager
import com.zaldavel.androidofflinelibrary.ui.tabbedSearch.Adapter.SectionsPagerAdapter
import com.zaldavel.androidofflinelibrary.ui.tabbedSearch.Fragments.SearchInIndexFragment
import com.zaldavel.androidofflinelibrary.ui.tabbedSearch.Fragments.SearchInTextFragment
import com.zaldavel.fineepublib.epubviewer.epub.NavPoint
import com.zaldavel.fineepublib.epubviewer.jsepub.JSBook

/**
 * Search screen with two tabs, text search and index search, both fed by one SearchView. Clicking
 * an index entry opens the book at that entry.
 */
class TabbedExternalSearch : AppCompatActivity(), SidelongTocAdapter.TocClickListener {
    lateinit var mSearchInIndexFragment: SearchInIndexFragment
    lateinit var mSearchInTextFragment: SearchInTextFragment

    /**
     * setup and initialize fragments and viewPager
     */
    private fun handleFragmentsAndViewPager() {
        val sectionsPagerAdapter = SectionsPagerAdapter(this, supportFragmentManager)
        val viewPager: ViewPager = findViewById(R.id.view_pager)

        // Starts with an empty query. Typed text arrives later through onRecieve. After a
        // recreation the pager shows the fragments the manager restored, so those are used.
        val restored = supportFragmentManager.fragments
        mSearchInTextFragment = restored.filterIsInstance<SearchInTextFragment>().firstOrNull()
            ?: SearchInTextFragment.newInstance("")

        /* TODO: choose language and convert it to bookNames */
        /**
         * load the book into BookHolder before creating mSearchInIndexFragment.
         */
        val fm = FileManager(this)
        val bookAddress = fm.getBookAddress("mafatih.epub")

        // The book is parsed once here and shared with the index fragment through BookHolder.
        val myBook = JSBook(bookAddress)
        BookHolder.getInstance().setJsBook(myBook)


        mSearchInIndexFragment = restored.filterIsInstance<SearchInIndexFragment>().firstOrNull() ?: SearchInIndexFragment()
        mSearchInIndexFragment.setTocClickListener(this)

        // The order of adding sets tab positions: text search is 0 and index search is 1.
        sectionsPagerAdapter.addFragment(mSearchInTextFragment, getString(R.string.search_in_text))
        sectionsPagerAdapter.addFragment(mSearchInIndexFragment, getString(R.string.search_in_index))
        viewPager.adapter = sectionsPagerAdapter

        val tabs: TabLayout = findViewById(org.masaha.mafatih_a.R.id.tabs)
        tabs.setupWithViewPager(viewPager)
        // The screen opens on the index tab at position 1.
        tabs.getTabAt(1)!!.select()
    }

    /**
     * handle searchView listeners and etc
     */
    private fun handleSearchView() {
        // Expanded from the start and kept expanded, so the user can type right away.
        findViewById<SearchView>(R.id.search_view).isIconified = false
        findViewById<SearchView>(R.id.search_view).setIconifiedByDefault(false)
        // Removes the default width limit so the field can fill the toolbar.
        findViewById<SearchView>(R.id.search_view).maxWidth = Int.MAX_VALUE
        findViewById<SearchView>(R.id.search_view).setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Returning false leaves submit to the SearchView's default handling. Searching
                // already happens on every change.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                /**
                 * send query to fragments
                 */
                mSearchInIndexFragment.onRecieve(newText)
                // Both fragments get every change, so switching tabs shows results for the same
                // query.
                mSearchInTextFragment.onRecieve(newText)
                return true
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tabbed_external_search)

        /**
         * handle actionBar
         */
        findViewById<Toolbar>(R.id.toolbar).setTitle("")
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The listener reads the fragment fields only when text changes.
        // handleFragmentsAndViewPager sets them within this same call, before any typing.
        handleSearchView()
        handleFragmentsAndViewPager()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        return when (item.itemId) {
            android.R.id.home -> {
                // Up is treated as Back, so the previous screen resumes.
                onBackPressed()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }


    /**
     * we should get clicked navPoint and open it via BookHelper
     */
    override fun onTocClicked(tocPosition: Int, navPoint: NavPoint?) {
        /* TODO: pass current bookName in bookHelper.openBook() */
        val fm = FileManager(this)
        val bookAddress = fm.getBookAddress("mafatih.epub")

        // navPoint.content is the location inside the book where it should open.
        BookHelper.openBook(this, bookAddress, navPoint!!.content)
    }
}
