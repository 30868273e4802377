/*
 * Shows every book's table of contents either as a flat searchable list or as an expandable tree,
 * chosen by Config.tabTocType, and keeps a static cache of tree bookmarks. Each time the tab
 * becomes visible, setUserVisibleHint clears the tree root and asks the presenter for the indexes.
 * showIndexList then sets which view is visible, attaches a TabIndexAdapter for the list and, in
 * tree mode, loads the bookmarks before building the tree. Typing in the search view filters the
 * adapter and switches to the list, and onShowOriginalList switches back once the filter returns
 * the full list. Static methods add, remove and look up bookmarks, reloading the cache after each
 * database change.
 */
package com.zaldavel.androidofflinelibrary.ui.starter.tabbed.indexes;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zaldavel.androidofflinelibrary.R;
import com.zaldavel.androidofflinelibrary.ui.base.BaseFragment;
import com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.fragments.NavTreeCreator;
import com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.ui.layoutsmanager.VerticalSpaceItemDecoration;
import com.zaldavel.commonlibraries.constant.Config;
import com.zaldavel.data.database.DataRepositoryImpl;
import com.zaldavel.data.database.models.TreeBookmark;
import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TabIndexFragment extends BaseFragment<TabIndexPresenter.TabIndexView, TabIndexPresenter>
        implements TabIndexPresenter.TabIndexView, TabIndexAdapter.IndexAdapterDelegate {

    /**
     * Static cache shared by every instance and by the static helpers. It is replaced as a whole
     * after each load and starts empty, so lookups made before the first load report no bookmark.
     */
    public static List<TreeBookmark> bookmarks = new ArrayList<>();

    /**
     * Filled by TabIndexFragment_ViewBinding and null while no view is bound. setUserVisibleHint
     * relies on that null to skip reloading.
     */
    @BindView(R.id.tree_root) FrameLayout treeRoot;

    private TabIndexAdapter adapter;

    private RecyclerView mRecyclerView;

    private SearchView searchView;

    private AndroidTreeView tView;

    private ProgressDialog waitingDialog;

    /**
     * The bookmark is keyed by book path, book title, nav label and the nav content without its
     * '#' anchor. Once the save emits, the whole bookmark list is reloaded into the static cache.
     */
    public static void bookmarkItem(TabIndexPresenter.SingleTreeBookHolder bookHolder) {
        TreeBookmark bookmark = new TreeBookmark(bookHolder.bookPath, bookHolder.bookTitle,
                bookHolder.navPoint.getNavLabel(), TabIndexAdapter.getContentWithoutTag(bookHolder.navPoint.getContent()));

        DataRepositoryImpl.getInstance()
                .saveTreeBookmark(bookmark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> fillBookmarks().subscribe(b -> bookmarks = b));
    }

    public static void deBookmarkItem(TreeBookmark bookmark) {
        DataRepositoryImpl.getInstance()
                .deleteTreeBookmark(bookmark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> fillBookmarks().subscribe(b -> bookmarks = b));
    }

    /**
     * Returns the repository's bookmark stream with the query on the io scheduler and delivery on
     * the main thread. Nothing runs until a caller subscribes.
     */
    public static Flowable<List<TreeBookmark>> fillBookmarks() {
        return DataRepositoryImpl.getInstance().getAllTreeBookmarks().subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread());
    }

    /**
     * An entry matches only when book path, anchor-free content and nav label are all equal. The
     * first match is returned, or null when there is none or the cache has not loaded yet.
     */
    public static TreeBookmark getBookmark(TabIndexPresenter.SingleTreeBookHolder bookHolder) {
        for (TreeBookmark bookmark : bookmarks) {
            if (bookHolder.bookPath.equals(bookmark.getBookPath()) &&
                    TabIndexAdapter.getContentWithoutTag(bookHolder.navPoint.getContent()).equals(bookmark.getNavPath()) &&
                    bookHolder.navPoint.getNavLabel().equals(bookmark.getNavLabel())) {
                return bookmark;
            }
        }

        return null;
    }

    /**
     * Uses the same three-field match as getBookmark, reporting only whether some cached bookmark
     * matches.
     */
    public static boolean isBookmarked(TabIndexPresenter.SingleTreeBookHolder bookHolder) {
        for (TreeBookmark bookmark : bookmarks) {
            if (bookHolder.bookPath.equals(bookmark.getBookPath()) &&
                    TabIndexAdapter.getContentWithoutTag(bookHolder.navPoint.getContent()).equals(bookmark.getNavPath()) &&
                    bookHolder.navPoint.getNavLabel().equals(bookmark.getNavLabel())) {
                return true;
            }
        }

        return false;
    }

    /**
     * @param items items to go down node
     */
    private void setUpTree(ArrayList<TabIndexPresenter.TreeBookHolder> items) {

        // The root node is built by NavTreeCreator from the presenter's tree items.
        TreeNode mainNode = NavTreeCreator.getTabNavTree(items);

        tView = new AndroidTreeView(getActivity(), mainNode);
        tView.setDefaultAnimation(false);
        tView.setDefaultContainerStyle(R.style.TreeNodeStyle2);
        // Every node is drawn with TabTreeViewHolder unless a node sets its own holder.
        tView.setDefaultViewHolder(TabTreeViewHolder.class);

        treeRoot.addView(tView.getView());
    }

    /**
     * Returns the new state: false after a removal, true after an addition. The static cache
     * catches up only after the database call and the reload that follows it have finished.
     */
    public static boolean toggleBookmark(TabIndexPresenter.SingleTreeBookHolder bookHolder) {
        TreeBookmark bookmark = getBookmark(bookHolder);
        if (bookmark != null) {
            deBookmarkItem(bookmark);
            return false;
        } else {
            bookmarkItem(bookHolder);
            return true;
        }
    }

    /**
     * The cache is set before the tree is built, so bookmark lookups made while the nodes are
     * created see the freshly loaded list.
     */
    private void applyBookmarksAndTree(TabIndexPresenter.NavResult result, List<TreeBookmark> bookmarks) {
        TabIndexFragment.bookmarks = bookmarks;
        setUpTree(result.navTrees);
    }

    private void configSearchView(View view) {
        searchView = view.findViewById(R.id.search);
        // Expands the search field, and clearFocus keeps it from taking input focus when the tab
        // opens.
        searchView.setIconified(false);
        searchView.clearFocus();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override public boolean onQueryTextChange(String newText) {
                // The query is lowercased, and IndexFilter matches case-sensitively, so only
                // lowercase label text can match.
                String text = newText.toLowerCase();

                // The adapter is null until the first showIndexList, so typing before the indexes
                // arrive does nothing.
                if (adapter != null) {
                    adapter.getFilter().filter(text);
                    // filter() publishes its result later on the UI thread. This layout change
                    // therefore runs first, and onShowOriginalList can override it once the full
                    // list comes back.
                    showSearchStructure(!text.isEmpty());
                }

                return true;
            }
        });
    }

    /**
     * During a search only the list is shown. With an empty query the list stays visible and the
     * tree root is shown only in Normal mode.
     */
    private void showSearchStructure(boolean isSearch) {
        boolean isNormal = Config.tabTocType == Config.TocType.Normal;

        if (isSearch) {
            mRecyclerView.setVisibility(View.VISIBLE);
            treeRoot.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            treeRoot.setVisibility(isNormal ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The dialog is built on first show and reused. Hiding it is a no-op when it was never created
     * or is not showing.
     */
    private void showWaitingDialog(boolean isShow) {
        if (isShow) {

            if (waitingDialog == null) {
                waitingDialog = new ProgressDialog(getContext());
                waitingDialog.setTitle(R.string.be_patient);
                waitingDialog.setMessage(getResources().getString(R.string.be_patient));
            }

            waitingDialog.show();
        } else {

            if (waitingDialog != null && waitingDialog.isShowing()) {
                waitingDialog.dismiss();
            }
        }
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_index_tab, container, false);
    }

    @Override public void onShowOriginalList() {
        // Tree mode shows only the tree and Normal mode shows only the list. This undoes the
        // search layout once the unfiltered list is back.
        boolean isTree = Config.tabTocType == Config.TocType.Tree;

        mRecyclerView.setVisibility(isTree ? View.GONE : View.VISIBLE);
        treeRoot.setVisibility(isTree ? View.VISIBLE : View.GONE);
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        configSearchView(view);

        mRecyclerView = view.findViewById(R.id.indexes_recycler);
        mRecyclerView.setHasFixedSize(true);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this.getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);

        mRecyclerView.addItemDecoration(
                new VerticalSpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.standard_padding)));
    }

    /**
     * Reloads every time the tab becomes visible while its view exists (treeRoot is bound with
     * the view). Old tree views are cleared first so a rebuilt tree does not stack on the
     * previous one.
     */
    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // treeRoot is null until the view is bound, so a visibility change that arrives before
        // then triggers no load.
        if (isVisibleToUser && treeRoot != null) {
            treeRoot.removeAllViews();
            fragmentPresenter.getIndexList(getContext());
        }
    }

    @Override public void showIndexList(TabIndexPresenter.NavResult indexes) {

        // In Normal mode only the list is shown. In tree mode the list is hidden and the tree is
        // built only after the bookmarks finish loading.
        if (Config.tabTocType == Config.TocType.Normal) {
            mRecyclerView.setVisibility(View.VISIBLE);
            treeRoot.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            treeRoot.setVisibility(View.VISIBLE);
            fillBookmarks().subscribe(bookmarks -> applyBookmarksAndTree(indexes, bookmarks));
        }

        // The adapter is attached in both modes, so search keeps working over the flat list even
        // when the tree is the default view.
        adapter = new TabIndexAdapter(indexes.navPoints, this);
        mRecyclerView.setAdapter(adapter);

        // Safe to call even when the dialog was never shown, because hiding a missing or hidden
        // dialog does nothing.
        showWaitingDialog(false);
    }

    @Override public TabIndexPresenter createPresenter() {
        return new TabIndexPresenter();
    }
}
