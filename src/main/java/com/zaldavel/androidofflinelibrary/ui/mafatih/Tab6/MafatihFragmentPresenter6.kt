/*
 * Declares an empty presenter and view contract, adding nothing beyond what BasePresenter
 * provides.
 */
package com.zaldavel.androidofflinelibrary.ui.mafatih.Tab6

import com.hannesdorfmann.mosby.mvp.MvpView
import com.zaldavel.androidofflinelibrary.ui.base.BasePresenter

class MafatihFragmentPresenter6 : BasePresenter<MafatihFragmentPresenter6.MafatihFragmentView6>() {
    interface MafatihFragmentView6 : MvpView
}
