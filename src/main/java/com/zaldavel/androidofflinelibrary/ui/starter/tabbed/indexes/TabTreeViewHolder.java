/*
 * Draws one node of a table-of-contents tree as a row with a leaf or branch icon, the nav label,
 * the book title and a bookmark star. The holder is the click listener for both the label and the
 * star. onClick reads the node's SingleTreeBookHolder and either opens the book at that nav point
 * or toggles the bookmark through TabIndexFragment.
 */
package com.zaldavel.androidofflinelibrary.ui.starter.tabbed.indexes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldavel.androidofflinelibrary.R;
import com.zaldavel.androidofflinelibrary.ui.BookHelper;
import com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.Utils.FileManager;
import com.unnamed.b.atv.model.TreeNode;

public class TabTreeViewHolder extends TreeNode.BaseNodeViewHolder<TabIndexPresenter.SingleTreeBookHolder> implements View.OnClickListener {

    public TabTreeViewHolder(Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {
        // The cast assumes every node drawn by this holder carries a SingleTreeBookHolder value.
        TabIndexPresenter.SingleTreeBookHolder singleTreeBookHolder = (TabIndexPresenter.SingleTreeBookHolder) mNode.getValue();

        if (v.getId() == R.id.row_text) {
            // The stored path is turned into a file address first, and the nav point content is
            // passed with its tag removed by TabIndexAdapter.
            String address = new FileManager(getView().getContext()).getBookAddress(singleTreeBookHolder.bookPath);
            BookHelper.openBook(getView().getContext(), address, TabIndexAdapter.getContentWithoutTag(singleTreeBookHolder.navPoint.getContent()));
        } else if (v.getId() == R.id.bookmark_icon) {
            // The boolean returned by the toggle is taken as the new bookmark state and picks the
            // star image.
            if (TabIndexFragment.toggleBookmark(singleTreeBookHolder))
                ((ImageButton) v).setImageResource(R.drawable.star_on);
            else
                ((ImageButton) v).setImageResource(R.drawable.star_off);
        }
    }

    @Override
    public View createNodeView(TreeNode node, TabIndexPresenter.SingleTreeBookHolder value) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null parent, so layout parameters from the root of the layout are not
        // applied.
        View view = inflater.inflate(R.layout.tab_nav_tree_item, null, false);

        TextView rowTextView = view.findViewById(R.id.row_text);
        TextView bookNameTextView = view.findViewById(R.id.book_name_text);
        ImageView treeIcon = view.findViewById(R.id.tree_icon);

        // Leaf nodes and nodes with children get different icons so the user can tell which rows
        // expand.
        if (node.isLeaf()) {
            treeIcon.setImageResource(R.drawable.dot_icon);
        } else {
            treeIcon.setImageResource(R.drawable.dot_3_icon);
        }
        ImageButton bookMarkIcon = view.findViewById(R.id.bookmark_icon);

        // The star's initial state comes from TabIndexFragment's bookmark state, read at the
        // moment the row view is created.
        if (TabIndexFragment.isBookmarked((TabIndexPresenter.SingleTreeBookHolder) mNode.getValue()))
            bookMarkIcon.setImageResource(R.drawable.star_on);
        else
            bookMarkIcon.setImageResource(R.drawable.star_off);

        bookMarkIcon.setOnClickListener(this);

        rowTextView.setText(value.navPoint.getNavLabel());
        bookNameTextView.setText(value.bookTitle);

        rowTextView.setOnClickListener(this);

        return view;
    }
}
