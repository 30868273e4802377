/*
 * ButterKnife binding for EpubSliderActivity. The constructor looks up the toolbar and view pager
 * by id and writes them into the target's package-private fields. unbind clears those fields and
 * the target, so the views are no longer referenced from here.
 */
package com.zaldavel.androidofflinelibrary.ui.epub.epubslider;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zaldavel.androidofflinelibrary.R;

public class EpubSliderActivity_ViewBinding<T extends EpubSliderActivity> implements Unbinder {
    protected T target;

    public EpubSliderActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.toolbar = finder.findRequiredViewAsType(source, R.id.epub_slider_toolbar,
                "field 'toolbar'", Toolbar.class);
        target.viewPager = finder.findRequiredViewAsType(source, R.id.epub_slider_view_pager,
                "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind is an error, because target is nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.viewPager = null;

        this.target = null;
    }
}
