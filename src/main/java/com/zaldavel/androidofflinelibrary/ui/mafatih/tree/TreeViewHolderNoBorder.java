/*
 * Builds tree rows the same way as TreeViewHolder but inflates treeview_layout_noborder and offers
 * no addBranch. It declares its own TreeViewItem with the same fields, and because the holder's
 * type parameter is this nested class, nodes using this holder must carry
 * TreeViewHolderNoBorder.TreeViewItem values.
 */
package com.zaldavel.androidofflinelibrary.ui.mafatih.tree;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldavel.androidofflinelibrary.R;
import com.unnamed.b.atv.model.TreeNode;

public class TreeViewHolderNoBorder extends TreeNode.BaseNodeViewHolder<TreeViewHolderNoBorder.TreeViewItem> {

    public TreeViewHolderNoBorder(Context context) {
        super(context);
    }

    @Override
    public void toggle(boolean active) {
        super.toggle(active);

    }

    @Override
    public View createNodeView(TreeNode node, TreeViewItem value) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.treeview_layout_noborder, null, false);
        TextView mText = view.findViewById(R.id.row_text);
        ImageView mTreeIcon = view.findViewById(R.id.tree_icon);
        // Leaves get the single-dot icon and nodes with children the three-dot icon, decided when
        // the row is created.
        if (node.isLeaf()) {
            mTreeIcon.setImageResource(R.drawable.dot_icon);
        } else {
            mTreeIcon.setImageResource(R.drawable.dot_3_icon);
        }
        mText.setText(value.nodeName);
        return view;
    }


    /**
     * A separate type from TreeViewHolder.TreeViewItem despite identical fields, so values of one
     * cannot be passed where the other is expected.
     */
    public static class TreeViewItem {
        public String nodeName;
        public String nodeNavUri;
        public int nodeDeep;

        public TreeViewItem(String nodeName, String nodeNavUri, int nodeDeep) {
            this.nodeName = nodeName;
            this.nodeNavUri = nodeNavUri;
            this.nodeDeep = nodeDeep;
        }

        @Override
        public String toString() {
            return "TreeViewItem{" +
                    "nodeName='" + nodeName + '\'' +
                    ", nodeNavUri='" + nodeNavUri + '\'' +
                    ", nodeDeep=" + nodeDeep +
                    '}';
        }
    }
}
