/*
 * Builds a node tree from the table of contents and delivers its root to the view on the main
 * thread. The tree is built first. Then each entry is paired with its spine index as a NavIndex,
 * matching the first spine href equal to the entry's resource name, ignoring case. A one-element
 * array carries the root from the first stage to the final subscriber.
 */
package com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.fragments;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.zaldavel.androidofflinelibrary.ui.base.BasePresenter;
import com.zaldavel.fineepublib.epubviewer.epub.Book;
import com.zaldavel.fineepublib.epubviewer.epub.ManifestItem;
import com.zaldavel.fineepublib.epubviewer.epub.NavPoint;
import com.zaldavel.fineepublib.epubviewer.epub.TableOfContents;
import com.unnamed.b.atv.model.TreeNode;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.reactivestreams.Publisher;

public class SidelongTreeTocPresenter extends BasePresenter<SidelongTreeTocPresenter.View> {

    public interface View extends MvpView {
        void ShowNavTree(TreeNode root);
    }

    public void computeChaptersPages(ArrayList<NavPoint> tocList, ArrayList<ManifestItem> spine, TableOfContents tableOfContents) {

        // Lambdas can capture only effectively final locals, so the flatMap stage stores the root
        // in this array for deliverNavTree to read.
        final TreeNode[] navRoot = new TreeNode[1];
        // Only the subscribeOn nearest the source picks the thread, so tree building and page
        // lookup both run on io. Results reach the view on the main thread; a failure is only
        // logged.
        getNodeAsTreeView(tableOfContents).subscribeOn(Schedulers.io())
                .flatMap(root -> chainPageNumbers(navRoot, tocList, spine, root))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        pageNumbers -> deliverNavTree(navRoot, pageNumbers),
                        Throwable::printStackTrace);
    }

    private Flowable<TreeNode> getNodeAsTreeView(TableOfContents tableOfContents) {
        // The tree is built on subscription and emitted once, then the stream completes. An
        // exception thrown by getNavTree goes to the error callback.
        return Flowable.create(emitter -> {
            TreeNode root = NavTreeCreator.getNavTree(tableOfContents.getNavTree());
            emitter.onNext(root);
            emitter.onComplete();

        }, BackpressureStrategy.BUFFER);
    }

    private Publisher<ArrayList<NavIndex>> chainPageNumbers(TreeNode[] navRoot, ArrayList<NavPoint> tocList, ArrayList<ManifestItem> spine, TreeNode root) {
        // The root is stored before the index lookup starts, so it is set by the time the
        // subscriber receives the indices.
        navRoot[0] = root;

        return getPageNumbers(tocList, spine);
    }

    private Flowable<ArrayList<NavIndex>> getPageNumbers(ArrayList<NavPoint> tocList, ArrayList<ManifestItem> spine) {

        return Flowable.create(emitter -> {
            ArrayList<NavIndex> indexList = new ArrayList<>();
            for (NavPoint nav : tocList) {

                String chapterName = Book.url2ResourceName(nav.getContentWithoutTag());

                for (int i = 0; i < spine.size(); i++) {

                    String href = spine.get(i).getHref();

                    // Unmatched entries are skipped. Each NavIndex keeps its nav point, so a gap
                    // never misaligns an entry with another entry's index.
                    if (href.equalsIgnoreCase(chapterName)) {
                        indexList.add(new NavIndex(nav, i));
                        break;
                    }

                }
            }
            emitter.onNext(indexList);
            emitter.onComplete();

        }, BackpressureStrategy.BUFFER);
    }

    private void deliverNavTree(TreeNode[] navRoot, ArrayList pageNumbers) {
        // Nothing is delivered if the view detached while the io work was running.
        if (isViewAttached())
            getView().ShowNavTree(navRoot[0]);
    }

}
