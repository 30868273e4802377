/*
 * Presenter for the search fragment: getResult calls the view's getResults only while a view is
 * attached, otherwise doing nothing.
 */
package com.zaldavel.androidofflinelibrary.ui.tabbedSearch.Fragments

import com.hannesdorfmann.mosby.mvp.MvpView
import com.zaldavel.androidofflinelibrary.ui.base.BasePresenter

class SearchInTextPresenter : BasePresenter<SearchInTextPresenter.View?>() {

    fun getResult() {
        if (isViewAttached)
            view!!.getResults()
    }

    interface View : MvpView {
        fun getResults()
    }

}
