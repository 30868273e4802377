/*
 * Side screen, started for a result, that shows a bookmark tab and a table-of-contents tab in a
 * ViewPager and sends the reader's choice back. A tap on a table entry or a bookmark goes through
 * turnResultBack, which packs the choice into a RESULT_OK intent and finishes. Deleting a bookmark
 * goes to the presenter, which calls bookmarkDeleted to show a toast. Back and the home arrow both
 * end with RESULT_CANCELED.
 */
package com.zaldavel.androidofflinelibrary.ui.epub.epubvertical;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.zaldavel.androidofflinelibrary.R;
import com.zaldavel.androidofflinelibrary.ui.base.BaseActivity;
import com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.adapters.EpubSidelongAdapter;
import com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.adapters.SidelongBookmarkAdapter;
import com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.adapters.SidelongTocAdapter;
import com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.fragments.SidelongBookmarkFragment;
import com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.fragments.SidelongTocFragment;
import com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.fragments.SidelongTreeTocFragment;
import com.zaldavel.commonlibraries.constant.Config;
import com.zaldavel.data.database.models.Bookmark;
import com.zaldavel.fineepublib.epubviewer.epub.NavPoint;

import java.util.Objects;

public class EpubSidelongActivity extends BaseActivity<EpubSidelongView, EpubSidelongPresenter>
        implements EpubSidelongView, SidelongTocAdapter.TocClickListener, SidelongBookmarkAdapter.BookmarkClickListener {

    private String bookAddress;

    @BindView(R.id.epub_sidelong_tabs)
    TabLayout tabLayout;
    @BindView(R.id.epub_sidelong_viewpager)
    ViewPager viewPager;
    @BindView(R.id.epub_sidelong_toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_epub_sidelong);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitle(getString(R.string.app_name));

        // Must be read before setupViewPager, which passes it to the bookmark fragment; it is null
        // when the starting intent lacks the extra.
        bookAddress = getIntent().getStringExtra("book_address");
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);

        // Opens on the table tab, which is second because the bookmark page is added first; with
        // only one page the lookup returns null and requireNonNull throws.
        Objects.requireNonNull(tabLayout.getTabAt(1)).select();
    }

    @NonNull
    @Override
    public EpubSidelongPresenter createPresenter() {
        return new EpubSidelongPresenter();
    }

    private void setupViewPager(ViewPager viewPager) {

        EpubSidelongAdapter adapter = new EpubSidelongAdapter(getSupportFragmentManager());

        SidelongBookmarkFragment sidelongBookmarkFragment = SidelongBookmarkFragment.newInstance(bookAddress);
        sidelongBookmarkFragment.setBookmarkClickListener(this);
        adapter.addFragment(sidelongBookmarkFragment, getString(R.string.epub_sidelong_bookmark));

        // The global Config.tocType picks a tree or a flat table page, and both report taps to
        // this activity through onTocClicked.
        Config.TocType tocType = Config.tocType;
        if (tocType == Config.TocType.Tree) {
            SidelongTreeTocFragment sidelongTreeTocFragment = new SidelongTreeTocFragment();
            sidelongTreeTocFragment.setTocClickListener(this);
            adapter.addFragment(sidelongTreeTocFragment, getString(R.string.epub_sidelong_toc));

        } else if (tocType == Config.TocType.Normal) {
            SidelongTocFragment sidelongTocFragment = new SidelongTocFragment();
            sidelongTocFragment.setTocClickListener(this);
            adapter.addFragment(sidelongTocFragment, getString(R.string.epub_sidelong_toc));
        }

        viewPager.setAdapter(adapter);
    }

    @Override
    public void onTocClicked(int srcIndex, NavPoint toc) {
        // The position sent back is computed by SidelongTreeTocFragment.findNavPosition from the
        // tapped NavPoint, whichever table style is shown; the bookmark fields are set to -1.
        turnResultBack(SidelongResultType.Toc, SidelongTreeTocFragment.findNavPosition(toc), toc, -1, -1);
    }

    @Override
    public void onBookmarkClick(Bookmark bookmark) {
        // Sends the bookmark's nav index and scroll percent, with the table position at -1 and a
        // null NavPoint.
        turnResultBack(SidelongResultType.Bookmark, -1, null, bookmark.getNavIndex(),
                bookmark.getScrollPercent());
    }

    @Override
    public void onBookmarkDelete(Bookmark bookmark) {
        // The delete runs asynchronously in the presenter, which calls bookmarkDeleted only after
        // it succeeds.
        presenter.removeBookmark(bookmark);
    }

    @Override
    public void bookmarkDeleted() {
        Toast.makeText(this, R.string.bookmark_deleted, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The cancel result is set before finishing so the caller receives no selection.
        setResult(Activity.RESULT_CANCELED);
        finish();
        super.onBackPressed();
    }

    /**
     * Every result carries all five extras under fixed keys, with the unused ones set to -1 or
     * null; the result type tells the caller which set holds the choice.
     */
    public void turnResultBack(SidelongResultType type, int srcIndex, NavPoint toc, int bookmarkIndex,
                               float bookmarkPercent) {
        Intent intent = new Intent();
        intent.putExtra("sidelong_result_type", type);
        intent.putExtra("sidelong_toc", srcIndex);
        intent.putExtra("sidelong_toc_nav", toc);
        intent.putExtra("sidelong_bookmark", bookmarkIndex);
        intent.putExtra("sidelong_bookmark_percent", bookmarkPercent);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
