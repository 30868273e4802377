/*
 * Presenter with no methods, bound to a nested view interface that declares nothing beyond
 * MvpView.
 */
package com.zaldavel.androidofflinelibrary.ui.mafatih.Tab0

import com.hannesdorfmann.mosby.mvp.MvpView
import com.zaldavel.androidofflinelibrary.ui.base.BasePresenter

class MafatihFragmentPresenter0 : BasePresenter<MafatihFragmentPresenter0.MafatihFragmentView0>() {
    interface MafatihFragmentView0 : MvpView
}
