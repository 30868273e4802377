/*
 * Shows the books of one category in a grid. The category name and book list arrive as intent
 * extras. Each book's path is resolved through FileManager, and each book is then parsed by
 * BookParser on a computation thread. The parsed list replaces bookList and is bound to the grid
 * on the main thread. Icepick saves the two @State fields, but onCreate reads the intent extras
 * after restoring, so the intent values replace the restored ones.
 */
package com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldavel.androidofflinelibrary.R;
import com.zaldavel.androidofflinelibrary.ui.base.BaseActivity;
import com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.Utils.BookParser;
import com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.Utils.FileManager;
import com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.handlers.NestedBookDetailHandler;
import com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.ui.adapters.BookDetailAdapter;
import com.zaldavel.domain.entity.CatBook;

import icepick.Icepick;
import icepick.State;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;

public class NestedDetailAvtivity extends BaseActivity<EmptyPresenter.EmptyView, EmptyPresenter> {

    /**
     * Intent extra keys for the category title and the parcelable CatBook list.
     */
    public static final String EXTRA_CAT_NAME = "cat_name";
    public static final String EXTRA_BOOK_LIST = "book_list";
    /**
     * The one message code handleMessage acts on, by rebinding the grid.
     */
    private final int MSG_ALL_BOOK_PARSED = 2;
    /**
     * Saved and restored by Icepick in onSaveInstanceState and onCreate.
     */
    @State
    ArrayList<CatBook> bookList;
    @State
    String catName;
    private RecyclerView recyclerView;
    private Toolbar toolbar;
    private FileManager fileManager;
    private NestedBookDetailHandler mHandler;


    /**
     * Rewrites each book's path in place to the FileManager-resolved address. bookList must be
     * non-null here.
     */
    private void addPathToBookAddress() {
        for (CatBook catBook : bookList) {
            String address = catBook.getBookPath();
            catBook.setBookPath(fileManager.getBookAddress(address));
        }
    }

    /**
     * The Flowable is lazy: parsing starts only on subscription, emits a single list and then
     * completes.
     */
    private Flowable<ArrayList<CatBook>> extractBooksInfo(ArrayList<CatBook> bookAddressList) {
        return Flowable.create(emitter -> parseBooks(bookAddressList, emitter), BackpressureStrategy.BUFFER);
    }


    private void fillRecyclerView() {
        BookDetailAdapter bookDetailAdapter = new BookDetailAdapter(bookList);
        recyclerView.setAdapter(bookDetailAdapter);
    }

    /**
     * Builds a new list the same size as the input. If BookParser throws an IOException, the
     * unparsed book is kept in its place. For example, with three books where the second fails,
     * the result is parsed1, original2, parsed3.
     */
    private void parseBooks(ArrayList<CatBook> bookAddressList, FlowableEmitter emitter) {
        ArrayList<CatBook> resultList = new ArrayList<>(bookAddressList.size());
        for (int i = 0; i < bookAddressList.size(); i++) {
            CatBook catBook = bookAddressList.get(i);
            try {
                // Height uses getDimensionPixelSize, which rounds, and width uses
                // getDimensionPixelOffset, which truncates.
                catBook = BookParser.getBookInfo(this, catBook, fileManager,
                        getResources().getDimensionPixelSize(R.dimen.cover_detail_height),
                        getResources().getDimensionPixelOffset(R.dimen.cover_detail_width));
            } catch (IOException e) {
                e.printStackTrace();
            }
            resultList.add(catBook);
        }
        emitter.onNext(resultList);
        emitter.onComplete();
    }

    /**
     * Replacing bookList with the parsed copies means the parsed data is what Icepick saves.
     */
    private void onBooksParsed(ArrayList<CatBook> catBooks) {
        this.bookList = catBooks;
        fillRecyclerView();
    }

    /**
     * Parsing runs on a computation thread, and the adapter is set on the main thread. If parsing
     * fails, the books are shown as far as they were read. The subscription ends with the activity.
     */
    private void showBooks() {
        addDisposable(extractBooksInfo(bookList)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onBooksParsed, throwable -> fillRecyclerView()));
    }

    /**
     * Invoked on the main thread through NestedBookDetailHandler; unknown codes are ignored.
     */
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_ALL_BOOK_PARSED:
                fillRecyclerView();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Icepick.restoreInstanceState(this, savedInstanceState);
        setContentView(R.layout.activity_nested_detail_avtivity);
        fileManager = new FileManager(this);
        recyclerView = findViewById(R.id.books_detail_recycler);
        recyclerView.setHasFixedSize(true);

        // The column count is read from a dimension resource converted to pixels.
        final int columnCount = getResources().getDimensionPixelSize(R.dimen.nested_column_count);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, columnCount);
        recyclerView.setLayoutManager(gridLayoutManager);

        Intent intent = getIntent();
        catName = intent.getStringExtra(EXTRA_CAT_NAME);
        // Both extras are read after the Icepick restore, so they replace any restored values.
        bookList = intent.getParcelableArrayListExtra(EXTRA_BOOK_LIST);
        addPathToBookAddress();

        toolbar = findViewById(R.id.nested_book_detail_toolbar);
        toolbar.setTitle(catName);
        setSupportActionBar(toolbar);
        // setSupportActionBar just ran, so the action bar is present and the up arrow can be
        // enabled.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The handler binds to the main looper because onCreate runs on the main thread.
        mHandler = new NestedBookDetailHandler(this);

        // Parsing must start after addPathToBookAddress so BookParser sees the resolved paths.
        showBooks();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The up arrow behaves like back and returns to the previous screen.
            case android.R.id.home:
                super.onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Icepick writes the @State fields into the same bundle that onCreate later restores from.
        Icepick.saveInstanceState(this, outState);
    }

    @NonNull
    @Override
    public EmptyPresenter createPresenter() {
        return new EmptyPresenter();
    }

}
