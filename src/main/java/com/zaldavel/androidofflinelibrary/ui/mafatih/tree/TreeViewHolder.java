/*
 * Builds the row view for each node of an atv tree, inflating treeview_layout and filling it from
 * a TreeViewItem. Leaves and branches get different icons, and the text is the item's nodeName.
 * TreeViewItem carries a node's name, navigation uri and depth for whoever builds and reads the
 * tree. addBranch adds a child node under a parent through the tree view this holder reports.
 */
package com.zaldavel.androidofflinelibrary.ui.mafatih.tree;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldavel.androidofflinelibrary.R;
import com.unnamed.b.atv.model.TreeNode;

public class TreeViewHolder extends TreeNode.BaseNodeViewHolder<TreeViewHolder.TreeViewItem> {

    public TreeViewHolder(Context context) {
        super(context);
    }

    @Override
    public void toggle(boolean active) {
        super.toggle(active);

    }

    public void addBranch(TreeNode parent, TreeNode child) {
        Log.d("TreeViewHolder", "addBranch");
        getTreeView().addNode(parent, child);
    }

    @Override
    public View createNodeView(TreeNode node, TreeViewItem value) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with a null root and no attach returns a free-standing row; createNodeView
        // hands it back for the tree to place.
        final View view = inflater.inflate(R.layout.treeview_layout, null, false);
        TextView mText = view.findViewById(R.id.row_text);
        ImageView mTreeIcon = view.findViewById(R.id.tree_icon);
        // isLeaf is checked when the row is built, so the icon reflects whether the node has
        // children at that moment.
        if (node.isLeaf()) {
            mTreeIcon.setImageResource(R.drawable.dot_icon);
        } else {
            mTreeIcon.setImageResource(R.drawable.dot_3_icon);
        }
        mText.setText(value.nodeName);
        return view;
    }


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
            // Produces text such as TreeViewItem{nodeName='Intro', nodeNavUri='u', nodeDeep=2}.
            return "TreeViewItem{" +
                    "nodeName='" + nodeName + '\'' +
                    ", nodeNavUri='" + nodeNavUri + '\'' +
                    ", nodeDeep=" + nodeDeep +
                    '}';
        }
    }
}
