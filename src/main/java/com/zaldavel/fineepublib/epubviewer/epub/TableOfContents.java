package com.zaldavel.fineepublib.epubviewer.epub;

import com.zaldavel.fineepublib.epubviewer.tree.Node;

import java.util.ArrayList;

/**
 * The NCX contents: the entries in document order, and the same entries as a tree.
 */
public class TableOfContents extends ArrayList<NavPoint> {

    private final ArrayList<Node<NavPoint>> navTree = new ArrayList<>();

    public ArrayList<NavPoint> getNavPoints() {
        return this;
    }

    public ArrayList<Node<NavPoint>> getNavTree() {
        return navTree;
    }
}
