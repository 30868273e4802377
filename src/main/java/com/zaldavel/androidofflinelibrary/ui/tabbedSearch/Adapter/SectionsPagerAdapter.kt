/*
 * Backs a tabbed pager with two parallel lists. addFragment appends a fragment and its title
 * together, and the pager reads both by the same index.
 */
package com.zaldavel.androidofflinelibrary.ui.tabbedSearch.Adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class SectionsPagerAdapter(private val context: Context,
                           fm: FragmentManager) : FragmentPagerAdapter(fm) {

    private val mFragmentList: MutableList<Fragment> = ArrayList()
    private val mFragmentTitleList: MutableList<String> = ArrayList()

    /**
     * Both lists must keep the same length and order, because getCount sizes the pager from the
     * titles while getItem reads the fragments, so page p is mFragmentList[p] titled
     * mFragmentTitleList[p].
     */
    fun addFragment(fragment: Fragment, title: String) {
        mFragmentList.add(fragment)
        mFragmentTitleList.add(title)
    }

    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    override fun getCount(): Int {
        return mFragmentTitleList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mFragmentTitleList[position]
    }
}
