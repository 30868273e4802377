/*
 * Holds no logic beyond BasePresenter; the nested view interface only extends Mosby's MvpView,
 * adding no methods.
 */
package com.zaldavel.androidofflinelibrary.ui.mafatih.Tab2

import com.hannesdorfmann.mosby.mvp.MvpView
import com.zaldavel.androidofflinelibrary.ui.base.BasePresenter

class MafatihFragmentPresenter2 : BasePresenter<MafatihFragmentPresenter2.MafatihFragmentView2>() {

    interface MafatihFragmentView2 : MvpView
}
