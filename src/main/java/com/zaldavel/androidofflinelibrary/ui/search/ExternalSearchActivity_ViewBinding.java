/*
 * Fills the activity's three bound view fields by id and clears them again on unbind. Each lookup
 * is required, so a missing or wrongly typed view fails at bind time.
 */
package com.zaldavel.androidofflinelibrary.ui.search;

import android.widget.Button;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.zaldavel.androidofflinelibrary.R;

public class ExternalSearchActivity_ViewBinding<T extends ExternalSearchActivity> implements Unbinder {
    protected T activity;

    public ExternalSearchActivity_ViewBinding(T activity, Finder finder, Object source) {
        this.activity = activity;

        activity.ignoreDiacritics = finder.findRequiredViewAsType(source, R.id.ignore_diacritics, "field 'ignoreDiacritics'",
                CheckBox.class);
        activity.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        activity.searchButton = finder.findRequiredViewAsType(source, R.id.search_button, "field 'searchButton'", Button.class);
    }

    @Override
    public void unbind() {
        T activity = this.activity;
        // Unbind clears its own activity reference, so a second call finds it null and throws.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");

        activity.ignoreDiacritics = null;
        activity.recyclerView = null;
        activity.searchButton = null;

        this.activity = null;
    }
}
