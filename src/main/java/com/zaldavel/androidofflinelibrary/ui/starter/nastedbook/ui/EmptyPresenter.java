/*
 * Presenter and view contract with no behaviour, used only to satisfy the MVP base activity's type
 * parameters.
 */
package com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.ui;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.zaldavel.androidofflinelibrary.ui.base.BasePresenter;

public class EmptyPresenter extends BasePresenter<EmptyPresenter.EmptyView> {
    public interface EmptyView extends MvpView {
    }
}
