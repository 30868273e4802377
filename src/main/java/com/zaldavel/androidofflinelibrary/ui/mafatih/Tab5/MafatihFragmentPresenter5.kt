/*
 * Declares an empty presenter and view contract, adding nothing beyond what BasePresenter
 * provides.
 */
package com.zaldavel.androidofflinelibrary.ui.mafatih.Tab5

import com.hannesdorfmann.mosby.mvp.MvpView
import com.zaldavel.androidofflinelibrary.ui.base.BasePresenter

class MafatihFragmentPresenter5 : BasePresenter<MafatihFragmentPresenter5.MafatihFragmentView5>() {
    interface MafatihFragmentView5 : MvpView
}
