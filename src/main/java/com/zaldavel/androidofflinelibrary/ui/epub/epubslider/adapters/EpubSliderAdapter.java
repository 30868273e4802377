/*
 * Pages through a book's spine list. Position i shows a new EpubFragment built from the i-th
 * ManifestItem. The pager reports each primary page through setPrimaryItem, and the adapter keeps
 * that page so callers can reach the fragment on screen through getCurrentFragment.
 */
package com.zaldavel.androidofflinelibrary.ui.epub.epubslider.adapters;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zaldavel.androidofflinelibrary.ui.epub.epubslider.fragments.EpubFragment;
import com.zaldavel.fineepublib.epubviewer.epub.ManifestItem;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Pager over the book's spine, one EpubFragment per spine item, with the page order reversed for
 * right-to-left books.
 */
public class EpubSliderAdapter extends FragmentStatePagerAdapter {

    private final String TAG = this.getClass().getSimpleName();
    private EpubFragment mCurrentFragment;
    /**
     * Holds the same list object the caller passed in, not a copy.
     */
    private ArrayList<ManifestItem> mSpine;

    public EpubSliderAdapter(FragmentManager fm, ArrayList<ManifestItem> spine, boolean isRtl) {
        super(fm);
        // Collections.reverse works in place, so for right-to-left books the caller's own list is
        // reversed too.
        mSpine = spine;
        if (isRtl) {
            // Example: a spine [a, b, c] becomes [c, b, a], so position 0 shows the last spine
            // item.
            Collections.reverse(mSpine);
        }
    }

    @Override
    public int getCount() {
        return mSpine.size();
    }

    public EpubFragment getCurrentFragment() {
        return mCurrentFragment;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {

        if (getCurrentFragment() != object) {
            // The cast holds because getItem only ever returns EpubFragment instances.
            mCurrentFragment = ((EpubFragment) object);
        }
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public EpubFragment getItem(int position) {

        Logger.d("position: %s", position);

        // A new fragment is built on each call, carrying only its spine item, so getItem keeps no
        // state per page.
        return EpubFragment.newInstance(mSpine.get(position));
    }
}
