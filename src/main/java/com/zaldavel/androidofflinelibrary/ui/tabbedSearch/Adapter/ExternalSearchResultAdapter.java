/*
 * Shows search hits (book title plus matched text) in a RecyclerView and acts on a tapped hit. The
 * result list only grows, through addSearchResult. A tap first asks the listener to stop the
 * running search. An external search then opens EpubVerticalActivity with the hit, the word and
 * the search method as extras. An internal search dismisses the results and asks the reader
 * activity already held by EpubVerticalDelegate to highlight the hit.
 */
package com.zaldavel.androidofflinelibrary.ui.tabbedSearch.Adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldavel.androidofflinelibrary.R;
import com.zaldavel.androidofflinelibrary.search.models.SearchInfoHolder;
import com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.EpubVerticalActivity;
import com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.EpubVerticalDelegate;
import com.zaldavel.androidofflinelibrary.ui.tabbedSearch.Fragments.SearchInTextFragment;
import com.zaldavel.commonlibraries.constant.Config;
import com.zaldavel.commonlibraries.views.TextViewNormal;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

public class ExternalSearchResultAdapter extends RecyclerView.Adapter<ExternalSearchResultAdapter.ItemViewHolder> {

    /**
     * Decides what a tap does: open a new reader (external) or highlight in the current one
     * (internal).
     */
    private SearchInTextFragment.SearchMode searchMode;
    /**
     * Passed through unchanged as the EXTRA_SEARCH_MODE extra when an external hit is opened.
     */
    private Config.SearchMode searchMethod;
    private String mSearchWord = "";
    private ArrayList<SearchInfoHolder> searchInfoHolders;
    private SearchListener searchListener;

    public ExternalSearchResultAdapter(String searchWord,
                                       SearchListener searchListener,
                                       SearchInTextFragment.SearchMode searchMode,
                                       Config.SearchMode searchMethod) {
        mSearchWord = searchWord;
        searchInfoHolders = new ArrayList<>();
        this.searchListener = searchListener;
        this.searchMode = searchMode;
        this.searchMethod = searchMethod;
    }

    /**
     * Appends rather than replaces, so batches from successive calls accumulate. The whole list is
     * then redrawn through notifyDataSetChanged.
     */
    public void addSearchResult(ArrayList<SearchInfoHolder> searchResult) {
        searchInfoHolders.addAll(searchResult);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so changes made by a caller show up here without any change
     * notification.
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
        // The matched text is displayed exactly as the holder supplies it.
        holder.searchWord.setText(searchInfoHolders.get(position).getSpanna());
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.item_search_result, parent, false);
        return new ItemViewHolder(itemView);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        public TextViewNormal bookName, searchWord;

        public ItemViewHolder(View itemView) {
            super(itemView);
            bookName = itemView.findViewById(R.id.search_book_name);
            searchWord = itemView.findViewById(R.id.search_word);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Logger.d("sw: %s", mSearchWord);
            // Stopping first means no further results are added while the app moves to the chosen
            // hit.
            if (searchListener != null) {
                searchListener.stopSearch();
            }

            // The position is read at click time, so it matches the current list rather than the
            // position at bind time.
            int index = getAdapterPosition();

            if (searchMode == SearchInTextFragment.SearchMode.ExternalSearch) {
                Intent intent = new Intent(bookName.getContext(), EpubVerticalActivity.class);
                // The receiving activity reads these extras by the literal keys used here, so both
                // sides must agree on them.
                intent.putExtra("book_address", searchInfoHolders.get(index).getBookAddress());
                intent.putExtra("ext_search_info", searchInfoHolders.get(index));
                intent.putExtra("ext_search_word", mSearchWord);
                intent.putExtra("EXTRA_SEARCH_MODE", searchMethod);
                bookName.getContext().startActivity(intent);
            } else if (searchMode == SearchInTextFragment.SearchMode.InternalSearch) {
                searchListener.dismissSearchResult();
                // The internal mode relies on a reader activity already registered with the
                // delegate; no new screen is started.
                EpubVerticalActivity activity = EpubVerticalDelegate.get().getActivity();
                activity.highlightInternalSearchResult(mSearchWord, searchInfoHolders.get(index));
            }
        }
    }

    public interface SearchListener {
        void stopSearch();
        void dismissSearchResult();
    }
}
