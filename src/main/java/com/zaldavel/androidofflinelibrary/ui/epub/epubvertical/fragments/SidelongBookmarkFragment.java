/*
 * Shows one book's bookmarks in a vertical list, or a no-bookmark text when there are none.
 * newInstance stores the book path in the arguments. onViewCreated reads the path back and asks
 * the presenter for the bookmarks, and the presenter answers through fillView. A click listener
 * can be set before or after the adapter exists: it is kept in a field and handed to the adapter
 * whenever there is one.
 */
package com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zaldavel.androidofflinelibrary.R;
import com.zaldavel.androidofflinelibrary.ui.base.BaseFragment;
import com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.adapters.SidelongBookmarkAdapter;
import com.zaldavel.commonlibraries.views.TextViewBold;
import com.zaldavel.data.database.models.Bookmark;

import java.util.List;

public class SidelongBookmarkFragment extends BaseFragment<SidelongBookmarkPresenter.View, SidelongBookmarkPresenter> implements SidelongBookmarkPresenter.View {

    private String bookPath;
    /**
     * Holds a listener set before fillView has built the adapter, so it can be handed over once
     * the adapter exists.
     */
    private SidelongBookmarkAdapter.BookmarkClickListener bookmarkClickListener;
    private SidelongBookmarkAdapter adapter;
    @BindView(R.id.no_bookmark_text)
    TextViewBold noBookmark;

    @BindView(R.id.sidelong_bookmark_recycler)
    RecyclerView recyclerView;

    public static SidelongBookmarkFragment newInstance(String bookPath) {
        Bundle args = new Bundle();
        args.putString("book_address", bookPath);
        SidelongBookmarkFragment fragment = new SidelongBookmarkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void fillView(List<Bookmark> bookmarks) {
        // A null list and an empty list both show the no-bookmark text, and the recycler then gets
        // no layout manager and no adapter.
        if (bookmarks != null && bookmarks.size() > 0) {
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);

            adapter = new SidelongBookmarkAdapter(bookmarks);
            // Re-applies the stored listener, because a listener set earlier had no adapter to be
            // forwarded to.
            setBookmarkClickListener(bookmarkClickListener);
            recyclerView.setAdapter(adapter);
        } else noBookmark.setVisibility(View.VISIBLE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sidelong_bookmark, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bookmarkClickListener = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The key must match the one newInstance writes; getArguments() returns null if the
        // fragment was created without arguments.
        bookPath = getArguments().getString("book_address");
        // The presenter loads on a background thread and calls fillView on the main thread only if
        // the view is still attached.
        fragmentPresenter.getBookmarks(bookPath);
    }

    public void setBookmarkClickListener(SidelongBookmarkAdapter.BookmarkClickListener bookmarkClickListener) {
        this.bookmarkClickListener = bookmarkClickListener;
        if (adapter != null) adapter.setBookmarkClickListener(bookmarkClickListener);
    }

    @Override
    public SidelongBookmarkPresenter createPresenter() {
        return new SidelongBookmarkPresenter();
    }
}
