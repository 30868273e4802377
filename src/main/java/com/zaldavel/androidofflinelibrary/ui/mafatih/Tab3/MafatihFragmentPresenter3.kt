/*
 * Adds nothing to BasePresenter; its nested view contract extends Mosby's MvpView with no extra
 * methods.
 */
package com.zaldavel.androidofflinelibrary.ui.mafatih.Tab3

import com.hannesdorfmann.mosby.mvp.MvpView
import com.zaldavel.androidofflinelibrary.ui.base.BasePresenter

class MafatihFragmentPresenter3 : BasePresenter<MafatihFragmentPresenter3.MafatihFragmentView3>() {

    interface MafatihFragmentView3 : MvpView
}
