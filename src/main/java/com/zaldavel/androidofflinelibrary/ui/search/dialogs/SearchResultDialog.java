/*
 * Runs a text search over one book or a set of books inside a dialog, streams the hits into a list
 * and caches them for the next time the dialog opens. The factory methods fill the arguments, and
 * onCreate reads them into fields. onCreateDialog binds the views, wires the query box and
 * restores any cached result, then onShow launches a search for a word handed in from outside.
 * Every search goes through startSearch, which cancels the previous one, resets the counter and
 * adapter, and subscribes on a background scheduler with results delivered to the main thread.
 * Completion and cancellation store the collected hits in the shared SearchResultHolder: one slot
 * for multi-book searches, and one slot per book for in-book searches.
 */
package com.zaldavel.androidofflinelibrary.ui.search.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.ybq.android.spinkit.SpinKitView;
import com.zaldavel.androidofflinelibrary.R;
import com.zaldavel.androidofflinelibrary.search.EpubSearchManager;
import com.zaldavel.androidofflinelibrary.search.models.SearchInfoHolder;
import com.zaldavel.androidofflinelibrary.ui.search.adapters.SearchResultAdapter;
import com.zaldavel.androidofflinelibrary.ui.search.holders.SearchEventHolder;
import com.zaldavel.androidofflinelibrary.ui.search.holders.SearchResultHolder;
import com.zaldavel.androidofflinelibrary.util.StringUtil;
import com.zaldavel.commonlibraries.constant.Config;
import com.zaldavel.commonlibraries.views.TextViewNormal;
import com.orhanobut.logger.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.Locale;

public class SearchResultDialog extends AppCompatDialogFragment
        implements SearchResultAdapter.SearchListener, DialogInterface.OnShowListener {

    private static final String EXTRA_BOOK = "extra_book";
    private static final String EXTRA_BOOKS = "extra_books";
    private static final String EXTRA_SEARCH_WORD = "extra_search_word";
    private static final String EXTRA_IGNORE_DIACRITIC = "extra_ignore_diacritic";
    private static final String EXTRA_MODE = "extra_mode";
    @BindView(R.id.search_progress)
    SpinKitView searchProgress;
    @BindView(org.masaha.mafatih_a.R.id.search_view)
    SearchView searchView;
    @BindView(R.id.ignore_diacritics_layer)
    View ignoreDiacriticsLayer;
    @BindView(R.id.ignore_diacritics)
    CheckBox ignoreDiacriticsCB;
    @BindView(R.id.result_count)
    TextViewNormal searchCount;
    @BindView(R.id.book_name)
    TextViewNormal bookName;
    @BindView(R.id.search_result_recycler)
    RecyclerView recyclerView;
    /**
     * Replaced on each search and on a cache restore; cancelSearch and the completion callbacks
     * read its list to fill the cache.
     */
    private SearchResultAdapter adapter;
    private Unbinder unbinder;
    /**
     * The word whose hits the current adapter holds; cancelSearch caches the results under it.
     */
    private String mSearchWord;
    /**
     * The running search, kept so cancelSearch can dispose it and so a repeat cancel can tell the
     * search has already ended.
     */
    private Disposable subscription;
    /**
     * Set only by the multi-book factories.
     */
    private String[] books;
    /**
     * Set only by the in-book factory; it is also the cache key for InternalSearch.
     */
    private String singleBook;
    /**
     * Non-null only when a word was passed to a factory; onShow then searches that word at once.
     */
    private String outSideSearchWord;
    private SearchMode searchMode = SearchMode.ExternalSearch;
    /**
     * Running total of hits for the current word, summed across batches by updateSearchUi.
     */
    private int searchNumber = 0;
    /**
     * Read when a search starts and when its adapter is built, so toggling it during a search
     * affects only the next one.
     */
    private boolean ignoreDiacritic = false;

    private void onIgnoreDiacriticChanged(CompoundButton buttonView, boolean isChecked) {
        ignoreDiacritic = isChecked;
    }

    private void closeKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Rebuilds the list from a cached result. The query text is restored with submit set to false,
     * so no new search runs.
     */
    private void fillViewWithPrevData(SearchEventHolder prevData, SearchMode mode) {
        adapter = new SearchResultAdapter(prevData.getSearchWord(), this, mode, getSearchMode());
        adapter.addSearchResult(prevData.getSearchInfoHolders());
        // The counter starts from the cached size; for example, 12 cached hits show as 12.
        searchNumber = prevData.getSearchInfoHolders().size();
        searchCount.setText(String.format(Locale.getDefault(), "%d", searchNumber));
        searchView.setQuery(prevData.getSearchWord(), false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Turns the checkbox state into the mode passed to the adapter and, on a tap, to the reader:
     * checked gives the diacritic-insensitive word-by-word mode, unchecked gives Normal.
     */
    private Config.SearchMode getSearchMode() {
        if (ignoreDiacritic) {
            return Config.SearchMode.WordByWordDiacriticInSensitive;
        } else {
            return Config.SearchMode.Normal;
        }
    }

    /**
     * Multi-book dialog with no preset word; it restores the cached external result, if there is
     * one, and waits for the user to submit a query.
     */
    public static SearchResultDialog newInstance(String[] books) {
        SearchResultDialog dialog = new SearchResultDialog();
        Bundle args = new Bundle();
        args.putStringArray(EXTRA_BOOKS, books);
        args.putSerializable(EXTRA_MODE, SearchMode.ExternalSearch);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Lower-cases with the default locale, then applies the app-wide normalizer; on the default
     * branch, "Book" becomes "book". Both submitted queries and words passed in from outside go
     * through here before a search.
     */
    private String normalizeSearchWord(String searchWord) {
        String normalizeSearchWord = searchWord.toLowerCase();
        switch (Config.searchNormalizer) {
            case ReplacePersianWithArabic:
                return StringUtil.replacePersianLetterWithArabic(normalizeSearchWord);
            default:
                return normalizeSearchWord;
        }
    }

    /**
     * Restores only the cache slot that matches the mode: external reads the single shared slot,
     * and internal looks up the slot for singleBook. With nothing cached, the list stays empty and
     * no adapter is set.
     */
    private void showPreSearchResult(SearchMode mode) {
        if (mode == SearchMode.ExternalSearch && SearchResultHolder.getInstance().getExternalResult() != null) {
            fillViewWithPrevData(SearchResultHolder.getInstance().getExternalResult(), mode);
        } else if (mode == SearchMode.InternalSearch && SearchResultHolder.getInstance().getInternalResult(singleBook) != null) {
            fillViewWithPrevData(SearchResultHolder.getInstance().getInternalResult(singleBook), mode);
        }
    }

    /**
     * Multi-book search over books. Each emitted batch is appended through updateSearchUi; on
     * completion the spinner hides and the full list is cached in the external slot.
     */
    private void startExternalSearch(final String[] books, final String searchWord) {
        Logger.d("startExternalSearch -- searchWord: %s", searchWord);
        mSearchWord = searchWord;
        searchProgress.setVisibility(View.VISIBLE);
        // The search work runs on the computation scheduler, while the callbacks arrive on the
        // main thread because they change views.
        subscription =
                new EpubSearchManager(ignoreDiacritic, getContext()).searchAllBook(books, searchWord)
                        .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSubscriber<ArrayList<SearchInfoHolder>>() {
                            @Override
                            public void onNext(final ArrayList<SearchInfoHolder> searchInfoHolders) {
                                updateSearchUi(searchInfoHolders);
                            }

                            @Override
                            public void onError(final Throwable t) {
                                Logger.e("exeSearch: %s", t.toString());
                            }

                            @Override
                            public void onComplete() {
                                Logger.d("exeSearch: onCompleted");
                                searchProgress.setVisibility(View.INVISIBLE);
                                SearchResultHolder.getInstance().setExternalResult(
                                        new SearchEventHolder(searchWord, adapter.getAllSearchResult()));
                            }
                        });
    }

    /**
     * Works like startExternalSearch but over one book, and caches the result under that book's
     * key.
     */
    private void startInternalSearch(final String book, final String searchWord) {
        Logger.d("startInternalSearch -- searchWord: %s", searchWord);
        mSearchWord = searchWord;
        searchProgress.setVisibility(View.VISIBLE);
        subscription =
                new EpubSearchManager(ignoreDiacritic, getContext()).searchThisBook(book, searchWord)
                        .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSubscriber<ArrayList<SearchInfoHolder>>() {
                            @Override
                            public void onNext(final ArrayList<SearchInfoHolder> searchInfoHolders) {
                                updateSearchUi(searchInfoHolders);
                            }

                            @Override
                            public void onError(final Throwable t) {
                                Logger.e("exeSearch: %s", t.toString());
                            }

                            @Override
                            public void onComplete() {
                                Logger.d("exeSearch: onCompleted");
                                searchProgress.setVisibility(View.INVISIBLE);
                                SearchResultHolder.getInstance().setInternalResult(book,
                                        new SearchEventHolder(searchWord, adapter.getAllSearchResult()));
                                // Ended: a later cancelSearch must not store (and so empty) it again.
                                dispose();
                            }
                        });
    }

    /**
     * Adds each batch's size to the running total and shows it; for example, batches of 3 and then
     * 2 show 5. A non-empty batch sets the title to the book of its first hit, so the title
     * follows the latest batch with hits, and an empty batch changes nothing on screen.
     */
    private void updateSearchUi(ArrayList<SearchInfoHolder> searchInfoHolders) {
        searchNumber += searchInfoHolders.size();
        searchCount.setText(String.format(Locale.getDefault(), "%d", searchNumber));
        if (searchInfoHolders.size() > 0)
            bookName.setText(searchInfoHolders.get(0).getBookTitle());
        adapter.addSearchResult(searchInfoHolders);
    }

    /**
     * Also called from onDismiss, stopSearch and startSearch. The disposed check turns repeat
     * calls into no-ops. Results gathered so far are cached, in the slot of this dialog's mode,
     * before returning.
     */
    @OnClick(R.id.cancel_search)
    public void cancelSearch() {
        if (subscription != null && !subscription.isDisposed()) {
            searchProgress.setVisibility(View.INVISIBLE);
            subscription.dispose();
            if (adapter != null && searchMode == SearchMode.InternalSearch) {
                SearchResultHolder.getInstance().setInternalResult(singleBook,
                        new SearchEventHolder(mSearchWord, adapter.getAllSearchResult()));
            } else if (adapter != null) {
                SearchResultHolder.getInstance().setExternalResult(
                        new SearchEventHolder(mSearchWord, adapter.getAllSearchResult()));
            }
        }
    }

    /**
     * Called by the adapter for an in-book hit, just before the reader highlights it.
     */
    @Override
    public void dismissSearchResult() {
        dismiss();
    }

    /**
     * Reads the factory arguments; without arguments the dialog keeps ExternalSearch and has no
     * books.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Logger.d("onCreate");
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Every factory stores EXTRA_MODE, so the cast expects a SearchMode value.
            searchMode = (SearchMode) getArguments().getSerializable(EXTRA_MODE);
            if (getArguments().containsKey(EXTRA_BOOKS))
                books = getArguments().getStringArray(EXTRA_BOOKS);
            if (getArguments().containsKey(EXTRA_BOOK))
                singleBook = getArguments().getString(EXTRA_BOOK);
            if (getArguments().containsKey(EXTRA_SEARCH_WORD)) {
                outSideSearchWord = getArguments().getString(EXTRA_SEARCH_WORD);
                // The diacritic flag travels only with a preset word; otherwise it starts false
                // and then follows the checkbox.
                ignoreDiacritic = getArguments().getBoolean(EXTRA_IGNORE_DIACRITIC);
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Logger.d("onCreateDialog");
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View dialogView = inflater.inflate(R.layout.dialog_search_result, (ViewGroup) this.getView(), false);
        // Binding has to come before any use of the annotated fields below, because they are null
        // until then.
        unbinder = ButterKnife.bind(this, dialogView);

        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setView(dialogView)
                .create();

        // Pins the dialog to the top centre, 20 pixels down, and clears the dim flag so the screen
        // behind it is not darkened.
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        wmlp.x = 0;
        wmlp.y = 20;
        wmlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;

        // The diacritic option is offered only for in-book searches; a multi-book search gets its
        // flag from the factory.
        ignoreDiacriticsLayer.setVisibility(searchMode == SearchMode.InternalSearch ? View.VISIBLE : View.GONE);
        ignoreDiacriticsCB.setOnCheckedChangeListener((buttonView, isChecked) -> onIgnoreDiacriticChanged(buttonView, isChecked));

        // Opens the search field already expanded instead of as an icon.
        searchView.setIconified(false);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                closeKeyboard(searchView);
                String searchWord = normalizeSearchWord(query);
                startSearch(searchWord);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false leaves text changes to the default handling, so a search starts
                // only on submit.
                return false;
            }
        });

        // Runs before onShow, so a preset word searched in onShow replaces this restored list with
        // a new adapter.
        showPreSearchResult(searchMode);
        dialog.setOnShowListener(this);
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; the binding cannot be cleared a second time.
        unbinder.unbind();
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        // Cancelling before the superclass dismissal disposes any running search and caches what
        // it has found so far.
        cancelSearch();
        super.onDismiss(dialog);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Runs once the dialog is visible, so a word passed to a factory is searched without the
        // user submitting it.
        if (outSideSearchWord != null) {
            mSearchWord = outSideSearchWord;
            String searchWord = normalizeSearchWord(outSideSearchWord);
            searchView.setQuery(searchWord, false);
            startSearch(searchWord);
        }
    }

    /**
     * The counter and a new adapter are set before searching so hits from the previous word never
     * mix in. cancelSearch runs first, so it caches the previous word's own results, and it disposes
     * the old subscription before the field is overwritten, because otherwise the old search would
     * keep running unreferenced.
     */
    public void startSearch(String searchWord) {
        Logger.d("startSearch");
        cancelSearch();
        searchNumber = 0;
        adapter = new SearchResultAdapter(searchWord, this, searchMode, getSearchMode());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        switch (searchMode) {
            case ExternalSearch:
                startExternalSearch(books, searchWord);
                break;
            case InternalSearch:
                startInternalSearch(singleBook, searchWord);
                break;
            default:
                break;
        }
    }

    @Override
    public void stopSearch() {
        // Called by the adapter on every tap, so the hits gathered so far are cached before the
        // reader acts on the chosen one.
        cancelSearch();
    }

    /**
     * Multi-book dialog with a preset word; onShow searches it straight away using the given
     * diacritic flag.
     */
    public static SearchResultDialog newInstance(String[] books, String searchWord, boolean ignoreDiacritic) {
        SearchResultDialog dialog = new SearchResultDialog();
        Bundle args = new Bundle();
        args.putStringArray(EXTRA_BOOKS, books);
        Logger.d("books: %d", books.length);
        args.putSerializable(EXTRA_MODE, SearchMode.ExternalSearch);
        args.putString(EXTRA_SEARCH_WORD, searchWord);
        args.putBoolean(EXTRA_IGNORE_DIACRITIC, ignoreDiacritic);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * In-book dialog for one book; its cache slot is keyed by that book string.
     */
    public static SearchResultDialog newInstance(String book) {
        SearchResultDialog dialog = new SearchResultDialog();
        Bundle args = new Bundle();
        args.putString(EXTRA_BOOK, book);
        args.putSerializable(EXTRA_MODE, SearchMode.InternalSearch);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * ExternalSearch covers many books and opens a new reader on a tap; InternalSearch covers one
     * book and highlights the hit in the reader that is already open.
     */
    public enum SearchMode {
        ExternalSearch, InternalSearch
    }
}
