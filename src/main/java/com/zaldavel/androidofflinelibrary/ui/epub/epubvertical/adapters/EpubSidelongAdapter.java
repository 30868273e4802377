/*
 * Holds the pages of a side screen and their tab titles in two lists filled in step, so position N
 * gives the Nth added fragment and its title.
 */
package com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of the side screen, each with its tab title, in the order they are added.
 */
public class EpubSidelongAdapter extends FragmentPagerAdapter {

    /**
     * Kept the same length as titles, because addFragment is the only method that adds to either
     * list.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<String> titles = new ArrayList<>();

    public EpubSidelongAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * The title added together with the fragment at the same position.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
