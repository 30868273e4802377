/*
 * Shows a static tree in a fragment. onCreateView inflates an empty layout, and fillTree then
 * takes the nodes from TreeCreator.createTitle2Tree, sets up an AndroidTreeView around them and
 * adds its view to the frame. Clicks on nodes reach the nodeClickListener inherited from the base
 * fragment.
 */
package com.zaldavel.androidofflinelibrary.ui.mafatih.Tab2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.zaldavel.androidofflinelibrary.R
import com.zaldavel.androidofflinelibrary.ui.mafatih.BaseMafatihFragment
import com.zaldavel.androidofflinelibrary.ui.mafatih.tree.TreeCreator
import com.zaldavel.androidofflinelibrary.ui.mafatih.tree.TreeViewHolder
import com.unnamed.b.atv.view.AndroidTreeView

/**
 * A simple [Fragment] subclass.
 * Use the [MafatihFragmentTab2.newInstance] factory method to
 * create an instance of this fragment.
 */
class MafatihFragmentTab2
    : BaseMafatihFragment<MafatihFragmentPresenter2.MafatihFragmentView2,
        MafatihFragmentPresenter2>(),
        MafatihFragmentPresenter2.MafatihFragmentView2 {

    // No arguments Bundle is set; @JvmStatic exposes newInstance to Java as a static method.
    companion object {
        @JvmStatic
        fun newInstance() = MafatihFragmentTab2()
    }

    // Passing false for attachToRoot leaves attaching to the fragment manager; container is used
    // only for layout parameters.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_mafatih_fragment_tab2, container, false)
    }

    override fun createPresenter(): MafatihFragmentPresenter2 {
        return MafatihFragmentPresenter2()
    }

    public override fun fillTree() {
        val rootNode = TreeCreator.createTitle2Tree()
        val treeView = AndroidTreeView(activity, rootNode)
        treeView.setDefaultAnimation(false)
        treeView.setDefaultContainerStyle(R.style.TreeNodeStyle2)
        treeView.setDefaultViewHolder(TreeViewHolder::class.java)
        treeView.setDefaultNodeClickListener(nodeClickListener)

        // view!! throws if the fragment has no view yet or it was destroyed. Each call appends one
        // more tree to the frame through addView.
        view!!
                .findViewById<FrameLayout>(R.id.frame_layout)
                .addView(treeView.view)
    }
}
