/*
 * Presenter for TabbedActivity with no behaviour of its own; TabbedView adds no methods to
 * MvpView, so the activity needs nothing extra to act as the view.
 */
package com.zaldavel.androidofflinelibrary.ui.starter.tabbed;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.zaldavel.androidofflinelibrary.ui.base.BasePresenter;

public class TabbedPresenter extends BasePresenter<TabbedPresenter.TabbedView> {

	public TabbedPresenter() {
	}

	public interface TabbedView extends MvpView {

	}
}
