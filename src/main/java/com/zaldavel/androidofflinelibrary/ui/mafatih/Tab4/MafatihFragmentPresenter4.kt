/*
 * No logic beyond BasePresenter; the nested view interface extends Mosby's MvpView and declares no
 * methods.
 */
package com.zaldavel.androidofflinelibrary.ui.mafatih.Tab4

import com.hannesdorfmann.mosby.mvp.MvpView
import com.zaldavel.androidofflinelibrary.ui.base.BasePresenter

class MafatihFragmentPresenter4 : BasePresenter<MafatihFragmentPresenter4.MafatihFragmentView4>() {

    interface MafatihFragmentView4 : MvpView
}
