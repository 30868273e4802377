/*
 * Adds no logic to BasePresenter; its nested view interface extends Mosby's MvpView and declares
 * no methods.
 */
package com.zaldavel.androidofflinelibrary.ui.mafatih.Tab1

import com.hannesdorfmann.mosby.mvp.MvpView
import com.zaldavel.androidofflinelibrary.ui.base.BasePresenter

class MafatihFragmentPresenter1 : BasePresenter<MafatihFragmentPresenter1.MafatihFragmentView1>() {

    interface MafatihFragmentView1 : MvpView
}
