/*
 * Filters TabIndexAdapter's index entries, keeping those whose nav label contains the query.
 * performFiltering runs on the Filter's worker thread and builds the result list. publishResults
 * runs on the UI thread and passes that list to the adapter through setIndexes, then refreshes the
 * adapter. The adapter is held through a WeakReference, so this filter alone does not keep it
 * reachable.
 */
package com.zaldavel.androidofflinelibrary.ui.starter.tabbed.indexes;

import android.text.TextUtils;
import android.widget.Filter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class IndexFilter extends Filter {

    private WeakReference<TabIndexAdapter> adapter;

    /**
     * The full list captured at construction. Every query filters from this list, so typing a
     * longer query does not narrow an earlier result.
     */
    private ArrayList<IndexesInfo> indexesInfos;

    public IndexFilter(TabIndexAdapter adapter, ArrayList<IndexesInfo> indexesInfos) {
        this.adapter = new WeakReference<>(adapter);
        this.indexesInfos = indexesInfos;
    }

    private ArrayList<IndexesInfo> filterIndexes(CharSequence constraint) {
        ArrayList<IndexesInfo> filteredIndexes = new ArrayList<>();

        for (IndexesInfo indexInfo : indexesInfos) {
            // Entries with a null or empty label are skipped, so they never appear in a non-empty
            // search.
            if (!TextUtils.isEmpty(indexInfo.getNavPoint().getNavLabel())) {
                String title = indexInfo.getNavPoint().getNavLabel();

                // The match is an exact-case substring test. For example, the query "intro"
                // matches "introduction" but not "Intro".
                if (title.contains(constraint)) {
                    filteredIndexes.add(indexInfo);
                }
            }
        }

        return filteredIndexes;
    }

    @Override protected FilterResults performFiltering(CharSequence constraint) {

        if (adapter.get() != null && indexesInfos != null) {
            FilterResults result = new FilterResults();

            // A null or empty query returns the whole list. Its count then equals the adapter's
            // original size, which the adapter treats as the signal to restore the normal layout.
            if (constraint != null && constraint.length() != 0) {

                List<IndexesInfo> indexes = filterIndexes(constraint);

                result.values = indexes;
                result.count = indexes.size();

            } else {
                result.values = indexesInfos;
                result.count = indexesInfos.size();
            }

            return result;
        } else {
            // Returned when the adapter has been collected or no list was given, so there is
            // nothing to filter.
            return null;
        }
    }

    @Override protected void publishResults(CharSequence constraint, FilterResults results) {
        if (adapter.get() != null) {

            adapter.get().setIndexes((ArrayList<IndexesInfo>) results.values);
            adapter.get().notifyDataSetChanged();
        }
    }
}
