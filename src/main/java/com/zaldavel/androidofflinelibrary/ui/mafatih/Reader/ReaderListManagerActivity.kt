/*
 * Shows a searchable list of readers parsed from locally stored JSON. onCreate sets up the layout
 * and toolbar, then asks the presenter to load the list. The presenter calls back into
 * getAllReaderListFromJson, which keeps the list and builds the adapter. From then on, each change
 * to the toolbar search text goes to that adapter's filter. A description panel shows on each
 * launch until its close button sets a TinyDB flag, after which it stays hidden.
 */
package com.zaldavel.androidofflinelibrary.ui.mafatih.Reader

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText

import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuItemCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.zaldavel.androidofflinelibrary.Audio.Models.Reader
import com.zaldavel.androidofflinelibrary.R
import com.zaldavel.androidofflinelibrary.ui.base.BaseActivity
import com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.adapters.ReaderManagerListAdapter
import com.zaldavel.androidofflinelibrary.util.TinyDB

import kotlinx.android.synthetic.main.activity_reader_list_manager.*

class ReaderListManagerActivity : BaseActivity<ReaderManagerListView, ReaderListManagerPresenter>(),
        ReaderManagerListAdapter.ClickListener, ReaderManagerListView, SearchView.OnQueryTextListener {

    private var adapter: ReaderManagerListAdapter? = null
    // Replaced by the presenter's callback; the adapter is built over whichever list this holds at
    // that moment.
    private var audioReaderListLocal: ArrayList<Reader> = arrayListOf()

    lateinit var tinyDB: TinyDB

    override fun getAllReaderListFromJson(audioReaderLists: MutableList<Reader>) {
        // Keeps the presenter's list as the backing data and rebuilds the adapter at once, so any
        // earlier search filter does not carry over.
        audioReaderListLocal = audioReaderLists as ArrayList<Reader>
        handleRecyclerView()
    }

    private fun handleRecyclerView() {
        // Each call installs a new layout manager and a new adapter, so a repeated load replaces
        // the whole list view.
        reader_manager_list_recycler.layoutManager = LinearLayoutManager(this)
        adapter = ReaderManagerListAdapter(audioReaderListLocal, this, this)
        reader_manager_list_recycler.adapter = adapter
    }

    override fun createPresenter(): ReaderListManagerPresenter = ReaderListManagerPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so tinyDB is already set while the base class runs its
        // own onCreate.
        tinyDB = TinyDB(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_reader_list_manager)

        // The panel stays visible only while the flag reads false, which holds until the close
        // button below writes true.
        if(!tinyDB.getBoolean("PREF_SHOW_READER_LIST_MANAGE"))
            layout_des.visibility = View.VISIBLE

//---------------------------- CONFIGURING THE TOOLBAR--------------------------------------------//
        list_reader_manager_toolbar.title = ""
        setSupportActionBar(list_reader_manager_toolbar)

        close_des_reader_manager.setOnClickListener {
            // Fades the panel over 300 ms, then removes it from layout. Storing the flag only
            // after the fade ends keeps the panel hidden on later launches.
            layout_des.animate().alpha(0F).setDuration(300).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    layout_des.visibility = View.GONE
                    tinyDB.putBoolean("PREF_SHOW_READER_LIST_MANAGE",true)

                }
            })
        }
//----------------------------SHOW HOME/UP BUTTON--------------------------------------------//
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
//----------------------------GET READER LIST FROM JSON--------------------------------------------//
        presenter!!.getOfflineReaderListJson(this)
    }

// --------------------- CREATE OPTION MENU -----------------------------------------------//
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.list_reader_manager_menu, menu)

        // Configure the SearchView in the toolbar
        val searchItem: MenuItem = menu.findItem(R.id.action_search_reader_manager)
        // The action view comes from the menu resource, so this cast needs that item to declare a
        // SearchView.
        val searchView: SearchView = MenuItemCompat.getActionView(searchItem) as SearchView
        searchView.setOnQueryTextListener(this)
        searchView.queryHint = getString(R.string.search)
        // Starts collapsed to its icon; the search field opens only when the user taps it.
        searchView.isIconified = true
        // search_src_text is the SearchView's inner text field, found by id so its text and hint
        // can be set white.
        val searchPlate = searchView.findViewById<EditText>(R.id.search_src_text)
        searchPlate.setHintTextColor(resources.getColor(R.color.white))
        searchPlate.setTextColor(resources.getColor(R.color.white))
        return true
    }
// --------------------- HANDLE MENU OPTION SELECT -----------------------------------------------//
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's up arrow acts like the system back button.
                super.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
//--------------------------- HANDLE CLICK ON THE READER LIST ------------------------------------------//
    override fun onItemLongClick(position: Int, v: View?) {}
    override fun onItemClick(position: Int, v: View?,checked:Boolean) {}

    // Returning false leaves a submitted query to the SearchView's default handling; filtering
    // already happens while typing.
    override fun onQueryTextSubmit(query: String?): Boolean = false

    override fun onQueryTextChange(newText: String?): Boolean {
        // adapter is set only in handleRecyclerView, so before the list has loaded it is null and
        // there is nothing to filter.
        adapter?.filter?.filter(newText)
        // True marks the change as handled, so the SearchView does nothing more with it.
        return true
    }

}
