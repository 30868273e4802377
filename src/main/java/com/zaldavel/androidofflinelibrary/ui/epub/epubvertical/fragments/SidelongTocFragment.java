/*
 * Shows a book's table of contents as a list that a search field filters as the user types.
 * onViewCreated first sets up the search field, then reads the contents from the shared book
 * holder. A missing or empty table shows a no-contents text. Otherwise the presenter computes
 * chapter indices and calls back fillRecycler, which builds the adapter. The click listener is
 * kept in a field and forwarded to the adapter whenever one exists.
 */
package com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zaldavel.androidofflinelibrary.ui.base.BaseFragment;
import com.zaldavel.androidofflinelibrary.ui.epub.epubslider.holders.BookHolder;
import com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.adapters.SidelongTocAdapter;
import com.zaldavel.commonlibraries.views.TextViewBold;
import com.zaldavel.fineepublib.epubviewer.epub.TableOfContents;

import java.util.ArrayList;

import org.masaha.mafatih_a.R;

public class SidelongTocFragment extends BaseFragment<SidelongTocPresenter.View, SidelongTocPresenter> implements SidelongTocPresenter.View {

    private SidelongTocAdapter.TocClickListener tocClickListener;
    private SidelongTocAdapter adapter;
    @BindView(com.zaldavel.androidofflinelibrary.R.id.search)
    SearchView searchView;

    @BindView(R.id.no_toc_text)
    TextViewBold noToc;

    @BindView(R.id.sidelong_toc_recycler)
    RecyclerView recyclerView;

    @Override
    public void fillRecycler(ArrayList<Integer> pageNumbers) {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The list items are the nav points of the table of contents held by the shared book
        // holder.
        adapter = new SidelongTocAdapter(BookHolder.getInstance().getJsBook().getTableOfContents().getNavPoints());
        // Hands the stored listener to the new adapter, since any earlier set call had no adapter
        // to reach.
        setTocClickListener(tocClickListener);
        recyclerView.setAdapter(adapter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(com.zaldavel.androidofflinelibrary.R.layout.fragment_sidelong_toc, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        tocClickListener = null;
        if (adapter != null) adapter.setTocClickListener(null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // setIconified(false) expands the search field, and clearFocus then drops focus so the
        // field opens without taking input.
        searchView.setIconified(false);
        searchView.clearFocus();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {

                // Returning false leaves the submit to the SearchView's default handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filtering only happens once fillRecycler has created the adapter; text typed
                // before that is not applied later.
                String searchQuery = newText.toLowerCase();
                if (adapter != null) {
                    adapter.getFilter().filter(searchQuery);
                }
                return true;
            }
        });
        // Any exception while reading the book or computing chapter indices is caught and logged,
        // and the list stays unfilled.
        try {
            TableOfContents tocList = BookHolder.getInstance().getJsBook().getTableOfContents();
            if (tocList == null || tocList.size() == 0)
                noToc.setVisibility(View.VISIBLE);
            else fragmentPresenter.computeChaptersPages(tocList.getNavPoints(), BookHolder.getInstance().getJsBook().getSpine());
        } catch (Exception e) {
            Log.e("Mafatih", e.getMessage());
        }
    }

    public void setTocClickListener(SidelongTocAdapter.TocClickListener tocClickListener) {
        this.tocClickListener = tocClickListener;
        if (adapter != null) adapter.setTocClickListener(tocClickListener);
    }

    @Override
    public SidelongTocPresenter createPresenter() {
        return new SidelongTocPresenter();
    }
}
