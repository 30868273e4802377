/*
 * Supplies a FragmentStatePagerAdapter with one page per MafatihFragmentType value, creating a new
 * tab fragment for each requested position. getCount and getItem both go through
 * MafatihFragmentType. The `when` is used as an expression without an `else`, so it must cover
 * every enum value, and adding a value without a branch does not compile.
 */
package com.zaldavel.androidofflinelibrary.ui.mafatih

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.zaldavel.androidofflinelibrary.ui.mafatih.Tab0.MafatihFragmentTab0
import com.zaldavel.androidofflinelibrary.ui.mafatih.Tab1.MafatihFragmentTab1
import com.zaldavel.androidofflinelibrary.ui.mafatih.Tab2.MafatihFragmentTab2
import com.zaldavel.androidofflinelibrary.ui.mafatih.Tab3.MafatihFragmentTab3
import com.zaldavel.androidofflinelibrary.ui.mafatih.Tab4.MafatihFragmentTab4
import com.zaldavel.androidofflinelibrary.ui.mafatih.Tab5.MafatihFragmentTab5
import com.zaldavel.androidofflinelibrary.ui.mafatih.Tab6.MafatihFragmentTab6
import com.zaldavel.androidofflinelibrary.ui.mafatih.Tab7.MafatihFragmentTab7
import com.zaldavel.androidofflinelibrary.ui.mafatih.Tab8.MafatihFragmentTab8

/**
 * The `!!` throws a NullPointerException at construction if a null FragmentManager is passed.
 */
class MafatihPageAdapter(fm: FragmentManager?) : FragmentStatePagerAdapter(fm!!) {

    override fun getCount(): Int {
        // The nine `when` branches below cover the whole enum, so this returns 9 and positions run
        // from 0 to 8.
        return MafatihFragmentType.values().size
    }

    override fun getItem(position: Int): Fragment {
        val currentMafatihType = MafatihFragmentType.getType(position)

        // tabs are mapped in reverse order
        val fragment: BaseMafatihFragment<*, *> = when (currentMafatihType) {
            // Tab k gets fragment class 8 − k. For example, Tab3 gets MafatihFragmentTab5, and
            // Tab4 maps to itself.
            MafatihFragmentType.Tab0 -> MafatihFragmentTab8.newInstance()
            MafatihFragmentType.Tab1 -> MafatihFragmentTab7.newInstance()
            MafatihFragmentType.Tab2 -> MafatihFragmentTab6.newInstance()
            MafatihFragmentType.Tab3 -> MafatihFragmentTab5.newInstance()
            MafatihFragmentType.Tab4 -> MafatihFragmentTab4.newInstance()
            MafatihFragmentType.Tab5 -> MafatihFragmentTab3.newInstance()
            MafatihFragmentType.Tab6 -> MafatihFragmentTab2.newInstance()
            MafatihFragmentType.Tab7 -> MafatihFragmentTab1.newInstance()
            MafatihFragmentType.Tab8 -> MafatihFragmentTab0.newInstance()
        }
        // A new instance is returned on every call, since the state adapter may call getItem again
        // after destroying a page.
        return fragment
    }
}
