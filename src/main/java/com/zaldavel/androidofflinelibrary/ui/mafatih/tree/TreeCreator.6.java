package com.zaldavel.androidofflinelibrary.ui.mafatih.tree;

import com.unnamed.b.atv.model.TreeNode;

/**
 * Builds the navigation trees for the month sections. Each item takes a title, a path into the
 * book's OEBPS/Text folder, and a level. The level always equals the node's depth: 1 for the month
 * root, 2 for its children, 3 for grandchildren. Keep them matched when moving a node to a
 * different depth.
 */
public class TreeCreator {

    /**
     * Returns a fresh two-level tree on every call, so callers never share nodes between trees.
     * Its leaves use files 195 to 197.
     */
    public static TreeNode getMonth4() {
        // Only the root has an empty path; every child here points at a file.
        TreeNode arb10 = new TreeNode(new TreeViewHolder.TreeViewItem("شهر شوال", "", 1));
        TreeNode arb11 = new TreeNode(new TreeViewHolder.TreeViewItem("الليلة الاولى", "OEBPS/Text/195.xhtml", 2));
        TreeNode arb12 = new TreeNode(new TreeViewHolder.TreeViewItem("أعمال عيد الفطر", "OEBPS/Text/196.xhtml", 2));
        TreeNode arb13 = new TreeNode(new TreeViewHolder.TreeViewItem("اليوم الخامس والعشرون", "OEBPS/Text/197.xhtml", 2));
        // The order of the arguments is the order of the children under the root.
        arb10.addChildren(arb11, arb12, arb13);
        return arb10;
    }

    /**
     * Three levels: the root holds two group nodes, and only the level-3 leaves carry files. Files
     * 198 to 199 go under the first group and 200 to 205 under the second.
     */
    public static TreeNode getMonth5() {
        TreeNode arb10 = new TreeNode(new TreeViewHolder.TreeViewItem("شهر ذي القعدة", "", 1));
        // Group nodes have an empty path, like the root, because their leaves hold the files.
        TreeNode arb11 = new TreeNode(new TreeViewHolder.TreeViewItem("الأعمال العامة", "", 2));
        TreeNode arb12 = new TreeNode(new TreeViewHolder.TreeViewItem("في أعمال شهر ذي القعدة", "OEBPS/Text/198.xhtml", 3));
        TreeNode arb13 = new TreeNode(new TreeViewHolder.TreeViewItem("صلاة يوم الأحد في ذي القعدة", "OEBPS/Text/199.xhtml", 3));
        arb11.addChildren(arb12, arb13);
        TreeNode arb20 = new TreeNode(new TreeViewHolder.TreeViewItem("الأعمال الخاصة", "", 2));
        TreeNode arb21 = new TreeNode(new TreeViewHolder.TreeViewItem("اليوم الحادي عشر", "OEBPS/Text/200.xhtml", 3));
        TreeNode arb22 = new TreeNode(new TreeViewHolder.TreeViewItem("الليلة الخامسة عشرة", "OEBPS/Text/201.xhtml", 3));
        TreeNode arb23 = new TreeNode(new TreeViewHolder.TreeViewItem("اليوم الثالث والعشرون", "OEBPS/Text/202.xhtml", 3));
        TreeNode arb24 = new TreeNode(new TreeViewHolder.TreeViewItem("الليلة الخامسة والعشرون", "OEBPS/Text/203.xhtml", 3));
        TreeNode arb25 = new TreeNode(new TreeViewHolder.TreeViewItem("اليوم الخامس والعشرون", "OEBPS/Text/204.xhtml", 3));
        TreeNode arb26 = new TreeNode(new TreeViewHolder.TreeViewItem("اليوم الاخير من الشهر", "OEBPS/Text/205.xhtml", 3));
        arb20.addChildren(arb21, arb22, arb23, arb24, arb25, arb26);
        // Each group is filled before it is attached, and it is attached in the order given here.
        arb10.addChildren(arb11, arb20);
        return arb10;
    }

    /**
     * Same three-level layout as getMonth5. Files 206 to 207 go under the first group and 208 to
     * 222 under the second.
     */
    public static TreeNode getMonth6() {
        TreeNode arb10 = new TreeNode(new TreeViewHolder.TreeViewItem("شهر ذي الحجة", "", 1));
        TreeNode arb11 = new TreeNode(new TreeViewHolder.TreeViewItem("الأعمال العامة", "", 2));
        TreeNode arb12 = new TreeNode(new TreeViewHolder.TreeViewItem("أعمال شهر ذي الحجة", "OEBPS/Text/206.xhtml", 3));
        TreeNode arb13 = new TreeNode(new TreeViewHolder.TreeViewItem("أعمال العشر الأُول من ذي الحجة", "OEBPS/Text/207.xhtml", 3));
        arb11.addChildren(arb12, arb13);
        TreeNode arb20 = new TreeNode(new TreeViewHolder.TreeViewItem("الأعمال الخاصة", "", 2));
        TreeNode arb21 = new TreeNode(new TreeViewHolder.TreeViewItem("اليوم الأول", "OEBPS/Text/208.xhtml", 3));
        TreeNode arb22 = new TreeNode(new TreeViewHolder.TreeViewItem("اليوم السابع", "OEBPS/Text/209.xhtml", 3));
        TreeNode arb23 = new TreeNode(new TreeViewHolder.TreeViewItem("اليوم الثامن", "OEBPS/Text/210.xhtml", 3));
        TreeNode arb24 = new TreeNode(new TreeViewHolder.TreeViewItem("الليلة التاسعة (ليلة عرفة)", "OEBPS/Text/211.xhtml", 3));
        TreeNode arb25 = new TreeNode(new TreeViewHolder.TreeViewItem("اليوم التاسع", "OEBPS/Text/212.xhtml", 3));
        TreeNode arb26 = new TreeNode(new TreeViewHolder.TreeViewItem("دعاء الحسين(عليه السلام) في يوم عرفة", "OEBPS/Text/213.xhtml", 3));
        TreeNode arb27 = new TreeNode(new TreeViewHolder.TreeViewItem("الليلة العاشرة", "OEBPS/Text/214.xhtml", 3));
        TreeNode arb28 = new TreeNode(new TreeViewHolder.TreeViewItem("اليوم العاشر", "OEBPS/Text/215.xhtml", 3));
        TreeNode arb29 = new TreeNode(new TreeViewHolder.TreeViewItem("اليوم الخامس عشر", "OEBPS/Text/216.xhtml", 3));
        // The suffix after arb2 only counts the leaves (arb29, arb210, arb211, and so on). The
        // varargs order below sets their position, not the name.
        TreeNode arb210 = new TreeNode(new TreeViewHolder.TreeViewItem("الليلة الثامنة عشرة", "OEBPS/Text/217.xhtml", 3));
        TreeNode arb211 = new TreeNode(new TreeViewHolder.TreeViewItem("اليوم الثامن عشر", "OEBPS/Text/218.xhtml", 3));
        TreeNode arb212 = new TreeNode(new TreeViewHolder.TreeViewItem("اليوم الرابع والعشرون", "OEBPS/Text/219.xhtml", 3));
        TreeNode arb213 = new TreeNode(new TreeViewHolder.TreeViewItem("دعاء يوم المباهلة", "OEBPS/Text/220.xhtml", 3));
        TreeNode arb214 = new TreeNode(new TreeViewHolder.TreeViewItem("اليوم الخامس والعشرون", "OEBPS/Text/221.xhtml", 3));
        TreeNode arb215 = new TreeNode(new TreeViewHolder.TreeViewItem("اليوم الأخير من ذي الحجة", "OEBPS/Text/222.xhtml", 3));
        // Fifteen leaves. Their file numbers must stay in step with the list, from 208 up to 222.
        arb20.addChildren(arb21, arb22, arb23, arb24, arb25, arb26,
                arb27, arb28, arb29, arb210, arb211, arb212, arb213, arb214, arb215);
        arb10.addChildren(arb11, arb20);
        return arb10;
    }

    /**
     * Flat tree with level-2 leaves only. Files 223 to 230, continuing from getMonth6.
     */
    public static TreeNode getMonth7() {
        TreeNode arb10 = new TreeNode(new TreeViewHolder.TreeViewItem("شهر محرم", "", 1));
        TreeNode arb11 = new TreeNode(new TreeViewHolder.TreeViewItem("أعمال شهر محرم", "OEBPS/Text/223.xhtml", 2));
        TreeNode arb12 = new TreeNode(new TreeViewHolder.TreeViewItem("الليلة الاولى", "OEBPS/Text/224.xhtml", 2));
        TreeNode arb13 = new TreeNode(new TreeViewHolder.TreeViewItem("اليوم الأول", "OEBPS/Text/225.xhtml", 2));
        TreeNode arb14 = new TreeNode(new TreeViewHolder.TreeViewItem("اليوم الثالث", "OEBPS/Text/226.xhtml", 2));
        TreeNode arb15 = new TreeNode(new TreeViewHolder.TreeViewItem("اليوم التاسع", "OEBPS/Text/227.xhtml", 2));
        TreeNode arb16 = new TreeNode(new TreeViewHolder.TreeViewItem("الليلة العاشرة", "OEBPS/Text/228.xhtml", 2));
        TreeNode arb17 = new TreeNode(new TreeViewHolder.TreeViewItem("اليوم العاشر", "OEBPS/Text/229.xhtml", 2));
        TreeNode arb18 = new TreeNode(new TreeViewHolder.TreeViewItem("اليوم الخامس والعشرون", "OEBPS/Text/230.xhtml", 2));
        arb10.addChildren(arb11, arb12, arb13, arb14, arb15, arb16, arb17, arb18);
        return arb10;
    }

    /**
     * Flat tree. Files 231 to 237.
     */
    public static TreeNode getMonth8() {
        TreeNode arb10 = new TreeNode(new TreeViewHolder.TreeViewItem("شهر صفر", "", 1));
        TreeNode arb11 = new TreeNode(new TreeViewHolder.TreeViewItem("دعاء الحفظ في شهر صفـر", "OEBPS/Text/231.xhtml", 2));
        TreeNode arb12 = new TreeNode(new TreeViewHolder.TreeViewItem("اليوم الأول", "OEBPS/Text/232.xhtml", 2));
        TreeNode arb13 = new TreeNode(new TreeViewHolder.TreeViewItem("اليوم الثالث", "OEBPS/Text/233.xhtml", 2));
        TreeNode arb14 = new TreeNode(new TreeViewHolder.TreeViewItem("اليوم السابع", "OEBPS/Text/234.xhtml", 2));
        TreeNode arb15 = new TreeNode(new TreeViewHolder.TreeViewItem("اليوم العشرون", "OEBPS/Text/235.xhtml", 2));
        TreeNode arb16 = new TreeNode(new TreeViewHolder.TreeViewItem("اليوم الثامن والعشرون", "OEBPS/Text/236.xhtml", 2));
        TreeNode arb17 = new TreeNode(new TreeViewHolder.TreeViewItem("اليوم الأخير من الشهر", "OEBPS/Text/237.xhtml", 2));
        arb10.addChildren(arb11, arb12, arb13, arb14, arb15, arb16, arb17);
        return arb10;
    }

    /**
     * Flat tree. Files 238 to 245.
     */
    public static TreeNode getMonth9() {
        TreeNode arb10 = new TreeNode(new TreeViewHolder.TreeViewItem("شهر ربيع الأول", "", 1));
        // This leaf has the same title as the root, but it is a separate node with its own file.
        TreeNode arb11 = new TreeNode(new TreeViewHolder.TreeViewItem("شهر ربيع الأول", "OEBPS/Text/238.xhtml", 2));
        TreeNode arb12 = new TreeNode(new TreeViewHolder.TreeViewItem("اليوم الأول", "OEBPS/Text/239.xhtml", 2));
        TreeNode arb13 = new TreeNode(new TreeViewHolder.TreeViewItem("اليوم الثامن", "OEBPS/Text/240.xhtml", 2));
        TreeNode arb14 = new TreeNode(new TreeViewHolder.TreeViewItem("اليوم التاسع", "OEBPS/Text/241.xhtml", 2));
        TreeNode arb15 = new TreeNode(new TreeViewHolder.TreeViewItem("اليوم الثاني عشر", "OEBPS/Text/242.xhtml", 2));
        TreeNode arb16 = new TreeNode(new TreeViewHolder.TreeViewItem("اليوم الرابع عشر", "OEBPS/Text/243.xhtml", 2));
        TreeNode arb17 = new TreeNode(new TreeViewHolder.TreeViewItem("الليلة السابعة عشرة", "OEBPS/Text/244.xhtml", 2));
        TreeNode arb18 = new TreeNode(new TreeViewHolder.TreeViewItem("اليوم السابع عشر", "OEBPS/Text/245.xhtml", 2));
        arb10.addChildren(arb11, arb12, arb13, arb14, arb15, arb16, arb17, arb18);
        return arb10;
    }
}
