/*
 * Shows the book categories as a vertical list. onViewCreated sets up the RecyclerView, shows a
 * progress dialog and asks the presenter for the list. The presenter later calls showBookList on
 * the main thread, which hides that same dialog and attaches a NestedBookAdapter. Both steps share
 * the waitingDialog and mRecyclerView fields, so showBookList depends on onViewCreated having run
 * first.
 */
package com.zaldavel.androidofflinelibrary.ui.starter.tabbed.books;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldavel.androidofflinelibrary.R;
import com.zaldavel.androidofflinelibrary.ui.base.BaseFragment;
import com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.ui.adapters.NestedBookAdapter;
import com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.ui.layoutsmanager.VerticalSpaceItemDecoration;
import com.zaldavel.domain.entity.CategoryList;

import java.util.ArrayList;

public class TabBookFragment extends BaseFragment<TabBookPresenter.TabBookView, TabBookPresenter>
        implements TabBookPresenter.TabBookView {

    private ArrayList<CategoryList> mBooks;
    private RecyclerView            mRecyclerView;
    private ProgressDialog          waitingDialog;

    /**
     * The dialog is built on the first call and reused afterwards. A first call with false still
     * builds the dialog and then dismisses it without it ever being shown.
     */
    private void showProgressDialog(boolean isShow) {
        if (waitingDialog == null) {
            waitingDialog = new ProgressDialog(getContext());
            waitingDialog.setTitle(R.string.be_patient);
            waitingDialog.setMessage(getResources().getString(R.string.be_patient));
        }

        if (isShow) {
            waitingDialog.show();
        } else {
            waitingDialog.dismiss();
        }
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_books_tab, container, false);
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mRecyclerView = view.findViewById(R.id.books_recycler);
        // Tells the RecyclerView that adapter changes never alter its own size, which lets it skip
        // re-measuring itself.
        mRecyclerView.setHasFixedSize(true);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this.getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);

        // Adds the standard_padding dimension, in pixels, as vertical space between the rows.
        mRecyclerView.addItemDecoration(
                new VerticalSpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.standard_padding)));

        // The dialog is shown before the request starts, so it stays up until showBookList
        // dismisses it.
        showProgressDialog(true);

        fragmentPresenter.getBookList();
    }

    @Override public void showBookList(ArrayList<CategoryList> books) {
        showProgressDialog(false);

        mBooks = books;
        // Each delivery builds a new adapter, which replaces any list shown earlier instead of
        // updating it.
        NestedBookAdapter adapter = new NestedBookAdapter(getContext(), mBooks);
        mRecyclerView.setAdapter(adapter);
    }

    @Override public TabBookPresenter createPresenter() {
        return new TabBookPresenter();
    }
}
