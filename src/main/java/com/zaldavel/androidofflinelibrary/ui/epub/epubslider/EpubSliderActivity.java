/*
 * Paged EPUB reader. onCreate reads the book path and start position from the intent and asks the
 * presenter to parse the book off the main thread. The presenter stores the book in BookHolder and
 * then calls fillViewPager, which builds a right-to-left pager of the spine items. The style
 * dialog opened from the menu calls back into this activity, which passes font size and colour
 * mode to every page fragment currently in the fragment manager; BookHolder is cleared in
 * onDestroy.
 */
package com.zaldavel.androidofflinelibrary.ui.epub.epubslider;

import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zaldavel.androidofflinelibrary.R;
import com.zaldavel.androidofflinelibrary.ui.base.BaseActivity;
import com.zaldavel.androidofflinelibrary.ui.epub.epubslider.adapters.EpubSliderAdapter;
import com.zaldavel.androidofflinelibrary.ui.epub.epubslider.dialogs.OnStyleClickListener;
import com.zaldavel.androidofflinelibrary.ui.epub.epubslider.dialogs.StyleDialogFragment;
import com.zaldavel.androidofflinelibrary.ui.epub.epubslider.fragments.StyleChangeListener;
import com.zaldavel.androidofflinelibrary.ui.epub.epubslider.fragments.VisionMode;
import com.zaldavel.androidofflinelibrary.ui.epub.epubslider.holders.BookHolder;
import com.zaldavel.fineepublib.epubviewer.epub.Book;
import com.zaldavel.fineepublib.epubviewer.epub.ManifestItem;
import com.zaldavel.fineepublib.epubviewer.jsepub.JSBook;

import java.util.ArrayList;

public class EpubSliderActivity extends BaseActivity<EpubSliderView, EpubSliderPresenter>
        implements EpubSliderView, OnStyleClickListener {

    /**
     * Pages kept alive on each side of the current one; only these live fragments receive style
     * changes.
     */
    private final int MAX_SIDE_PAGE = 5;
    /**
     * Passed to the adapter, and the reason fillViewPager mirrors the start index.
     */
    private final boolean RTL = true;
    private final String TAG = getClass().getSimpleName();
    @BindView(R.id.epub_slider_toolbar)
    Toolbar toolbar;
    @BindView(R.id.epub_slider_view_pager)
    ViewPager viewPager;
    private EpubSliderAdapter adapter;
    private int lastSeenPage;
    private String lastPage;
    /**
     * Text zoom of the pages in percent.
     */
    private int fontSize = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setSupportActionBar, because BaseActivity binds toolbar inside
        // setContentView.
        setContentView(R.layout.activity_epub_slider);

        String book_address = getIntent().getStringExtra("book_address");
        // nav_point is a 0-based page, 0 (the first) by default; last_page, a chapter path, is
        // turned into a page once the book is parsed.
        lastSeenPage = getIntent().getIntExtra("nav_point", 0);
        lastPage = getIntent().getStringExtra("last_page");

        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Asynchronous: either fillViewPager or bookNotOpened follows later on the main thread.
        presenter.ParseBook(book_address);
    }

    @Override
    public void fillViewPager(ArrayList<ManifestItem> manifestItems) {

        // A chapter path wins over nav_point. The cast holds because the presenter builds a JSBook
        // and stores it in BookHolder before calling this method.
        if (lastPage != null)
            lastSeenPage = ((JSBook) BookHolder.getInstance().getBook()).getResourceNumber(Book.resourceName2Url(lastPage));
        adapter = new EpubSliderAdapter(getSupportFragmentManager(), manifestItems, RTL);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(MAX_SIDE_PAGE);
        // Pager positions run in reverse: with 10 spine items, page 0 becomes position 9 and page
        // 3 becomes position 6.
        viewPager.setCurrentItem(manifestItems.size() - 1 - lastSeenPage);
    }

    @Override
    public void bookNotOpened() {
        Toast.makeText(this, R.string.book_not_exist, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_epub_slider, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared book once the reader closes, so the holder does not keep it.
        BookHolder.getInstance().setBook(null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            // The up arrow acts like back.
            super.onBackPressed();
            return true;
        }
        if (id == R.id.action_style) {
            // Passes the dialog the current system brightness (0 if the setting cannot be read)
            // and the toolbar height.
            StyleDialogFragment.newInstance(Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 0), toolbar.getHeight())
                    .setOnStyleCLickListener(this).show(getSupportFragmentManager(), "style");
            return true;
        }
        // Search is consumed here with no action.
        if (id == R.id.action_search) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Style changes go to every live page.
     */
    private void changeFontSize(int step) {
        // Clamped to 50..160 in steps of 10: from 100 it goes to 110 or 90, and at 160 a further
        // increase stays 160. The value reaches each page as a string, such as "110".
        fontSize = Math.max(50, Math.min(160, fontSize + step));
        for (Fragment page : getSupportFragmentManager().getFragments())
            if (page instanceof StyleChangeListener)
                ((StyleChangeListener) page).fontSizeChanged(String.valueOf(fontSize));
    }

    private void changeTheme(VisionMode mode) {
        for (Fragment page : getSupportFragmentManager().getFragments())
            if (page instanceof StyleChangeListener)
                ((StyleChangeListener) page).backgroundColorChanged(mode);
    }

    @Override
    public void onFontIncrease() {
        changeFontSize(10);
    }

    @Override
    public void onFontDecreased() {
        changeFontSize(-10);
    }

    @Override
    public void onTheme1() {
        changeTheme(VisionMode.VISION_0);
    }

    @Override
    public void onTheme2() {
        changeTheme(VisionMode.VISION_2);
    }

    @Override
    public void onTheme3() {
        changeTheme(VisionMode.VISION_3);
    }

    @Override
    public void onTheme4() {
        changeTheme(VisionMode.VISION_4);
    }

    /**
     * The pages have no handlers for these.
     */
    @Override
    public void onApplyToAll() {
    }

    @Override
    public void onAutoBrightness() {
    }

    @Override
    public void onLockOrientation() {
    }

    @Override
    public void onBrightnessSlider(int level) {
    }

    @NonNull
    @Override
    public EpubSliderPresenter createPresenter() {
        // Called by Mosby to create this activity's presenter.
        return new EpubSliderPresenter();
    }
}
