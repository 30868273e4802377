/*
 * Copies a tree of Node<NavPoint> contents into TreeNode form by recursing depth first, keeping
 * child order; getTabNavTree does the same across several books and tags each node with its book's
 * title and path.
 */
package com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.fragments;

import com.unnamed.b.atv.model.TreeNode;
import com.zaldavel.androidofflinelibrary.ui.starter.tabbed.indexes.TabIndexPresenter;
import com.zaldavel.fineepublib.epubviewer.epub.NavPoint;
import com.zaldavel.fineepublib.epubviewer.tree.Node;

import java.util.ArrayList;

/**
 * Turns tables of contents into AndroidTreeView nodes, built afresh on each call.
 */
public class NavTreeCreator {

    /**
     * Node values are the NavPoints.
     */
    public static TreeNode getNavTree(ArrayList<Node<NavPoint>> navTree) {
        TreeNode root = TreeNode.root();
        // Each top-level entry becomes a child of the root, so the root itself carries no
        // NavPoint.
        for (Node<NavPoint> node : navTree)
            root.addChild(getNavNode(node));
        return root;
    }

    private static TreeNode getNavNode(Node<NavPoint> node) {
        TreeNode treeNode = new TreeNode(node.getData());
        // Recursion goes as deep as the contents do; a leaf has no children and stops here.
        for (Node<NavPoint> child : node.getChildren())
            treeNode.addChild(getNavNode(child));
        return treeNode;
    }

    /**
     * The contents of all books one after another; node values are SingleTreeBookHolders.
     */
    public static TreeNode getTabNavTree(ArrayList<TabIndexPresenter.TreeBookHolder> books) {
        TreeNode root = TreeNode.root();
        // Books are walked in list order, so all entries of one book come before those of the
        // next.
        for (TabIndexPresenter.TreeBookHolder book : books)
            for (Node<NavPoint> node : book.getNavTree())
                root.addChild(getTabNode(node, book));
        return root;
    }

    private static TreeNode getTabNode(Node<NavPoint> node, TabIndexPresenter.TreeBookHolder book) {
        // Every node, at any depth, carries the book's title and path beside its own NavPoint.
        TreeNode treeNode = new TreeNode(new TabIndexPresenter.SingleTreeBookHolder(
                book.getBookTitle(), node.getData(), book.getBookPath()));
        for (Node<NavPoint> child : node.getChildren())
            treeNode.addChild(getTabNode(child, book));
        return treeNode;
    }
}
