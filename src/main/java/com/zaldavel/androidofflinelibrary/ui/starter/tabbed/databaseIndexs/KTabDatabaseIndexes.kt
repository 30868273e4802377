/*
 * Shows the stored database sections as a vertical list tab. Once the view exists, onViewCreated
 * sets up the RecyclerView and then asks the presenter for the sections. The presenter answers on
 * the main thread through onSectionReceived, which wraps the list in a fresh adapter. The
 * RecyclerView is configured before that request is made, because the callback only assigns the
 * adapter.
 */
package com.zaldavel.androidofflinelibrary.ui.starter.tabbed.databaseIndexs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaldavel.androidofflinelibrary.R
import com.zaldavel.androidofflinelibrary.ui.base.BaseFragment
import com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.ui.layoutsmanager.VerticalSpaceItemDecoration
import com.zaldavel.data.database.models.DBSection
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.fragment_db_index.*

class KTabDatabaseIndexes : BaseFragment<KTabDatabaseIndexesPresenter.KTabDBIndexView, KTabDatabaseIndexesPresenter>(), KTabDatabaseIndexesPresenter.KTabDBIndexView {


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater
            .inflate(R.layout.fragment_db_index, container, false)


    override fun createPresenter(): KTabDatabaseIndexesPresenter = KTabDatabaseIndexesPresenter()

    override fun onSectionReceived(sections: List<DBSection>?) {
        // A null list is not accepted: the !! throws before any adapter is set. An empty list
        // yields an empty adapter.
        Logger.d("sections: ${sections!!.size}")
        val kTabDatabaseIndexesAdapter = KTabDatabaseIndexesAdapter(sections)
        recycler_view.adapter = kTabDatabaseIndexesAdapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recycler_view.setHasFixedSize(true)
        recycler_view.layoutManager = LinearLayoutManager(context)
        // The gap between rows is the standard_padding dimension, converted to pixels.
        recycler_view.addItemDecoration(VerticalSpaceItemDecoration(resources.getDimensionPixelSize(R.dimen.standard_padding)))
        presenter.getDbSections()
    }

}
