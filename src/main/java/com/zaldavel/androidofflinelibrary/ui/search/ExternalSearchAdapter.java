/*
 * Shows each SearchItemHolder as a row with book name, author and a checkbox. The selected flag
 * lives in the holders rather than in the views, so recycled rows are rebound from it. Tapping
 * either the row or its checkbox flips that flag. Select or deselect all sets it on every holder.
 * getSelectedBookAddress reads the flags back as book paths.
 */
package com.zaldavel.androidofflinelibrary.ui.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldavel.androidofflinelibrary.R;

import java.util.ArrayList;
import java.util.Iterator;

public class ExternalSearchAdapter extends RecyclerView.Adapter<ExternalSearchAdapter.ViewHolder> {

    /**
     * Holds the very list passed to the constructor, not a copy, so selection changes write into
     * those holders.
     */
    private ArrayList<SearchItemHolder> items;

    public ExternalSearchAdapter(ArrayList<SearchItemHolder> catBooks) {
        items = catBooks;
    }

    /**
     * Sets the flag on every holder, then redraws the whole list because any row may have changed.
     */
    private void changeBookSelectivity(boolean selectivity) {
        Iterator<SearchItemHolder> iterator = items.iterator();

        while (iterator.hasNext()) {
            iterator.next().selected = selectivity;
        }

        notifyDataSetChanged();
    }

    public void deselectAllBook() {
        changeBookSelectivity(false);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns the paths in list order, or an empty list when nothing is selected; the activity
     * treats an empty list as a warning.
     */
    public ArrayList<String> getSelectedBookAddress() {
        ArrayList<String> result = new ArrayList<>();

        Iterator<SearchItemHolder> iterator = items.iterator();
        SearchItemHolder tmp;

        while (iterator.hasNext()) {
            tmp = iterator.next();
            if (tmp.selected) {
                result.add(tmp.book.getBookPath());
            }
        }

        return result;
    }

    public void selectAllBook() {
        changeBookSelectivity(true);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bookName.setText(items.get(position).book.getBookName());
        holder.authorName.setText(items.get(position).book.getBookAuthor());
        holder.selected.setChecked(items.get(position).selected);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_book_selector, parent, false);

        return new ViewHolder(itemView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView bookName;
        public TextView authorName;
        public CheckBox selected;

        public ViewHolder(View itemView) {
            super(itemView);
            bookName = itemView.findViewById(R.id.book_name);
            authorName = itemView.findViewById(R.id.author_name);
            selected = itemView.findViewById(R.id.book_checkbox);
            // The row and the checkbox share this listener, so tapping either one toggles the same
            // flag.
            itemView.setOnClickListener(this);
            selected.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The flag is flipped in the model and the row is rebound, so the checkbox always
            // shows the model state.
            int position = getAdapterPosition();
            items.get(position).selected = !items.get(position).selected;
            notifyItemChanged(position);
        }
    }
}
