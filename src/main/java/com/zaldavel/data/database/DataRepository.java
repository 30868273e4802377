/*
 * Declares the data access operations for books, categories, sections, monthly entries and two
 * kinds of bookmarks. Most methods return an RxJava Flowable, so callers choose the thread and
 * subscribe to get the result. getBooksList and getBookInfoSync return their values directly on
 * the calling thread. The save and delete methods return a Flowable<Object> that the
 * implementation uses only as a completion signal.
 */
package com.zaldavel.data.database;

import com.zaldavel.data.database.models.AmalMonth;
import com.zaldavel.data.database.models.Bookmark;
import com.zaldavel.data.database.models.DBSection;
import com.zaldavel.data.database.models.TreeBookmark;
import com.zaldavel.domain.entity.CatBook;
import com.zaldavel.domain.entity.CategoryList;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public interface DataRepository {
    public Flowable<List<AmalMonth>> getMonthAction(int month, int day, String ampm);

    public Flowable<List<DBSection>> getDbSections();

    public ArrayList<CategoryList> getBooksList();

    public Flowable<ArrayList<CatBook>> getAllBookInfo(String bookPath);

    public CatBook getBookInfoSync(String bookPath);

    public Flowable<CatBook> getBookInfo(String bookPath);

    public Flowable<List<Bookmark>> getBookmarks(String bookPath);

    public Flowable<List<Bookmark>> getAllBookmarks();

    public Flowable<List<TreeBookmark>> getAllTreeBookmarks();

    public Flowable<Object> deleteTreeBookmark(TreeBookmark bookmark);

    public Flowable<Object> saveTreeBookmark(TreeBookmark bookmark);

    public Flowable<Object> deleteBookmarkById(Bookmark bookmark);

    public Flowable<Object> deleteBookmark(Bookmark bookmark);

    public Flowable<Object> saveBookmark(Bookmark bookmark);
}
