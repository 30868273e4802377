/*
 * Shows search hits as a list of rows, each with a book title and a styled snippet, and acts on a
 * tapped row. The owning dialog builds one adapter per search and appends batches through
 * addSearchResult as they arrive, so the list only grows. A tap first asks the listener to stop
 * the running search. It then either opens the hit's book in a new reader screen or, for an
 * in-book search, closes the dialog and asks the open reader to highlight the hit.
 */
package com.zaldavel.androidofflinelibrary.ui.search.adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldavel.androidofflinelibrary.R;
import com.zaldavel.androidofflinelibrary.search.models.SearchInfoHolder;
import com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.EpubVerticalActivity;
import com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.EpubVerticalDelegate;
import com.zaldavel.androidofflinelibrary.ui.search.dialogs.SearchResultDialog;
import com.zaldavel.commonlibraries.constant.Config;
import com.zaldavel.commonlibraries.views.TextViewNormal;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ItemViewHolder> {
    private String mSearchWord = "";
    private ArrayList<SearchInfoHolder> searchInfoHolders;
    private SearchListener searchListener;
    /**
     * Chooses what a tap does: ExternalSearch opens a reader screen, and InternalSearch highlights
     * in the reader that is already open.
     */
    private SearchResultDialog.SearchMode searchMode;
    /**
     * Passed on unchanged to the reader as EXTRA_SEARCH_MODE; it is fixed when the adapter is
     * built, so later checkbox changes do not reach this adapter.
     */
    private Config.SearchMode searchMethod;

    public SearchResultAdapter(final String searchWord, final SearchListener searchListener,
                               final SearchResultDialog.SearchMode searchMode, final Config.SearchMode searchMethod) {
        mSearchWord = searchWord;
        searchInfoHolders = new ArrayList<>();
        this.searchListener = searchListener;
        this.searchMode = searchMode;
        this.searchMethod = searchMethod;
    }

    /**
     * Appends without removing duplicates, then redraws the whole list, because
     * notifyDataSetChanged carries no item ranges.
     */
    public void addSearchResult(ArrayList<SearchInfoHolder> searchResult) {
        searchInfoHolders.addAll(searchResult);
        notifyDataSetChanged();
    }

    /**
     * Returns the backing list itself, not a copy, so hits appended later also appear in it.
     */
    public ArrayList<SearchInfoHolder> getAllSearchResult() {
        return searchInfoHolders;
    }

    @Override
    public int getItemCount() {
        return searchInfoHolders.size();
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bookName.setText(searchInfoHolders.get(position).getBookTitle());
        holder.searchWord.setText(searchInfoHolders.get(position).getSpanna());
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_result, parent, false);
        return new ItemViewHolder(view);
    }

    public interface SearchListener {
        void dismissSearchResult();

        void stopSearch();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextViewNormal bookName;
        public TextViewNormal searchWord;

        public ItemViewHolder(View itemView) {
            super(itemView);
            bookName = itemView.findViewById(R.id.search_book_name);
            searchWord = itemView.findViewById(R.id.search_word);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Logger.d("sw: %s", mSearchWord);
            if (searchListener != null) searchListener.stopSearch();
            // The position is read at tap time, so it matches the row as it is currently bound.
            int pos = getAdapterPosition();
            // Both branches send the adapter's own search word, not what is currently typed in the
            // dialog's query box.
            if (searchMode == SearchResultDialog.SearchMode.ExternalSearch) {
                Intent intent = new Intent(bookName.getContext(), EpubVerticalActivity.class);
                intent.putExtra("book_address", searchInfoHolders.get(pos).getBookAddress());
                intent.putExtra("ext_search_info", searchInfoHolders.get(pos));
                intent.putExtra("ext_search_word", mSearchWord);
                intent.putExtra("EXTRA_SEARCH_MODE", searchMethod);
                bookName.getContext().startActivity(intent);
            } else if (searchMode == SearchResultDialog.SearchMode.InternalSearch) {
                // Dismissing before the highlight call leaves the reader behind the dialog in
                // view.
                searchListener.dismissSearchResult();
                EpubVerticalDelegate.get().getActivity()
                        .highlightInternalSearchResult(mSearchWord, searchInfoHolders.get(pos));
            }
        }
    }
}
