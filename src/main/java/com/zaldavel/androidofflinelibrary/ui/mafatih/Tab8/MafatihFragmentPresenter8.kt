/*
 * Declares an empty presenter and view contract, adding nothing beyond what BasePresenter
 * provides.
 */
package com.zaldavel.androidofflinelibrary.ui.mafatih.Tab8

import com.hannesdorfmann.mosby.mvp.MvpView
import com.zaldavel.androidofflinelibrary.ui.base.BasePresenter

class MafatihFragmentPresenter8 : BasePresenter<MafatihFragmentPresenter8.MafatihFragmentView8>() {
    interface MafatihFragmentView8 : MvpView
}
