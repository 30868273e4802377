package com.zaldavel.androidofflinelibrary.ui.base;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * a base {@link io.reactivex.disposables.Disposable} to manage all subscriptions requested by our presenter
 * this class will remove all subscriptions after {@link #detachView(boolean retainInstance)}
 *
 */
public class BasePresenter<V extends MvpView> extends MvpBasePresenter<V> {

    /**
     * A disposed CompositeDisposable disposes anything added later right away. After the first
     * detachView, new subscriptions on this instance end at once.
     */
    private CompositeDisposable subscriptions = new CompositeDisposable();

    public void addSubscription(Disposable subscription) {
        this.subscriptions.add(subscription);
    }

    @Override/* remove all requested subscriptions for presenter */
    public void detachView(boolean retainInstance) {
        subscriptions.dispose();
        super.detachView(retainInstance);
    }

    /**
     * CompositeDisposable.remove also disposes the subscription it removes.
     */
    public void removeSubscription(Disposable subscription) {
        this.subscriptions.remove(subscription);
    }
}
