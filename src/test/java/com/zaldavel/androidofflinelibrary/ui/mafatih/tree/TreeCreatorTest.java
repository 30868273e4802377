/*
 * Checks the eight book trees built by TreeCreator. For each tree it checks the number of
 * top-level children and the number of leaves. Every leaf must link to an
 * OEBPS/Text/<number>.xhtml page, and every inner node must have an empty link. It also checks the
 * first entries of the week and month trees.
 */
package com.zaldavel.androidofflinelibrary.ui.mafatih.tree;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.unnamed.b.atv.model.TreeNode;

import org.junit.Test;

public class TreeCreatorTest {

    /**
     * Position i holds createTitle(i+1)Tree.
     */
    private static TreeNode[] trees() {
        return new TreeNode[]{TreeCreator.createTitle1Tree(), TreeCreator.createTitle2Tree(), TreeCreator.createTitle3Tree(),
                TreeCreator.createTitle4Tree(), TreeCreator.createTitle5Tree(), TreeCreator.createTitle6Tree(),
                TreeCreator.createTitle7Tree(), TreeCreator.createTitle8Tree()};
    }

    private static TreeViewHolder.TreeViewItem item(TreeNode node) {
        return (TreeViewHolder.TreeViewItem) node.getValue();
    }

    /** Counts the leaves; a leaf must name a page of the book and a heading none. */
    private static int leaves(TreeNode node) {
        int count = 0;
        for (TreeNode child : node.getChildren()) {
            if (child.isLeaf()) {
                assertTrue(item(child).nodeName, item(child).nodeNavUri.matches("OEBPS/Text/\\d+\\.xhtml"));
                count++;
            } else {
                assertEquals(item(child).nodeName, "", item(child).nodeNavUri);
                count += leaves(child);
            }
        }
        return count;
    }

    @Test
    public void treeSizesAndLinks() {
        TreeNode[] trees = trees();
        int[] top = new int[8];
        int[] leaves = new int[8];
        for (int i = 0; i < 8; i++) {
            top[i] = trees[i].getChildren().size();
            leaves[i] = leaves(trees[i]);
        }
        // For trees 1 to 3 the top-level count equals the leaf count, so every top child there is
        // a leaf. Tree 4, by contrast, has 7 top children holding 21 leaves.
        assertArrayEquals(new int[]{19, 8, 17, 7, 2, 11, 11, 2}, top);
        assertArrayEquals(new int[]{19, 8, 17, 21, 47, 129, 132, 15}, leaves);
        assertEquals("OEBPS/Text/3.xhtml", item(trees[0].getChildren().get(0)).nodeNavUri);
    }

    @Test
    public void weekStartsOnSaturdayAndMonthsStartWithRajab() {
        assertEquals("يوم السبت", item(trees()[3].getChildren().get(0)).nodeName);
        TreeNode months = TreeCreator.createTitle6Tree();
        // The month tree's first child carries the same name as the node getMonth1 returns.
        assertEquals(item(TreeCreator.getMonth1()).nodeName, item(months.getChildren().get(0)).nodeName);
        assertEquals("OEBPS/Text/195.xhtml", item(TreeCreator.getMonth4().getChildren().get(0)).nodeNavUri);
    }
}
