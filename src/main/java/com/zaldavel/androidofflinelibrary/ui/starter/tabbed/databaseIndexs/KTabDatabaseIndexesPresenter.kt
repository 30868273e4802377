/*
 * Loads the database sections from the repository singleton on an IO thread and hands them to the
 * attached view on the main thread. The view has to call getDbSections itself.
 */
package com.zaldavel.androidofflinelibrary.ui.starter.tabbed.databaseIndexs

import com.hannesdorfmann.mosby.mvp.MvpView
import com.zaldavel.androidofflinelibrary.ui.base.BasePresenter
import com.zaldavel.data.database.DataRepositoryImpl
import com.zaldavel.data.database.models.DBSection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class KTabDatabaseIndexesPresenter : BasePresenter<KTabDatabaseIndexesPresenter.KTabDBIndexView>() {

    fun getDbSections() {
        DataRepositoryImpl.getInstance().dbSections
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    // When no view is attached, the safe call drops the result.
                    view?.onSectionReceived(it)
                })
    }

    interface KTabDBIndexView : MvpView {

        fun onSectionReceived(sections: List<DBSection>?)
    }

}
