package com.zaldavel.androidofflinelibrary.ui.mafatih.tree;

import com.unnamed.b.atv.model.TreeNode;

/**
 * Builds the fixed tables of contents for two titles. Each tree is assembled from scratch, with
 * titles and chapter paths written out by hand.
 */
public class TreeCreator {

    /**
     * Returns a new tree on every call, so a caller can attach or expand it without touching a
     * tree another caller holds.
     */
    public static TreeNode createTitle5Tree() {

        // The root only gathers the top-level branches; each branch below is a child of it.
        TreeNode root = TreeNode.root();

        // Branch headers use an empty path and level 1, while leaves carry a chapter path and
        // level 2. Keep this pairing when adding entries.
        TreeNode branch1 = new TreeNode(new TreeViewHolder.TreeViewItem("أدعية", "", 1));
        branch1.addChildren(
                new TreeNode(new TreeViewHolder.TreeViewItem("دعاء الصباح لأمير المؤمنين (عليه السلام)", "OEBPS/Text/76.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("دعاء كميل بن زياد (رضي الله عنه)", "OEBPS/Text/77.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("دعاء العشرات", "OEBPS/Text/78.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("دعاء السمات", "OEBPS/Text/79.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("دعاء المشلول", "OEBPS/Text/80.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("الدعاء المعروف بـ\u200d(يستشير)", "OEBPS/Text/81.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("دعاء المجير", "OEBPS/Text/82.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("دعاء العديلة", "OEBPS/Text/83.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("دعاء الجوشن الكبير", "OEBPS/Text/84.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("دعاء الجوشن الصغير", "OEBPS/Text/85.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("دعاء السيفي الصغير", "OEBPS/Text/86.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("دعاء الندبة", "OEBPS/Text/342.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("دعاء العهد", "OEBPS/Text/344.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("الدعاء لإمام العصر(صلوات الله عليه)", "OEBPS/Text/345.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("دعاء الإسم الأعظم", "OEBPS/Text/88.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("دعاء التوسل بالأئمة(عليهم السلام)", "OEBPS/Text/89.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("دعاء الفرج", "OEBPS/Text/90.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("دعاء الخلاص من السجن", "OEBPS/Text/91.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("دعاء النور", "OEBPS/Text/92.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("حرز الإمام زين العابدين", "OEBPS/Text/93.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("دعاء مقاتل بن سليمان", "OEBPS/Text/94.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("دعاء سريع الإجابة", "OEBPS/Text/95.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("دعاء يا سريع الإجابة", "OEBPS/Text/96.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("دعاء يا من تُحَلُّ به عقد المكاره", "OEBPS/Text/97.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("دعاء عظم البلاء", "OEBPS/Text/98.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("دعاء اللهم ارزقنا توفيق الطاعة", "OEBPS/Text/99.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("دعاء الإمام الحجة(عليه السلام)", "OEBPS/Text/100.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("الاستغاثة بالحجة(عليه السلام)", "OEBPS/Text/101.xhtml", 2))
        );

        TreeNode branch2 = new TreeNode(new TreeViewHolder.TreeViewItem("المناجات", "", 1));
        // The two out-of-sequence files, 391 and 290, are again placed by listing order. Moving an
        // entry changes where it shows, not which file it opens.
        branch2.addChildren(
                new TreeNode(new TreeViewHolder.TreeViewItem("المناجاة الاولى: مناجاة التائبين", "OEBPS/Text/103.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("الثانية:مناجاة الشاكين", "OEBPS/Text/104.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("الثالثة:مناجاة الخائفين", "OEBPS/Text/105.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("الرابعة:مناجاة الراجين", "OEBPS/Text/106.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("الخامسة:مناجاة الراغبين", "OEBPS/Text/107.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("السادسة: مناجاة الشاكرين", "OEBPS/Text/108.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("السابعة:مناجاة المطيعين لله", "OEBPS/Text/109.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("الثامنة:مناجاة المريدين", "OEBPS/Text/110.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("التاسعة:مناجاة المحبين", "OEBPS/Text/111.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("العاشرة: مناجاة المتوسلين", "OEBPS/Text/112.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("الحادية عشرة:مناجاة المفتقرين", "OEBPS/Text/113.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("الثانية عشرة: مناجاة العارفين", "OEBPS/Text/114.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("الثالثة عشر: مناجاة الذاكرين", "OEBPS/Text/115.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("الرابعة عشر: مناجاة المعتصمين", "OEBPS/Text/116.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("الخامسة عشر: مناجاة الزاهدين", "OEBPS/Text/117.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("المناجاة المنظومة", "OEBPS/Text/391.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("مناجاة أمير المؤمنين (عليه السلام)", "OEBPS/Text/290.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("ثلاث كلمات من مولانا علي (عليه السلام) في المناجاة", "OEBPS/Text/118.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("مناجات الأئمة (عليهم السلام)", "OEBPS/Text/142.xhtml", 2))
        );

        // The branches appear in the order they are passed here.
        root.addChildren(branch1, branch2);

        return root;

    }

    public static TreeNode createTitle6Tree() {

        TreeNode root = TreeNode.root();

        // Month branches come from helper methods and are passed to the root in ascending order.
        TreeNode branch1 = getMonth1();
        TreeNode branch2 = getMonth2();
        TreeNode branch3 = getMonth3();
        TreeNode branch4 = getMonth4();
        TreeNode branch5 = getMonth5();
        TreeNode branch6 = getMonth6();
        TreeNode branch7 = getMonth7();
        TreeNode branch8 = getMonth8();
        TreeNode branch9 = getMonth9();
        TreeNode branch10 = getMonth10();
        TreeNode branch11 = new TreeNode(new TreeViewHolder.TreeViewItem("أعمال الشهور العامة وملحقاتها", "", 1));
        // All four entries point to the same 249.xhtml. Only their titles tell them apart, so any
        // lookup by path alone cannot distinguish them.
        branch11.addChildren(
                new TreeNode(new TreeViewHolder.TreeViewItem("أعمال عامة الشهور والصلاة في غُرّتها", "OEBPS/Text/249.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("أعمال يوم النيروز", "OEBPS/Text/249.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("أعمال الأشهر الرومية", "OEBPS/Text/249.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("آداب جمع المطر في شهر نيسان وآثاره", "OEBPS/Text/249.xhtml", 2))
        );

        // The general-months branch is passed last, so it always shows after the ten month
        // branches.
        root.addChildren(branch1, branch2, branch3, branch4, branch5, branch6, branch7, branch8, branch9, branch10, branch11);

        return root;

    }

}
