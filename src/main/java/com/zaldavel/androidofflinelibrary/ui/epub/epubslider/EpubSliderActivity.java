package com.zaldavel.androidofflinelibrary.ui.epub.epubslider;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zaldavel.androidofflinelibrary.R;
import com.zaldavel.androidofflinelibrary.ui.base.BaseActivity;
import com.zaldavel.androidofflinelibrary.ui.epub.epubslider.adapters.EpubSliderAdapter;
import com.zaldavel.androidofflinelibrary.ui.epub.epubslider.holders.BookHolder;
import com.zaldavel.fineepublib.epubviewer.epub.ManifestItem;

import java.util.ArrayList;

public class EpubSliderActivity extends BaseActivity<EpubSliderView, EpubSliderPresenter>
        implements EpubSliderView {

    /**
     * Pages kept alive on each side of the current one. With 5, up to 11 fragments can exist at
     * once.
     */
    private final int MAX_SIDE_PAGE = 5;
    /**
     * The pager shows pages in reverse order, so right-to-left books turn naturally.
     */
    private final boolean RTL = true;
    private final String TAG = getClass().getSimpleName();
    @BindView(R.id.epub_slider_toolbar)
    Toolbar toolbar;
    @BindView(R.id.epub_slider_view_pager)
    ViewPager viewPager;
    private EpubSliderAdapter adapter;
    private int lastSeenPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_epub_slider);

        String book_address = getIntent().getStringExtra("book_address");
        // Read as an int with default 0, meaning the first page of the book.
        lastSeenPage = getIntent().getIntExtra("last_page", 0);

        // toolbar is only bound after setContentView above, so this call must come after it.
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        presenter.ParseBook(book_address);
    }

    @Override
    public void fillViewPager(ArrayList<ManifestItem> manifestItems) {

        adapter = new EpubSliderAdapter(getSupportFragmentManager(), manifestItems, RTL);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(MAX_SIDE_PAGE);
        // Pages are reversed, so a page index maps to size - 1 - index. Example: with 10 items and
        // lastSeenPage 3, the pager opens at item 6.
        viewPager.setCurrentItem(manifestItems.size() - 1 - lastSeenPage);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_epub_slider, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared parsed book once this reader is gone.
        BookHolder.getInstance().setBook(null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            super.onBackPressed();
            return true;
        }
        // Search and style are consumed here with no action.
        if (id == R.id.action_search || id == R.id.action_style) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @NonNull
    @Override
    public EpubSliderPresenter createPresenter() {
        return new EpubSliderPresenter();
    }
}
