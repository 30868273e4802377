/*
 * Base for the app's Mosby MVP activities. It holds a CompositeDisposable that subclasses fill
 * through addDisposable between onCreate and onDestroy, and it binds ButterKnife views whenever a
 * layout is set. It also drops cached search results under memory pressure and can switch the
 * status bar icon colour. Subclasses must call super.onCreate before adding disposables, because
 * the composite is created there.
 */
package com.zaldavel.androidofflinelibrary.ui.base;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;

import butterknife.ButterKnife;

import com.hannesdorfmann.mosby.mvp.MvpActivity;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.zaldavel.androidofflinelibrary.ui.search.holders.SearchResultHolder;
import com.zaldavel.androidofflinelibrary.util.LanguageUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseActivity<V extends MvpView, P extends MvpPresenter<V>>
        extends MvpActivity<V, P> {

    private Disposable themeSubscription = null;
    private boolean firstThemeChange = true;
    CompositeDisposable disposables;

    public BaseActivity() {
        // Runs in the constructor, before onCreate and before any layout is set.
        LanguageUtil.updateConfig(this);

    }

    /**
     * Precondition: onCreate has run, since disposables is null until then. After onDestroy the
     * composite is disposed, and an RxJava CompositeDisposable disposes anything added to it at
     * once.
     */
    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Dark status bar icons on a light status bar, or the default light ones.
     */
    protected void changeStatusBarIcon(boolean lightStatusBar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            if (lightStatusBar) {
                // setSystemUiVisibility replaces the whole flag set, so either branch also clears
                // any other system UI flags. Below API 23 nothing changes.
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                decor.setSystemUiVisibility(0);
            }
        }
    }

    protected void cancelThemeSubscription() {
        if (themeSubscription != null && !themeSubscription.isDisposed())
            themeSubscription.dispose();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created fresh in each onCreate, so a re-created activity starts with an empty set.
        disposables = new CompositeDisposable();
        cancelThemeSubscription();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the subscriptions added through addDisposable, which would otherwise outlive the
        // activity. Not at onStop: onStart would not start them again.
        disposables.dispose();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (disposables != null && disposables.isDisposed()) {
            disposables.dispose();
            disposables = null;
        }
    }

    @Override
    public void onTrimMemory(int level) {
        // Other levels, such as the background or UI-hidden ones, leave the cache alone.
        switch (level) {

            // The platform's TRIM_MEMORY_RUNNING levels, sent while the app is still running.
            // Cached search results are dropped at each of them.
            case TRIM_MEMORY_RUNNING_MODERATE:
            case TRIM_MEMORY_RUNNING_LOW:
            case TRIM_MEMORY_RUNNING_CRITICAL:
                SearchResultHolder.getInstance().clearSearchResult();
                break;
        }
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // Must follow super.setContentView because subclasses' @BindView fields are looked up in
        // the layout just inflated. Binding earlier would find no views.
        ButterKnife.bind(this);
    }
}
