/*
 * Renders one table-of-contents entry in a tree view and reports taps on it. The tree library
 * calls createNodeView to build a row for each node, picking the icon by whether the node has
 * children. A tap on the row's label reads the node's NavPoint, looks up its position with
 * SidelongTreeTocFragment.findNavPosition and passes both to that fragment's static click
 * listener.
 */
package com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldavel.androidofflinelibrary.R;
import com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.adapters.SidelongTocAdapter;
import com.zaldavel.fineepublib.epubviewer.epub.NavPoint;
import com.unnamed.b.atv.model.TreeNode;

public class TreeViewHolder extends TreeNode.BaseNodeViewHolder<NavPoint> implements View.OnClickListener {

    public TreeViewHolder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(TreeNode node, NavPoint value) {
        View tocLayout = LayoutInflater.from(context).inflate(R.layout.nav_tree_item, null, false);
        TextView rowText = tocLayout.findViewById(R.id.row_text);
        ImageView treeIcon = tocLayout.findViewById(R.id.tree_icon);

        // Leaf nodes get the single-dot icon and nodes with children get the three-dot icon.
        if (node.isLeaf()) {
            treeIcon.setImageResource(R.drawable.dot_icon);
        } else {
            treeIcon.setImageResource(R.drawable.dot_3_icon);
        }

        rowText.setText(value.getNavLabel());
        // Only the label gets the click listener, so taps on the icon are not forwarded.
        rowText.setOnClickListener(this);

        return tocLayout;
    }

    @Override
    public void onClick(View v) {
        NavPoint value = (NavPoint) mNode.getValue();

        SidelongTocAdapter.TocClickListener tocClickListener = SidelongTreeTocFragment.tocClickListener;
        // The listener is a static field of the fragment and may be unset, in which case the tap
        // is dropped.
        if (tocClickListener != null) {
            tocClickListener.onTocClicked(SidelongTreeTocFragment.findNavPosition(value), value);
        }
    }
}
