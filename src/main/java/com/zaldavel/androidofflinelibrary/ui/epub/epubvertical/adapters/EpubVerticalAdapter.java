/*
 * Shows one VerticalEpubFragment per spine item in a pager and sends a section-title analytics
 * event when the shown page changes. The spine order is reversed when rtl is set. setPrimaryItem
 * first logs the title for the fragment held before the call, then stores the new primary fragment
 * in a weak reference. setCurrentPage and getFirstTitleInSection read that shared state. saveState
 * returns null, so the pager saves no page state.
 */
package com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.adapters;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zaldavel.androidofflinelibrary.ui.epub.epubslider.holders.BookHolder;
import com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.EpubVerticalDelegate;
import com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.fragments.VerticalEpubFragment;
import com.zaldavel.fineepublib.epubviewer.epub.Book;
import com.zaldavel.fineepublib.epubviewer.epub.ManifestItem;
import com.zaldavel.fineepublib.epubviewer.epub.NavPoint;
import com.orhanobut.logger.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;

public class EpubVerticalAdapter extends FragmentStatePagerAdapter {
    
    private ArrayList<ManifestItem> mSpine;
    
    /**
     * Weak so the adapter does not keep a destroyed page alive; null until the first
     * setPrimaryItem call.
     */
    private WeakReference<VerticalEpubFragment> mCurrentFragment;
    
    /**
     * Compared with the newly read title, so repeated primary-item calls within one section send a
     * single analytics event.
     */
    private String lastLoggedTitle = "";
    
    /**
     * Nav title of the current page's resource, also returned to callers by
     * getFirstTitleInSection.
     */
    private String firstTitleInSection = "";
    
    
    public EpubVerticalAdapter(FragmentManager fm, ArrayList<ManifestItem> spineItems, boolean rtl) {
        
        super(fm);
        this.mSpine = spineItems;
        // Reverses the passed list in place, so the caller's list and every position index follow
        // right-to-left order.
        if (rtl) Collections.reverse(mSpine);
        
    }
    
    
    private void logTitleInSection(Context context) {
        
        if (getCurrentFragment() == null) return;
        ManifestItem item = getCurrentFragment().getManifestItem();
        // The nav-title lookup is keyed by the resource's URL string, not by its raw href.
        final String href = Book.resourceName2Url(item.getHref()).toString();
        
        try {
            // If the lookup throws, the previous title stays, the comparison below matches, and no
            // event is sent.
            firstTitleInSection = BookHolder.getInstance().getJsBook().getNavTitle(href);
        } catch (Exception e) {
            Log.e("Mafatih", e.getMessage());
        }
        //log title in section for analytics purpose
        
        if (!lastLoggedTitle.equals(firstTitleInSection)) {
            lastLoggedTitle = firstTitleInSection;
            Log.i("عنوان", lastLoggedTitle);
            Bundle bundle = new Bundle();
            bundle.putString("عنوان", firstTitleInSection);
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            firebaseAnalytics.logEvent("TilteRead", bundle);
        }
    }
    
    
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        
        super.destroyItem(container, position, object);
    
    }
    
    
    @Override
    public int getCount() {
        
        return mSpine.size();
        
    }
    
    
    public VerticalEpubFragment getCurrentFragment() {
        
        // Null both before any page became primary and after the fragment has been garbage
        // collected.
        return mCurrentFragment == null ? null : mCurrentFragment.get();
        
    }
    
    
    public String getFirstTitleInSection() {
        
        return firstTitleInSection;
        
    }
    
    
    @Override
    public Parcelable saveState() {
        
        return null;
        
    }
    
    
    /**
     * Only point is used: the current fragment scrolls to its hash anchor; a null point, or no
     * current fragment, leaves the page as it is.
     */
    public void setCurrentPage(int page, NavPoint point) {
        
        if (point != null && getCurrentFragment() != null) {
            getCurrentFragment().navigateToHeader(point.getHashNavigation());
        }
        
    }
    
    
    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        
        // Runs before the reference is updated, so it reads the fragment that was primary before
        // this call.
        logTitleInSection(container.getContext());
        // setPrimaryItem is called repeatedly during layout; the reference is replaced only when a
        // different fragment becomes primary.
        if (getCurrentFragment() != object)
            mCurrentFragment = new WeakReference<>((VerticalEpubFragment) object);
        
        super.setPrimaryItem(container, position, object);
        
    }
    
    
    @Override
    public VerticalEpubFragment getItem(int position) {
        
        Logger.d("position: %s", position);
        // A new fragment is built on each call; position indexes the possibly reversed spine.
        VerticalEpubFragment verticalEpubFragment = VerticalEpubFragment
                .newInstance(mSpine.get(position), position);
        // Registers the page with the activity's style listeners so style changes reach it.
        EpubVerticalDelegate.get().getActivity().addStyleListeners(verticalEpubFragment);
        return verticalEpubFragment;
        
    }
    
}
