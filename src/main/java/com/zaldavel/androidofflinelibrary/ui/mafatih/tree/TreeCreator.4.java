package com.zaldavel.androidofflinelibrary.ui.mafatih.tree;

import com.unnamed.b.atv.model.TreeNode;

/*
 * Builds the tree nodes for the supplement titles, the days of the week and the month.
 */
public class TreeCreator {

    /**
     * Returns a new invisible root holding both supplements. Every call builds fresh nodes, so two
     * callers never get the same node.
     */
    public static TreeNode createTitle8Tree() {

        TreeNode root = TreeNode.root();

        // Headings carry an empty path and only leaves carry an OEBPS page path. The number
        // follows the nesting depth: 1 directly under the root, 2 for their children, 3 one level
        // lower.
        TreeNode o1 = new TreeNode(new TreeViewHolder.TreeViewItem("الملحق الأول", "", 1));

        // Children keep the order in which they are added, so this argument order is the order of
        // the entries under the heading.
        o1.addChildren(
                new TreeNode(new TreeViewHolder.TreeViewItem("الأول : وداع شهر رمضان", "OEBPS/Text/375.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("الثاني: خطبة عيد الفطر", "OEBPS/Text/376.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("الثالث: الزيارة الجامعة لأئمة المؤمنين (عليهم السلام)", "OEBPS/Text/377.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("الرابع: دعاء يحتوي على مضامين عالية", "OEBPS/Text/378.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("الخامس: في ذكر ما \u064a\u064f\u0648\u062f\u0651\u064e\u0639 به كل من الأئمة (عليهم السلام)", "OEBPS/Text/379.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("السادس: رقعة لقضاء الحاجة", "OEBPS/Text/380.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("السابع: دعاء زمن الغيبة", "OEBPS/Text/381.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("الثامن: في آداب الزيارة بالنيابة عن الغير", "OEBPS/Text/382.xhtml", 2))
        );

        TreeNode o2 = new TreeNode(new TreeViewHolder.TreeViewItem("الملحق الثاني", "", 1));

        o2.addChildren(
                new TreeNode(new TreeViewHolder.TreeViewItem("دعاء بعد صلاة زيارة الحسين(عليه السلام)", "OEBPS/Text/384.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("مايدعى به بعد صلاة زيارة الجواد (عليه السلام)", "OEBPS/Text/385.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("زيارة أولاد الائمة (عليهم السلام)", "OEBPS/Text/386.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("زيارة اخرى لأولاد الأئمة (عليهم السلام)", "OEBPS/Text/387.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("دعاء في يوم عرفة", "OEBPS/Text/388.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("دعاء مكارم الأخلاق", "OEBPS/Text/389.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("حديث الكساء", "OEBPS/Text/390.xhtml", 2))
        );

        // A heading is reachable from the returned root only if it is added here.
        root.addChildren(o1, o2);
        return root;
    }

    /**
     * The numbered day methods run from Sunday (1) to Saturday (7). Unlike createTitle8Tree, they
     * return the level-1 day node itself with no root, so the caller must attach it to a root.
     */
    public static TreeNode get1DayOfWeek() {

        TreeNode o1 = new TreeNode(new TreeViewHolder.TreeViewItem("يوم الأحد", "", 1));

        o1.addChildren(
                new TreeNode(new TreeViewHolder.TreeViewItem("دعاء يوم الأحد", "OEBPS/Text/34.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("زيارة أمير المؤمنين (عليه السلام)", "OEBPS/Text/66.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("زيارة الزهراء (سلام الله عليها)", "OEBPS/Text/67.xhtml", 2))
        );

        return o1;
    }

    public static TreeNode get2DayOfWeek() {

        TreeNode o1 = new TreeNode(new TreeViewHolder.TreeViewItem("يوم الاثنين", "", 1));

        o1.addChildren(
                new TreeNode(new TreeViewHolder.TreeViewItem("دعاء يوم الاثنين", "OEBPS/Text/35.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("زيارة الحسن (عليه السلام)", "OEBPS/Text/69.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("زيارة الحسين (عليه السلام)", "OEBPS/Text/70.xhtml", 2))
        );

        return o1;
    }


    public static TreeNode get3DayOfWeek() {

        TreeNode o1 = new TreeNode(new TreeViewHolder.TreeViewItem("يوم الثلاثاء", "", 1));

        o1.addChildren(
                new TreeNode(new TreeViewHolder.TreeViewItem("دعاء يوم الثلاثاء", "OEBPS/Text/36.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("زيارة ثلاثة من الأئمة(عليهم السلام)", "OEBPS/Text/71.xhtml", 2))
        );

        return o1;
    }

    public static TreeNode get4DayOfWeek() {

        TreeNode o1 = new TreeNode(new TreeViewHolder.TreeViewItem("يوم الأربعاء", "", 1));

        o1.addChildren(
                new TreeNode(new TreeViewHolder.TreeViewItem("دعاء يوم الأربعاء", "OEBPS/Text/37.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("زيارة أربعة من الائمة(عليهم السلام)", "OEBPS/Text/72.xhtml", 2))
        );

        return o1;
    }

    public static TreeNode get5DayOfWeek() {

        TreeNode o1 = new TreeNode(new TreeViewHolder.TreeViewItem("يوم الخميس", "", 1));

        o1.addChildren(
                new TreeNode(new TreeViewHolder.TreeViewItem("دعاء يوم الخميس", "OEBPS/Text/38.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("زيارة الإمام العسكري(عليه السلام)", "OEBPS/Text/73.xhtml", 2))
        );

        return o1;
    }

    /**
     * The Friday page numbers are not consecutive (39, 41, 42, 43, 60, 61, 74). Check each path
     * against its own title rather than working it out from its neighbours.
     */
    public static TreeNode get6DayOfWeek() {

        TreeNode o1 = new TreeNode(new TreeViewHolder.TreeViewItem("يوم الجمعة", "", 1));

        o1.addChildren(
                new TreeNode(new TreeViewHolder.TreeViewItem("دعاء يوم الجمعة", "OEBPS/Text/39.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("فضل ليلة الجمعة ونهارها وأعمالها", "OEBPS/Text/41.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("أعمال ليلة الجمعة", "OEBPS/Text/42.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("أعمال نهار الجمعة", "OEBPS/Text/43.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("أعمال ظهر يوم الجمعة", "OEBPS/Text/60.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("أعمال عصر الجمعة", "OEBPS/Text/61.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("زيارة الإمام الحجة المنتظر(عليه السلام)", "OEBPS/Text/74.xhtml", 2))
        );

        return o1;
    }


    public static TreeNode get7DayOfWeek() {

        TreeNode o1 = new TreeNode(new TreeViewHolder.TreeViewItem("يوم السبت", "", 1));

        o1.addChildren(
                new TreeNode(new TreeViewHolder.TreeViewItem("دعاء يوم السبت", "OEBPS/Text/40.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("زيارة النبي(صلى الله عليه وآله وسلم)", "OEBPS/Text/64.xhtml", 2))
        );

        return o1;
    }

    /**
     * The month tree has three levels. The overview page sits at level 2 next to two level-2
     * headings whose entries are level 3. Like the day methods, it returns the month node without
     * a root.
     */
    public static TreeNode getMonth1() {
        TreeNode o1 = new TreeNode(new TreeViewHolder.TreeViewItem("شهر رجب", "", 1));

        // This is a level-2 leaf with its own page, unlike the two headings that follow it, whose
        // paths are empty.
        TreeNode fazlern = new TreeNode(new TreeViewHolder.TreeViewItem("فضل شهر رجب", "OEBPS/Text/121.xhtml", 2));

        // A level-2 heading with an empty path groups pages rather than pointing at one. Its
        // children must then use level 3.
        TreeNode amalatAama = new TreeNode(new TreeViewHolder.TreeViewItem("الأعمال العامة", "", 2));

        amalatAama.addChildren(
                new TreeNode(new TreeViewHolder.TreeViewItem("أعمال شهر رجب العامة", "OEBPS/Text/122.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("الزيارة الرجبية", "OEBPS/Text/123.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("سائر أعمال شهر رجب", "OEBPS/Text/124.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("ليلة الرغائب", "OEBPS/Text/125.xhtml", 3))
        );
        TreeNode amalatKhasa = new TreeNode(new TreeViewHolder.TreeViewItem("الأعمال الخاصة", "", 2));

        amalatKhasa.addChildren(
                new TreeNode(new TreeViewHolder.TreeViewItem("الليلة الاولى من رجب", "OEBPS/Text/127.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("اليوم الأول من رجب", "OEBPS/Text/128.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("صلاة سلمان (رضي الله عنه)", "OEBPS/Text/129.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("الليلة الثالثة عشرة", "OEBPS/Text/130.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("اليوم الثالث عشر", "OEBPS/Text/131.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("ليلة النصف من رجب", "OEBPS/Text/132.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("يوم النصف من رجب", "OEBPS/Text/133.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("دعاء أم داود", "OEBPS/Text/134.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("اليوم الخامس والعشرون", "OEBPS/Text/135.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("ليلة المبعث النبوي الشريف", "OEBPS/Text/136.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("يوم المبعث النبوي الشريف", "OEBPS/Text/137.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("اليوم الأخير من الشهر", "OEBPS/Text/392.xhtml", 3))
        );
        // This order sets the order of the entries under the month title. A node built above but
        // left out of this call never appears in the tree.
        o1.addChildren(fazlern, amalatAama, amalatKhasa);
        return o1;
    }

}
