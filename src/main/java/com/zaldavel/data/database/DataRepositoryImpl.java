/*
 * Implements the repository with DBFlow SQLite queries, either turning rows into domain objects or
 * handing back the stored models. Each Flowable method wraps one query or write in
 * Flowable.create. Nothing runs until subscription, and each subscriber reruns the work. The
 * emitter sends a single item and then completes, with BUFFER backpressure. Bookmark rows store
 * the hash code of a book path as text, so lookups and deletes by path hash the raw path the same
 * way Bookmark.save does.
 */
package com.zaldavel.data.database;

import com.zaldavel.data.database.models.AmalMonth;
import com.zaldavel.data.database.models.AmalMonth_Table;
import com.zaldavel.data.database.models.Bookmark;
import com.zaldavel.data.database.models.Bookmark_Table;
import com.zaldavel.data.database.models.DBCatBook;
import com.zaldavel.data.database.models.DBCatBook_Table;
import com.zaldavel.data.database.models.DBCategoryList;
import com.zaldavel.data.database.models.DBSection;
import com.zaldavel.data.database.models.TreeBookmark;
import com.zaldavel.data.database.models.TreeBookmark_Table;
import com.zaldavel.domain.entity.CatBook;
import com.zaldavel.domain.entity.CategoryList;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;

import java.util.ArrayList;
import java.util.List;

public class DataRepositoryImpl implements DataRepository {

    /**
     * Shared instance, created on the first getInstance call.
     */
    private static DataRepositoryImpl instance;

    /**
     * Maps each row to its domain model and keeps the row order; an empty input gives an empty
     * list.
     */
    private ArrayList<CatBook> convertToCatBook(List<DBCatBook> dbCatBooks) {
        ArrayList<CatBook> catBooks = new ArrayList<>(dbCatBooks.size());

        for (DBCatBook dbCatBook : dbCatBooks) {
            catBooks.add(dbCatBook.getDomainModel());
        }

        return catBooks;
    }

    /**
     * Matches book_file_path against path as a SQL LIKE pattern, so a caller may pass % or _
     * wildcards. A null path emits every book. One list is emitted, then the stream completes.
     */
    private void emitBooksByPath(String path, FlowableEmitter emitter) {
        emitter.onNext(
                convertToCatBook(
                        path != null ?
                                SQLite.select().from(DBCatBook.class)
                                        .where(DBCatBook_Table.book_file_path.like(path))
                                        .queryList() :
                                SQLite.select().from(DBCatBook.class)
                                        .queryList()
                ));

        emitter.onComplete();
    }

    /**
     * Creates the instance on the first call and returns that same one on later calls.
     */
    public static DataRepositoryImpl getInstance() {
        if (instance == null) {
            instance = new DataRepositoryImpl();
        }

        return instance;
    }

    @Override
    public Flowable<Object> deleteBookmark(Bookmark deleteBookmark) {
        // All four columns must match, so only rows with the same path hash, book name, navigation
        // index and scroll percent are removed. The raw path is hashed because stored rows hold
        // its hash; for example, a path with hashCode 42 matches rows whose bookPath is "42".
        return Flowable.create(emitter -> {
            SQLite.delete()
                    .from(Bookmark.class)
                    .where(Bookmark_Table.bookPath.is(String.valueOf(deleteBookmark.getBookPath().hashCode())))
                    .and(Bookmark_Table.bookName.is(deleteBookmark.getBookName()))
                    .and(Bookmark_Table.navIndex.is(deleteBookmark.getNavIndex()))
                    .and(Bookmark_Table.scrollPercent.is(deleteBookmark.getScrollPercent()))
                    .execute();
            // The emitted item carries no data; it tells subscribers that the delete has run
            // before the stream completes.
            emitter.onNext(emitter);
            emitter.onComplete();
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public Flowable<Object> deleteBookmarkById(Bookmark deleteBookmark) {
        // Removes only the row whose primary key equals the bookmark's id, whatever its other
        // fields hold.
        return Flowable.create(emitter -> {
            SQLite.delete()
                    .from(Bookmark.class)
                    .where(Bookmark_Table.id.is(deleteBookmark.getId()))
                    .execute();
            emitter.onNext(emitter);
            emitter.onComplete();
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public Flowable<Object> deleteTreeBookmark(TreeBookmark deleteTreeBookmark) {
        return Flowable.create(emitter -> {
            SQLite.delete()
                    .from(TreeBookmark.class)
                    .where(TreeBookmark_Table.id.is(deleteTreeBookmark.getId()))
                    .execute();
            emitter.onNext(emitter);
            emitter.onComplete();
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public Flowable<ArrayList<CatBook>> getAllBookInfo(String bookPath) {

        // The query runs when subscribed, on whatever thread the subscription happens.
        return Flowable.create(emitter -> emitBooksByPath(bookPath, emitter),
                BackpressureStrategy.BUFFER);
    }

    @Override
    public Flowable<List<Bookmark>> getAllBookmarks() {

        return Flowable.create(emitter -> {
            // Sorted ascending by book name, then by navigation index within each book.
            emitter.onNext(SQLite.select()
                    .from(Bookmark.class)
                    .orderBy(Bookmark_Table.bookName, true)
                    .orderBy(Bookmark_Table.navIndex, true)
                    .queryList());
            emitter.onComplete();
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public Flowable<List<TreeBookmark>> getAllTreeBookmarks() {

        return Flowable.create(emitter -> {
            // Ascending by book name, then by id, which gives a fixed order within each book.
            emitter.onNext(SQLite.select()
                    .from(TreeBookmark.class)
                    .orderBy(TreeBookmark_Table.bookName, true)
                    .orderBy(TreeBookmark_Table.id, true)
                    .queryList());
            emitter.onComplete();
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public Flowable<CatBook> getBookInfo(String bookPath) {
        return Flowable.create(emitter -> {
            // Exact path match, unlike the LIKE match in emitBooksByPath; the single row found is
            // converted to the domain model.
            emitter.onNext(SQLite.select()
                    .from(DBCatBook.class)
                    .where(DBCatBook_Table.book_file_path.is(bookPath))
                    .<DBCatBook>querySingle().getDomainModel());
            emitter.onComplete();
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public Flowable<List<Bookmark>> getBookmarks(String bookPath) {

        return Flowable.create(emitter -> {
            // Hashes the raw path to match the text stored by Bookmark.save; results come back in
            // ascending id order.
            String hashedPath = String.valueOf(bookPath.hashCode());
            emitter.onNext(SQLite.select()
                    .from(Bookmark.class)
                    .where(Bookmark_Table.bookPath.is(hashedPath))
                    .orderBy(Bookmark_Table.id, true)
                    .queryList());
            emitter.onComplete();
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public ArrayList<CategoryList> getBooksList() {

        List<DBCategoryList> categoryLists = SQLite.select()
                .from(DBCategoryList.class)
                .queryList();

        List<DBCatBook> catBooks = SQLite.select()
                .from(DBCatBook.class)
                .queryList();

        ArrayList<CategoryList> categoryListDomainModels = new ArrayList<>(categoryLists.size());

        for (DBCategoryList dbCategoryList : categoryLists) {
            CategoryList categoryList = dbCategoryList.getDomainModel();
            for (DBCatBook dbCatBook : catBooks) {
                if (dbCategoryList.getId() == dbCatBook.getCatId())
                    categoryList.addBook(dbCatBook.getDomainModel());
            }
            categoryListDomainModels.add(categoryList);
        }

        return categoryListDomainModels;
    }

    @Override
    public Flowable<List<DBSection>> getDbSections() {
        // Emits the stored section rows as they are, without conversion.
        return Flowable.create(emitter -> {
            emitter.onNext(SQLite.select()
                    .from(DBSection.class)
                    .queryList());
            emitter.onComplete();
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public Flowable<List<AmalMonth>> getMonthAction(int month, int day, String ampm) {
        return Flowable.create(emitter -> {
            // A row must match the day, the month and the exact ampm string; all matches are
            // emitted as one list.
            emitter.onNext(SQLite.select()
                    .from(AmalMonth.class)
                    .where(AmalMonth_Table.day.is(day))
                    .and(AmalMonth_Table.month.is(month))
                    .and(AmalMonth_Table.AMPM.is(ampm))
                    .queryList());
            emitter.onComplete();
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public Flowable<Object> saveBookmark(Bookmark saveBookmark) {
        return Flowable.create(emitter -> {
            // Bookmark.save moves the raw path into fileName and stores its hash in bookPath
            // before writing the row.
            saveBookmark.save();
            emitter.onNext(emitter);
            emitter.onComplete();
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public Flowable<Object> saveTreeBookmark(TreeBookmark saveTreeBookmark) {
        return Flowable.create(emitter -> {
            // Delegates to the model's own save, which inserts or updates its row.
            saveTreeBookmark.save();
            emitter.onNext(emitter);
            emitter.onComplete();
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public CatBook getBookInfoSync(String bookPath) {
        return null;
    }
}
