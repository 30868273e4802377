/*
 * Fragment tab that lists tree bookmarks. It sets up the recycler view once its view exists, and
 * asks its presenter for bookmarks each time the tab becomes visible to the user. When the
 * presenter calls back, it wraps the received list in a fresh KTabTreeAdapter.
 */
package com.zaldavel.androidofflinelibrary.ui.starter.tabbed.treeFavourites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaldavel.androidofflinelibrary.R
import com.zaldavel.androidofflinelibrary.ui.base.BaseFragment
import com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.ui.layoutsmanager.VerticalSpaceItemDecoration
import com.zaldavel.data.database.models.TreeBookmark

class KTabTreeFavourites : BaseFragment<KTabTreePresenter.KTabTreView, KTabTreePresenter>(), KTabTreePresenter.KTabTreView {

    //Following methods are the life cycle of a Fragment
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_tree_bookmark, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fixed size, a vertical linear layout and standard_padding spacing between rows are set
        // once per created view, and every adapter set later reuses this setup.
        requireView().findViewById<RecyclerView>(R.id.recycler_view).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).setLayoutManager(LinearLayoutManager(context))
        requireView().findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(
                VerticalSpaceItemDecoration(resources.getDimensionPixelSize(R.dimen.standard_padding)))
    }

    override fun createPresenter(): KTabTreePresenter {
        return KTabTreePresenter()
    }

    //this method will be automatically called from presenter
    override fun onTreeBookmarkReceived(bookmarks: List<TreeBookmark>?) {
        // Each delivery builds a new adapter that replaces the previous one, so the list shows the
        // latest loaded result.
        val adapter = KTabTreeAdapter(bookmarks)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).setAdapter(adapter)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            presenter.getTreeBookmark()
        }
    }
}
