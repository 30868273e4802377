/*
 * Supplies the starter screen's pager with one new fragment per tab by mapping each position
 * through TabStarterFragmentType to a concrete tab fragment. The tab count is the enum's size, so
 * getCount and getItem agree only while every enum constant has a case in the switch below.
 * Because this extends FragmentStatePagerAdapter, a page whose fragment is dropped gets a fresh
 * instance from getItem when it is needed again.
 */
package com.zaldavel.androidofflinelibrary.ui.starter.tabbed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zaldavel.androidofflinelibrary.ui.starter.tabbed.books.TabBookFragment;
import com.zaldavel.androidofflinelibrary.ui.starter.tabbed.databaseIndexs.KTabDatabaseIndexes;
import com.zaldavel.androidofflinelibrary.ui.starter.tabbed.favorites.KTabFavoriteFragment;
import com.zaldavel.androidofflinelibrary.ui.starter.tabbed.indexes.TabIndexFragment;
import com.zaldavel.androidofflinelibrary.ui.starter.tabbed.treeFavourites.KTabTreeFavourites;

public class TabberStarterAdapter extends FragmentStatePagerAdapter {

    public TabberStarterAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override public int getCount() {
        return TabStarterFragmentType.values().length;
    }

    @Override public Fragment getItem(int position) {

        TabStarterFragmentType tabType = TabStarterFragmentType.getType(position);

        switch (tabType) {
            case Books:
                return new TabBookFragment();
            case Indexes:
                return new TabIndexFragment();
            case DatabaseSection:
                return new KTabDatabaseIndexes();
            case Favorites:
                return new KTabFavoriteFragment();
            case TreeBookmark:
                return new KTabTreeFavourites();
            // Reached only for a type with no case above, and the pager then receives null instead
            // of a fragment for that position.
            default:
                return null;
        }
    }
}
