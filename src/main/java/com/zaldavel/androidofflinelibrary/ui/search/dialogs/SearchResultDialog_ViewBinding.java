/*
 * Connects a SearchResultDialog's annotated fields to views in a layout and routes the cancel
 * button to cancelSearch, then undoes all of it on unbind. The constructor looks up each view by
 * id and stores it directly in the target's fields. unbind nulls those fields, detaches the click
 * listener and drops the target, so a second unbind fails.
 */
package com.zaldavel.androidofflinelibrary.ui.search.dialogs;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.github.ybq.android.spinkit.SpinKitView;
import com.zaldavel.androidofflinelibrary.R;
import com.zaldavel.commonlibraries.views.TextViewNormal;

public class SearchResultDialog_ViewBinding<T extends SearchResultDialog> implements Unbinder {
    protected T target;
    /**
     * The cancel button, kept so unbind can remove its click listener.
     */
    private View view2131230875;

    public SearchResultDialog_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // Each required lookup fails, naming the field in its description string, if the id is
        // missing from the layout or has another type.
        target.searchProgress = finder.findRequiredViewAsType(source, R.id.search_progress, "field 'searchProgress'", SpinKitView.class);
        target.searchView = finder.findRequiredViewAsType(source, org.masaha.mafatih_a.R.id.search_view, "field 'searchView'", SearchView.class);
        target.ignoreDiacriticsLayer = finder.findRequiredView(source, R.id.ignore_diacritics_layer, "field 'ignoreDiacriticsLayer'");
        target.ignoreDiacriticsCB = finder.findRequiredViewAsType(source, R.id.ignore_diacritics, "field 'ignoreDiacriticsCB'", CheckBox.class);
        target.searchCount = finder.findRequiredViewAsType(source, R.id.result_count, "field 'searchCount'", TextViewNormal.class);
        target.bookName = finder.findRequiredViewAsType(source, R.id.book_name, "field 'bookName'", TextViewNormal.class);
        target.recyclerView = finder.findRequiredViewAsType(source, R.id.search_result_recycler, "field 'recyclerView'", RecyclerView.class);

        view2131230875 = finder.findRequiredView(source, R.id.cancel_search, "method 'cancelSearch'");
        // The debouncing listener ignores clicks that arrive before the main thread handles its
        // next message, so a fast double tap calls cancelSearch once.
        view2131230875.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.cancelSearch();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling these fields lets the dialog outlive its views without keeping them reachable.
        target.searchProgress = null;
        target.searchView = null;
        target.ignoreDiacriticsLayer = null;
        target.ignoreDiacriticsCB = null;
        target.searchCount = null;
        target.bookName = null;
        target.recyclerView = null;

        view2131230875.setOnClickListener(null);
        view2131230875 = null;

        this.target = null;
    }
}
