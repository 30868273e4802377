/*
 * Shows the table-of-contents fragment and opens the mafatih.epub file at the tapped entry's
 * content location through BookHelper. The activity is registered as the click listener before the
 * fragment transaction commits, and the up arrow behaves like the back button.
 */
package com.zaldavel.androidofflinelibrary.ui.mafatih

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.zaldavel.androidofflinelibrary.R
import com.zaldavel.androidofflinelibrary.ui.BookHelper
import com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.adapters.SidelongTocAdapter
import com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.fragments.SidelongTocFragment
import com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.Utils.FileManager
import com.zaldavel.fineepublib.epubviewer.epub.NavPoint

class MafatihChapterActivity : AppCompatActivity(), SidelongTocAdapter.TocClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mafatih_chapter)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = ""
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Unlike the bookmark screen, this fragment is created without a book path argument.
        val fragment = SidelongTocFragment()
        fragment.setTocClickListener(this@MafatihChapterActivity)
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        transaction.replace(R.id.fragment_container, fragment)
        transaction.commit()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * tocPosition is not used, because the location comes only from navPoint.
     */
    override fun onTocClicked(tocPosition: Int, navPoint: NavPoint?) {
        val bookPath = FileManager(this).getBookAddress("mafatih.epub")
        // A null navPoint throws.
        BookHelper.openBook(this, bookPath, navPoint!!.content)
    }
}
