/*
 * Binds the fragment's treeRoot field to the tree_root FrameLayout and clears it again on unbind.
 * The constructor uses findRequiredViewAsType, which requires that view to be present as a
 * FrameLayout. unbind works once and throws IllegalStateException if called a second time.
 */
package com.zaldavel.androidofflinelibrary.ui.starter.tabbed.indexes;

import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zaldavel.androidofflinelibrary.R;

public class TabIndexFragment_ViewBinding<T extends TabIndexFragment> implements Unbinder {
    protected T target;

    public TabIndexFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.treeRoot = finder.findRequiredViewAsType(source, R.id.tree_root, "field 'treeRoot'", FrameLayout.class);
    }

    @Override public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.treeRoot = null;

        this.target = null;
    }
}
