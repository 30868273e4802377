/*
 * Shows the bookmark list for the mafatih.epub file and acts on the fragment's callbacks. Tapping
 * a bookmark opens the epub viewer at that bookmark's navIndex. Deleting a bookmark removes it
 * through the data repository on a background scheduler. The activity registers itself as listener
 * before the fragment transaction is committed, so the callbacks are wired before the fragment is
 * shown.
 */
package com.zaldavel.androidofflinelibrary.ui.mafatih

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.zaldavel.androidofflinelibrary.R
import com.zaldavel.androidofflinelibrary.ui.epub.EpubHelper
import com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.adapters.SidelongBookmarkAdapter
import com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.fragments.SidelongBookmarkFragment
import com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.Utils.FileManager
import com.zaldavel.data.database.DataRepositoryImpl
import com.zaldavel.data.database.models.Bookmark
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MafatihBookmarkActivity : AppCompatActivity(), SidelongBookmarkAdapter.BookmarkClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mafatih_bookmark)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // The title is blanked so the toolbar shows no text, only the up arrow enabled below.
        toolbar.title = ""
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // The book path is resolved the same way again when a bookmark is opened, so the list and
        // the viewer use the same file.
        val fragment = SidelongBookmarkFragment
                .newInstance(FileManager(this).getBookAddress("mafatih.epub"))
        fragment.setBookmarkClickListener(this)
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        // replace puts a new fragment into the container each time onCreate runs.
        transaction.replace(R.id.fragment_container, fragment)
        transaction.commit()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onBookmarkClick(bookmark: Bookmark?) {
        val bookPath = FileManager(this).getBookAddress("mafatih.epub")
        // A null bookmark throws here.
        EpubHelper.openEbupViewer(this, bookPath, bookmark!!.navIndex)
    }

    /**
     * The delete runs off the main thread, and its result is not used by this activity.
     */
    override fun onBookmarkDelete(bookmark: Bookmark?) {
        DataRepositoryImpl.getInstance()
                .deleteBookmarkById(bookmark)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { }
    }
}
