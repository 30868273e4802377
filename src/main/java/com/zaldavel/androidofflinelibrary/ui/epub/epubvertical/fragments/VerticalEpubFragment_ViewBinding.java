/*
 * Connects the fragment's progress bar and root layout fields to views found by id in a given
 * source, and clears them again. The constructor fills both fields through the finder, which
 * requires each view to be present and of the stated type. unbind nulls the fields and the stored
 * target.
 */
package com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.fragments;

import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zaldavel.androidofflinelibrary.R;

public class VerticalEpubFragment_ViewBinding<T extends VerticalEpubFragment>
        implements Unbinder {

    protected T target;

    public VerticalEpubFragment_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.loadProgressBar = finder.findRequiredViewAsType(source, R.id.load_progress_bar_vertical,
                "field 'loadProgressBar'", ProgressBar.class);
        target.rootLayout = finder.findRequiredViewAsType(source, R.id.vertical_epub_root,
                "field 'rootLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.loadProgressBar = null;
        target.rootLayout = null;

        this.target = null;
    }
}
