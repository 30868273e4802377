/*
 * Declares an empty presenter and view contract, adding nothing beyond what BasePresenter
 * provides.
 */
package com.zaldavel.androidofflinelibrary.ui.mafatih.Tab7

import com.hannesdorfmann.mosby.mvp.MvpView
import com.zaldavel.androidofflinelibrary.ui.base.BasePresenter

class MafatihFragmentPresenter7 : BasePresenter<MafatihFragmentPresenter7.MafatihFragmentView7>() {
    interface MafatihFragmentView7 : MvpView
}
