/*
 * Shows an EPUB book's table of contents as a list and returns the chapter the user picks to the
 * activity that started it. onCreate sets a full-screen layout and calls init, which reads the
 * book path from the intent, opens the Book, fills the list through ChapterListAdapter and
 * attaches the click listener. getChaptersPage gives each entry the spine position of its chapter,
 * and the adapter shows that as its number. A click puts the chosen nav point's content under
 * "extra_book_c_chapter" and finishes with RESULT_OK.
 */
package com.zaldavel.androidofflinelibrary.ui.epub.oldviewer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zaldavel.androidofflinelibrary.R;
import com.zaldavel.androidofflinelibrary.ui.epub.oldviewer.adapters.ChapterListAdapter;
import com.zaldavel.fineepublib.epubviewer.epub.Book;
import com.zaldavel.fineepublib.epubviewer.epub.ManifestItem;
import com.zaldavel.fineepublib.epubviewer.epub.NavPoint;
import com.zaldavel.fineepublib.epubviewer.epub.TableOfContents;

import java.io.IOException;
import java.util.ArrayList;

public class IndexActivity extends FragmentActivity {

    Book book;
    ChapterListAdapter chapterAdapter;
    TextView bookNameView;
    private String bookAddress;
    private ListView chaptersList;

    public class ChapterClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            // Position indexes the same nav point list the adapter was built from, so the clicked
            // row and the returned chapter always match.
            showSelectedChapter(book.getTableOfContents()
                    .getNavPoints().get(position).getContentWithoutTag().toString());
        }

    }

    public void backButtonMethod(View v) {
        super.onBackPressed();
    }

    public void findViews() {
        chaptersList = findViewById(R.id.chapterListView);
    }

    public String getBookAddress() {
        return bookAddress;
    }

    /**
     * Maps each nav point to the index of the first manifest item whose href matches its resource
     * name, ignoring case. A nav point with no match gets -1. Example: spine hrefs [a, b, c]
     * and nav points resolving to b, d and c give [1, -1, 2].
     */
    public ArrayList<Integer> getChaptersPage(ArrayList<NavPoint> navPoints,
                                              ArrayList<ManifestItem> manifestItems) {
        ArrayList<Integer> chapterPages = new ArrayList<Integer>();
        for (NavPoint navPoint : navPoints) {
            String url = Book.url2ResourceName(navPoint
                    .getContentWithoutTag());
            // The placeholder is appended before the search so the last slot always belongs to
            // this nav point; a match overwrites it and the break keeps the first match.
            chapterPages.add(-1);
            for (int i = 0; i < manifestItems.size(); i++) {
                ManifestItem manifestItem = manifestItems.get(i);
                if (manifestItem.getHref().equalsIgnoreCase(url)) {
                    chapterPages.set(chapterPages.size() - 1, i);
                    break;
                }

            }
        }
        return chapterPages;
    }

    public void getExtra() {

        bookAddress = getIntent().getExtras().getString("extra_book_address");
    }

    /**
     * Order matters: bookAddress must be read and chaptersList found before setChaptersAdapter
     * opens the book and sets the adapter.
     */
    public void init() {
        getExtra();
        bookNameView = findViewById(R.id.bookName);
        findViews();
        try {
            setChaptersAdapter();
        } catch (IOException e) {
            e.printStackTrace();
            // finish only schedules closing, so setClickListener below still runs on a list that
            // has no adapter.
            finish();
        }
        setClickListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, which is why the layout is set
        // only after the window flags.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_index);
        init();
    }

    @Override
    public void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out);
    }

    @Override
    public void onResume() {
        super.onResume();
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
    }

    public void setBookName(String bookName) {
        bookNameView.setText(bookName);
    }

    public void setChaptersAdapter() throws IOException {
        book = new Book(bookAddress);
        setBookName(book.getBookName());
        TableOfContents tableOfContents = book.getTableOfContents();

        // An empty table of contents leaves the list without an adapter, so no rows show and no
        // click can happen.
        if (tableOfContents.size() != 0) {
            chapterAdapter = new ChapterListAdapter(this,
                    tableOfContents.getNavPoints(),
                    getChaptersPage(tableOfContents.getNavPoints(),
                            book.getSpine()));
            chaptersList.setAdapter(chapterAdapter);
        }

    }

    public void setClickListener() {
        chaptersList.setOnItemClickListener(new ChapterClickListener());
    }

    public void showSelectedChapter(String url) {
        Intent intent = new Intent();
        intent.putExtra("extra_book_c_chapter", url);
        setResult(RESULT_OK, intent);
        // The result must be set before finishing so the caller receives the chapter url.
        super.finish();
    }
}
