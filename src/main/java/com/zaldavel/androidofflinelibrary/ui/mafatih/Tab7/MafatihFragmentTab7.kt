/*
 * Displays one tab as a tree. The fragment inflates its own layout, and fillTree turns
 * TreeCreator's root node into an AndroidTreeView whose view is inserted into frame_layout. The
 * presenter contains no logic, and the fragment implements its empty view contract.
 */
package com.zaldavel.androidofflinelibrary.ui.mafatih.Tab7

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zaldavel.androidofflinelibrary.R
import com.zaldavel.androidofflinelibrary.ui.mafatih.BaseMafatihFragment
import com.zaldavel.androidofflinelibrary.ui.mafatih.Tab7.MafatihFragmentPresenter7.MafatihFragmentView7
import com.zaldavel.androidofflinelibrary.ui.mafatih.tree.TreeCreator
import com.zaldavel.androidofflinelibrary.ui.mafatih.tree.TreeViewHolder
import com.unnamed.b.atv.view.AndroidTreeView

class MafatihFragmentTab7 : BaseMafatihFragment<MafatihFragmentView7, MafatihFragmentPresenter7>(), MafatihFragmentView7 {

    companion object {
        @JvmStatic
        fun newInstance() = MafatihFragmentTab7()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // With attachToRoot false, the container only gives layout params and the framework
        // attaches the returned view.
        return inflater.inflate(R.layout.fragment_mafatih_fragment_tab7, container, false)
    }

    override fun createPresenter(): MafatihFragmentPresenter7 {
        return MafatihFragmentPresenter7()
    }

    override fun fillTree() {
        val root = TreeCreator.createTitle7Tree()

        val view = AndroidTreeView(activity, root)
        view.setDefaultAnimation(false)
        view.setDefaultContainerStyle(R.style.TreeNodeStyle2)
        view.setDefaultViewHolder(TreeViewHolder::class.java)
        view.setDefaultNodeClickListener(NodeClickListener())
        // Uses this.view because the local tree variable hides the fragment's view property. The
        // !! fails if the layout was never inflated, so onCreateView must have run first.
        this.view!!.findViewById<FrameLayout>(R.id.frame_layout).addView(view.view)
    }
}
