/*
 * Shows a book's table of contents as an expandable tree. onViewCreated reads the contents from
 * the shared book holder. A missing or empty table shows a no-contents text. Otherwise the
 * presenter builds the tree off the main thread and calls ShowNavTree, which wraps the root in a
 * tree view and adds it to the base frame. The click listener sits in a static field, so all
 * instances share it.
 */
package com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.zaldavel.androidofflinelibrary.R;
import com.zaldavel.androidofflinelibrary.ui.base.BaseFragment;
import com.zaldavel.androidofflinelibrary.ui.epub.epubslider.holders.BookHolder;
import com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.adapters.SidelongTocAdapter;
import com.zaldavel.commonlibraries.views.TextViewBold;
import com.zaldavel.fineepublib.epubviewer.epub.Book;
import com.zaldavel.fineepublib.epubviewer.epub.ManifestItem;
import com.zaldavel.fineepublib.epubviewer.epub.NavPoint;
import com.zaldavel.fineepublib.epubviewer.epub.TableOfContents;
import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;

import java.util.ArrayList;

public class SidelongTreeTocFragment extends BaseFragment<SidelongTreeTocPresenter.View, SidelongTreeTocPresenter> implements SidelongTreeTocPresenter.View {

    /**
     * Static, so there is one listener for every instance, and it stays set until onDestroyView or
     * a later set call replaces it.
     */
    public static SidelongTocAdapter.TocClickListener tocClickListener;
    @BindView(R.id.base)
    FrameLayout baseView;

    @BindView(org.masaha.mafatih_a.R.id.no_toc_text)
    TextViewBold noToc;

    /**
     * Returns the index of the first spine item whose href equals the nav point's resource name,
     * ignoring case. With no match it returns 0, the same value as a match on the first spine
     * item.
     */
    public static int findNavPosition(NavPoint nav) {
        ArrayList<ManifestItem> spine = BookHolder.getInstance().getJsBook().getSpine();
        String chapterName = Book.url2ResourceName(nav.getContentWithoutTag());
        for (int i = 0; i < spine.size(); i++) {
            String href = spine.get(i).getHref();
            if (href.equalsIgnoreCase(chapterName))
                return i;
        }
        return 0;
    }

    @Override
    public void ShowNavTree(TreeNode root) {
        final AndroidTreeView tView;

        tView = new AndroidTreeView(getActivity(), root);
        tView.setDefaultAnimation(false);
        tView.setDefaultContainerStyle(R.style.TreeNodeStyle2);
        // TreeViewHolder supplies the view for each node.
        tView.setDefaultViewHolder(TreeViewHolder.class);
        // Node clicks do nothing here
        tView.setDefaultNodeClickListener((node, value) -> {
        });
        // Each call adds another tree view to the base frame and removes none that are already
        // there.
        baseView.addView(tView.getView());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sidelong_toc_tree, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the static listener here affects every instance, not only this one.
        tocClickListener = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TableOfContents tocList = BookHolder.getInstance().getJsBook().getTableOfContents();
        // A missing or empty table shows the no-contents text and skips the presenter.
        if (tocList == null || tocList.size() == 0)
            noToc.setVisibility(View.VISIBLE);
        else fragmentPresenter.computeChaptersPages(tocList.getNavPoints(), BookHolder.getInstance().getJsBook().getSpine(), tocList);
    }

    public void setTocClickListener(SidelongTocAdapter.TocClickListener tocClickListener) {
        SidelongTreeTocFragment.tocClickListener = tocClickListener;
    }

    @Override
    public SidelongTreeTocPresenter createPresenter() {
        return new SidelongTreeTocPresenter();
    }
}
