/*
 * Lists index entries in a RecyclerView, each row showing the entry's label and its book title,
 * and opens the book at the tapped entry. Search goes through a lazily created IndexFilter, which
 * swaps the shown list in through setIndexes. When the list swapped in has the original size, the
 * delegate is told so the host can restore its normal layout. A tap resolves the book's path
 * through FileManager and passes the entry's content, without its '#' anchor, to
 * BookHelper.openBook.
 */
package com.zaldavel.androidofflinelibrary.ui.starter.tabbed.indexes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldavel.androidofflinelibrary.R;
import com.zaldavel.androidofflinelibrary.ui.BookHelper;
import com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.Utils.FileManager;

import java.util.ArrayList;

public class TabIndexAdapter extends RecyclerView.Adapter<TabIndexAdapter.ItemViewHolder>
        implements Filterable {

    public interface IndexAdapterDelegate {
        void onShowOriginalList();
    }

    /**
     * Cuts everything from the first '#' onward, so "chapter1.xhtml#sec2" becomes
     * "chapter1.xhtml". Because the test is tagIndex > 0, a string that starts with '#' (index 0)
     * or has no '#' (index -1) comes back unchanged. The argument must not be null.
     */
    public static String getContentWithoutTag(String contentWithTag) {

        int tagIndex = contentWithTag.indexOf('#');

        if (tagIndex > 0) {
            return contentWithTag.substring(0, tagIndex);
        } else {
            return contentWithTag;
        }
    }

    private IndexFilter indexFilter;

    private ArrayList<IndexesInfo> indexesInfos;

    /**
     * Size of the list at construction. setIndexes compares against it to tell whether the full,
     * unfiltered list is being shown again.
     */
    private final int originalListSize;

    private IndexAdapterDelegate delegate;

    public TabIndexAdapter(ArrayList<IndexesInfo> indexesInfos, IndexAdapterDelegate delegate) {
        this.indexesInfos = indexesInfos;

        this.originalListSize = indexesInfos.size();

        this.delegate = delegate;
    }

    @Override public Filter getFilter() {
        // Created once, on first use. The filter keeps the list this adapter holds at that moment
        // as its source for every later query.
        if (indexFilter == null) {
            indexFilter = new IndexFilter(this, indexesInfos);
        }

        return indexFilter;
    }

    @Override public int getItemCount() {
        return indexesInfos.size();
    }

    public void setIndexes(ArrayList<IndexesInfo> items) {
        this.indexesInfos = items;

        // The comparison is by size only. If a query matches all 12 entries of a 12-entry list,
        // the delegate is told the original list is back, exactly as for an empty query.
        if (originalListSize == items.size()) {
            if (delegate != null) {
                delegate.onShowOriginalList();
            }
        }
    }

    @Override public void onBindViewHolder(ItemViewHolder holder, int position) {

        holder.indexTitle.setText(indexesInfos.get(position).getNavPoint().getNavLabel());

        holder.indexBookName.setText(indexesInfos.get(position).getBookTitle());
    }

    @Override public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index, parent, false);

        return new ItemViewHolder(itemView);
    }

    /**
     * This is a non-static inner class, so a tap reads the adapter's current list, which may be a
     * filtered one.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView indexTitle;

        public TextView indexBookName;

        public ItemViewHolder(View itemView) {
            super(itemView);

            indexTitle = itemView.findViewById(R.id.index_title);
            indexBookName = itemView.findViewById(R.id.index_book_name);

            itemView.setOnClickListener(this);
        }

        @Override public void onClick(View view) {
            FileManager fm = new FileManager(indexTitle.getContext());
            // The entry is looked up by the holder's current adapter position, so it follows the
            // list shown at tap time.
            String path = fm.getBookAddress(indexesInfos.get(getAdapterPosition()).getBookPath());

            BookHelper.openBook(indexTitle.getContext(), path,
                    getContentWithoutTag(indexesInfos.get(getAdapterPosition()).getNavPoint().getContent()));
        }
    }
}
