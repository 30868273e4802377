/*
 * Shows a checklist of books, takes a search word from the toolbar SearchView and opens a
 * SearchResultDialog over the paths of the chosen books. onCreate sets up the list, shows a
 * progress dialog and asks the presenter for the books. showBookList then builds the adapter and
 * dismisses the dialog. Until that happens the adapter is null, so searching and select or
 * deselect all do nothing. Submitting the query and pressing the search button both go through
 * exeSearch, which checks the word and the selection and asks for confirmation when many books are
 * chosen.
 */
package com.zaldavel.androidofflinelibrary.ui.search;

import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zaldavel.androidofflinelibrary.R;
import com.zaldavel.androidofflinelibrary.ui.base.BaseActivity;
import com.zaldavel.androidofflinelibrary.ui.search.dialogs.SearchResultDialog;
import com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.ui.layoutsmanager.VerticalSpaceItemDecoration;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.ArrayList;

public class ExternalSearchActivity extends BaseActivity<ExternalSearchPresenter.ExternalSearchView, ExternalSearchPresenter> implements
        ExternalSearchPresenter.ExternalSearchView {

    /**
     * Selections of this size or more must be confirmed first: 5 chosen books open the warning
     * dialog, while 4 search at once.
     */
    private final int MAX_BOOK = 5;

    /**
     * Stays null until showBookList runs, which is why every method that touches it checks for
     * null first.
     */
    private ExternalSearchAdapter adapter;
    private Toolbar toolbar;
    @BindView(R.id.recycler) RecyclerView recyclerView;
    @BindView(R.id.ignore_diacritics) CheckBox ignoreDiacritics;
    @BindView(R.id.search_button) Button searchButton;
    /**
     * Set on every text change, not only on submit, so the search button sees whatever is
     * currently typed.
     */
    private String searchWord;

    private ProgressDialog waitingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_external_search);

        toolbar = findViewById(R.id.nested_book_toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(FlowManager.getContext()));
        VerticalSpaceItemDecoration verticalDecoration = new VerticalSpaceItemDecoration(getResources().getDimensionPixelSize(R
                .dimen.standard_padding));
        recyclerView.addItemDecoration(verticalDecoration);

        searchButton.setOnClickListener(v -> onSearchClicked(v));

        // Shown before the request so it covers the whole load; showBookList dismisses it when the
        // list arrives.
        showProgressDialog(true);

        presenter.getBookList(this);
    }

    /**
     * Checks run in order: list loaded, word not empty, at least one book selected, then the
     * count. Each failed check stops with a toast, except the count check, which hands off to the
     * confirmation dialog.
     */
    private void exeSearch() {

        if (adapter == null) {
            return;
        }

        if (searchWord == null || searchWord.length() == 0) {
            Toast.makeText(this, R.string.search_word_warn, Toast.LENGTH_SHORT).show();
            return;
        }

        ArrayList<String> selectedBook = adapter.getSelectedBookAddress();

        if (selectedBook.size() == 0) {
            Toast.makeText(this, R.string.search_min_book_warn, Toast.LENGTH_SHORT).show();
            return;
        }

        if (selectedBook.size() >= MAX_BOOK) {
            showLargeSearchDialog(selectedBook);
            return;
        }

        preformSearch(selectedBook);
    }

    /**
     * Only the positive button calls this, and no other button is set, so closing the dialog any
     * other way drops the search.
     */
    private void onLargeSearchConfirmed(ArrayList<String> selectedBook, DialogInterface dialog, int which) {
        preformSearch(selectedBook);
    }

    private void onSearchClicked(View v) {
        exeSearch();
    }

    /**
     * The diacritics checkbox is read at this moment and passed as a plain boolean, along with the
     * paths copied into an array.
     */
    private void preformSearch(ArrayList<String> selectedBook) {

        String[] bookPaths = selectedBook.toArray(new String[selectedBook.size()]);
        SearchResultDialog dialog = SearchResultDialog.newInstance(bookPaths, searchWord, ignoreDiacritics.isChecked());
        dialog.show(getSupportFragmentManager(), "EpubExternalSearchDialog");
    }

    private void showLargeSearchDialog(ArrayList<String> selectedBook) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        AlertDialog dialog = builder.setMessage(R.string.large_search_warn)
                .setPositiveButton(R.string.large_search_acc, (dialog1, which) -> onLargeSearchConfirmed(selectedBook, dialog1, which))
                .create();
        dialog.show();
    }

    /**
     * Creates the dialog once and reuses it for both show and dismiss, so the dismiss in
     * showBookList closes the same instance that onCreate opened.
     */
    private void showProgressDialog(boolean isStart) {
        if (waitingDialog == null) {
            waitingDialog = new ProgressDialog(this);
            waitingDialog.setTitle(R.string.be_patient);
            waitingDialog.setMessage(getResources().getString(R.string.be_patient));
        }

        if (isStart) {
            waitingDialog.show();
        } else {
            waitingDialog.dismiss();
        }
    }

    public void deselectAllBook() {
        if (adapter != null) {
            adapter.deselectAllBook();
        }
    }

    /**
     * Casts the view to CheckBox. Checking it selects every book and unchecking clears them all,
     * overriding any single toggles made before.
     */
    public void onCheckboxClicked(View view) {
        CheckBox checkbox = (CheckBox) view;
        boolean checked = checkbox.isChecked();
        if (checked) {
            selectAllBook();
        } else {
            deselectAllBook();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_external_search, menu);

        // Get the SearchView and set the searchable configuration
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        // Opens the query field at once so typing needs no extra tap.
        searchView.setIconified(false);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Searches with searchWord, which onQueryTextChange has already set, rather than
                // with the query argument.
                exeSearch();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                searchWord = newText;
                return true;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The up arrow acts as back, and the call still falls through to the superclass.
        if (id == android.R.id.home) {
            super.onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    public void selectAllBook() {
        if (adapter != null) {
            adapter.selectAllBook();
        }
    }

    @Override
    public void showBookList(ArrayList<SearchItemHolder> catBooks) {
        // Each delivery builds a new adapter, so any selections made in the previous list are
        // lost.
        adapter = new ExternalSearchAdapter(catBooks);
        recyclerView.setAdapter(adapter);

        showProgressDialog(false);
    }

    @NonNull
    @Override
    public ExternalSearchPresenter createPresenter() {
        return new ExternalSearchPresenter();
    }
}
