/*
 * Butter Knife binding for EpubSidelongActivity: the constructor finds the tab strip, pager and
 * toolbar by id in the source and assigns them to the activity's fields, throwing when a view is
 * absent or of another type; unbind clears them.
 */
package com.zaldavel.androidofflinelibrary.ui.epub.epubvertical;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.google.android.material.tabs.TabLayout;
import com.zaldavel.androidofflinelibrary.R;

public class EpubSidelongActivity_ViewBinding<T extends EpubSidelongActivity> implements Unbinder {
    protected T target;

    public EpubSidelongActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.tabLayout = finder.findRequiredViewAsType(source, R.id.epub_sidelong_tabs, "field 'tabLayout'", TabLayout.class);
        target.viewPager = finder.findRequiredViewAsType(source, R.id.epub_sidelong_viewpager, "field 'viewPager'", ViewPager.class);
        target.toolbar = finder.findRequiredViewAsType(source, R.id.epub_sidelong_toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first call clears target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tabLayout = null;
        target.viewPager = null;
        target.toolbar = null;

        this.target = null;
    }
}
