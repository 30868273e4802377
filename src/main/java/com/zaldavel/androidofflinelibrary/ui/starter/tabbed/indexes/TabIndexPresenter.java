/*
 * Builds the table-of-contents index for every non-PDF book in the repository and hands it to the
 * attached view. getIndexList loads all book records on the computation scheduler. Through flatMap
 * it calls loadNavResult, which opens each book as an EPUB Book and collects two views of its
 * navigation: a flat IndexesInfo per nav point and one TreeBookHolder holding the nav tree. Both
 * lists are wrapped in a NavResult and delivered on the main thread to showNavResult, which
 * forwards it only while a view is attached.
 */
package com.zaldavel.androidofflinelibrary.ui.starter.tabbed.indexes;

import android.content.Context;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.zaldavel.androidofflinelibrary.ui.base.BasePresenter;
import com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.Utils.FileManager;
import com.zaldavel.data.database.DataRepositoryImpl;
import com.zaldavel.domain.entity.CatBook;
import com.zaldavel.fineepublib.epubviewer.epub.Book;
import com.zaldavel.fineepublib.epubviewer.epub.NavPoint;
import com.zaldavel.fineepublib.epubviewer.tree.Node;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;

import org.reactivestreams.Publisher;

public class TabIndexPresenter extends BasePresenter<TabIndexPresenter.TabIndexView> {

    /**
     * Runs inside flatMap on the computation thread and builds both lists in one pass. The result
     * is a single-item Flowable, so each repository emission yields exactly one NavResult.
     * Example: one ".pdf" record plus two EPUBs with 4 and 2 nav points give 6 IndexesInfo and 2
     * TreeBookHolders.
     */
    private Publisher<NavResult> loadNavResult(Context context, ArrayList<CatBook> catBooks) {

        ArrayList<IndexesInfo> indexesInfoList = new ArrayList<>();
        ArrayList<TreeBookHolder> treeList = new ArrayList<>();
        FileManager fileManager = new FileManager(context);

        for (CatBook catBook : catBooks) {
            // Case-sensitive suffix test on the stored path; matching books are left out of both
            // lists.
            if (catBook.getBookPath().endsWith(".pdf"))
                continue;
            try {
                // The Book is opened from the address FileManager resolves, while the holders keep
                // the stored path. TabTreeViewHolder resolves that path again when a row is
                // opened.
                Book book = new Book(fileManager.getBookAddress(catBook.getBookPath()));

                for (NavPoint navPoint : book.getTableOfContents().getNavPoints()) {
                    indexesInfoList.add(new IndexesInfo(book.getBookName(), navPoint, catBook.getBookPath()));
                }

                treeList.add(new TreeBookHolder(book.getBookName(), book.getTableOfContents().getNavTree(), catBook.getBookPath()));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return Flowable.just(new NavResult(indexesInfoList, treeList));
    }

    /**
     * The result arrives asynchronously, so the view may have detached meanwhile; in that case the
     * result is discarded.
     */
    private void showNavResult(NavResult navResult) {
        if (isViewAttached()) {
            getView().showIndexList(navResult);
        }
    }

    /**
     * The subscription is not kept. Every emission from the repository rebuilds the whole index
     * and pushes it to the view again.
     */
    public void getIndexList(Context context) {
        DataRepositoryImpl.getInstance().getAllBookInfo(null)
                .subscribeOn(Schedulers.computation())
                .flatMap(catBooks -> loadNavResult(context, catBooks))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(navResult -> showNavResult(navResult));
    }

    /**
     * Carries both shapes of the index together; the lists are passed by reference and exposed as
     * public fields.
     */
    class NavResult {
        public ArrayList<IndexesInfo> navPoints;
        public ArrayList<TreeBookHolder> navTrees;

        public NavResult(ArrayList<IndexesInfo> navPoints, ArrayList<TreeBookHolder> navTrees) {
            this.navPoints = navPoints;
            this.navTrees = navTrees;
        }
    }

    /**
     * Non-static inner class, so each instance keeps a reference to the enclosing presenter.
     */
    public class TreeBookHolder {

        private ArrayList<Node<NavPoint>> navTree;
        private String bookTitle;
        private String bookPath;

        public TreeBookHolder(String bookTitle, ArrayList<Node<NavPoint>> navTree, String bookPath) {
            this.bookTitle = bookTitle;
            this.navTree = navTree;
            this.bookPath = bookPath;
        }

        public String getBookPath() {
            return bookPath;
        }

        public String getBookTitle() {
            return bookTitle;
        }

        public ArrayList<Node<NavPoint>> getNavTree() {
            return navTree;
        }
    }

    public interface TabIndexView extends MvpView {
        void showIndexList(NavResult navResult);
    }

    /**
     * One nav point of one book; TabTreeViewHolder uses it as the node value and as the key for
     * bookmark lookups.
     */
    public static class SingleTreeBookHolder {
        public String bookTitle;
        public NavPoint navPoint;
        public String bookPath;

        public SingleTreeBookHolder(String bookTitle, NavPoint navPoint, String bookPath) {
            this.bookTitle = bookTitle;
            this.navPoint = navPoint;
            this.bookPath = bookPath;
        }

        @Override
        public String toString() {
            return "SingleTreeBookHolder{" +
                    "bookTitle='" + bookTitle + '\'' +
                    ", navPoint=" + navPoint +
                    ", bookPath='" + bookPath + '\'' +
                    '}';
        }
    }
}
