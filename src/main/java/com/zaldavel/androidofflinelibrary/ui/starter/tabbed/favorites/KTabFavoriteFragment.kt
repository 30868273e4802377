/*
 * Shows the user's bookmarks as a list tab and reloads them when the fragment resumes or the tab
 * becomes visible. The loading flag stops onResume and setUserVisibleHint from starting a second
 * request while one is pending. onBookmarkReceived clears that flag and installs a new
 * FavouriteAdapter on the RecyclerView that onViewCreated configured.
 */
package com.zaldavel.androidofflinelibrary.ui.starter.tabbed.favorites

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaldavel.androidofflinelibrary.R
import com.zaldavel.androidofflinelibrary.ui.base.BaseFragment
import com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.ui.layoutsmanager.VerticalSpaceItemDecoration
import com.zaldavel.data.database.models.Bookmark
import kotlinx.android.synthetic.main.fragment_favorite_tab.*

class KTabFavoriteFragment : BaseFragment<KTabFavoritePresenter.KTabFavoriteView, KTabFavoritePresenter>(), KTabFavoritePresenter.KTabFavoriteView {

    private var loading: Boolean = false
    private var waitingDialog: ProgressDialog? = null

    // Creates the dialog lazily on first use and reuses it afterwards; both the title and the
    // message use the be_patient string.
    private fun showProgressDialog(show: Boolean) {
        if (waitingDialog == null) {
            waitingDialog = ProgressDialog(context)
            waitingDialog?.setTitle(R.string.be_patient)
            waitingDialog?.setMessage(resources.getString(R.string.be_patient))
        }

        if (show) {
            waitingDialog?.show()
        } else {
            waitingDialog?.dismiss()
        }
    }

    override fun onBookmarkReceived(bookmarks: List<Bookmark>?) {
        // Hides the waiting dialog and clears loading, so the next resume or visibility change
        // fetches again.
        showProgressDialog(false)
        loading = false
        val favouriteAdapter = FavouriteAdapter(bookmarks)
        recycler_view.adapter = favouriteAdapter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater
            .inflate(R.layout.fragment_favorite_tab, container, false)

    // Shares the loading guard with setUserVisibleHint, so a resume and a visibility change that
    // arrive together start only one fetch.
    override fun onResume() {
        super.onResume()
        if (!loading) {
            loading = true
            presenter.getFavoriteList()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recycler_view.setHasFixedSize(true)
        recycler_view.layoutManager = LinearLayoutManager(context)
        recycler_view.addItemDecoration(VerticalSpaceItemDecoration(resources.getDimensionPixelSize(R.dimen.standard_padding)))
    }

    // Acts only when the tab becomes visible and no load is pending; hiding the tab changes
    // nothing.
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (isVisibleToUser) {
            if (!loading) {
                loading = true
                presenter.getFavoriteList()
            }
        }

    }

    override fun createPresenter(): KTabFavoritePresenter {
        return KTabFavoritePresenter()
    }

}
