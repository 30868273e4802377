/*
 * Builds the fixed table-of-contents trees for an offline reader, one tree per top-level section,
 * using the AndroidTreeView TreeNode model. Every createTitleNTree method starts from
 * TreeNode.root(). It wraps TreeViewItem values in TreeNode objects and attaches them with
 * addChildren; each item holds an Arabic title, either a chapter path under OEBPS/Text or an empty
 * path for a grouping row, and an int level. createTitle4Tree and createTitle6Tree assemble their
 * roots from the get*DayOfWeek and getMonth* helpers, each of which returns a detached branch
 * ready to hang under a root. Nothing is cached or shared, so every call allocates a brand-new
 * tree and the methods may be called in any order.
 */
package com.zaldavel.androidofflinelibrary.ui.mafatih.tree;

import com.zaldavel.androidofflinelibrary.ui.mafatih.tree.TreeViewHolder.TreeViewItem;
import com.unnamed.b.atv.model.TreeNode;

/**
 * Holds only static factory methods and no fields, so no state survives between calls. The whole
 * table of contents lives in the literal titles, paths and levels below, and changing the book's
 * layout means editing these literals by hand. No part of it is read from the book at run time.
 */
public class TreeCreator {

	/**
	 * Returns a flat root with nineteen level-1 leaves whose paths run consecutively from
	 * OEBPS/Text/3.xhtml to 21.xhtml. The k-th child, counting from 1, opens file k+2: the first
	 * child opens 3.xhtml, the tenth 12.xhtml and the nineteenth 21.xhtml. Adding an entry in the
	 * middle therefore shifts no existing path; only the new literal and its place in the
	 * addChildren list change.
	 */
	public static TreeNode createTitle1Tree() {
		// TreeNode.root() gives the parent node that carries no TreeViewItem of its own; every row
		// created in this method hangs directly from it.
		TreeNode root = TreeNode.root();
		// Each entry pairs a display title with the chapter file it opens and the literal level 1.
		// The level is passed by hand rather than computed from where the node is attached, so
		// moving an entry to another depth means changing this number as well.
		TreeViewHolder.TreeViewItem title1 = new TreeViewHolder.TreeViewItem("سورة يس",
			"OEBPS/Text/3.xhtml", 1);
		// Only the TreeNode wrapper can be attached with addChildren; the TreeViewItem alone is
		// just the value the row displays.
		TreeNode node = new TreeNode(title1);

		TreeViewHolder.TreeViewItem title2 = new TreeViewHolder.TreeViewItem("سورة العنكبوت",
			"OEBPS/Text/4.xhtml", 1);
		TreeNode node2 = new TreeNode(title2);

		TreeViewHolder.TreeViewItem title3 = new TreeViewHolder.TreeViewItem("سورة الروم",
			"OEBPS/Text/5.xhtml", 1);
		TreeNode node3 = new TreeNode(title3);

		TreeViewHolder.TreeViewItem title4 = new TreeViewHolder.TreeViewItem("سورة الدخان",
			"OEBPS/Text/6.xhtml", 1);
		TreeNode node4 = new TreeNode(title4);

		TreeViewHolder.TreeViewItem title5 = new TreeViewHolder.TreeViewItem("سورة الرحمن",
			"OEBPS/Text/7.xhtml", 1);
		TreeNode node5 = new TreeNode(title5);

		TreeViewHolder.TreeViewItem title6 = new TreeViewHolder.TreeViewItem("سورة الواقعة",
			"OEBPS/Text/8.xhtml", 1);
		TreeNode node6 = new TreeNode(title6);

		TreeViewHolder.TreeViewItem title7 = new TreeViewHolder.TreeViewItem("سورة الجمعة",
			"OEBPS/Text/9.xhtml", 1);
		TreeNode node7 = new TreeNode(title7);

		TreeViewHolder.TreeViewItem title8 = new TreeViewHolder.TreeViewItem("سورة تبارك",
			"OEBPS/Text/10.xhtml", 1);
		TreeNode node8 = new TreeNode(title8);

		TreeViewHolder.TreeViewItem title9 = new TreeViewHolder.TreeViewItem("سورة عم",
			"OEBPS/Text/11.xhtml", 1);
		TreeNode node9 = new TreeNode(title9);

		TreeViewHolder.TreeViewItem title10 = new TreeViewHolder.TreeViewItem("سورة الأعلى",
			"OEBPS/Text/12.xhtml", 1);
		TreeNode node10 = new TreeNode(title10);

		TreeViewHolder.TreeViewItem title11 = new TreeViewHolder.TreeViewItem("سورة الشمس",
			"OEBPS/Text/13.xhtml", 1);
		TreeNode node11 = new TreeNode(title11);

		TreeViewHolder.TreeViewItem title12 = new TreeViewHolder.TreeViewItem("سورة القدر",
			"OEBPS/Text/14.xhtml", 1);
		TreeNode node12 = new TreeNode(title12);

		TreeViewHolder.TreeViewItem title13 = new TreeViewHolder.TreeViewItem("سورة الزلزلة",
			"OEBPS/Text/15.xhtml", 1);
		TreeNode node13 = new TreeNode(title13);

		TreeViewHolder.TreeViewItem title14 = new TreeViewHolder.TreeViewItem("سورة العاديات",
			"OEBPS/Text/16.xhtml", 1);
		TreeNode node14 = new TreeNode(title14);

		TreeViewHolder.TreeViewItem title15 = new TreeViewHolder.TreeViewItem("سورة الكافرون",
			"OEBPS/Text/17.xhtml", 1);
		TreeNode node15 = new TreeNode(title15);

		TreeViewHolder.TreeViewItem title16 = new TreeViewHolder.TreeViewItem("سورة النصر",
			"OEBPS/Text/18.xhtml", 1);
		TreeNode node16 = new TreeNode(title16);

		TreeViewHolder.TreeViewItem title17 = new TreeViewHolder.TreeViewItem("سورة الاخلاص",
			"OEBPS/Text/19.xhtml", 1);
		TreeNode node17 = new TreeNode(title17);

		TreeViewHolder.TreeViewItem title18 = new TreeViewHolder.TreeViewItem("سورة الفلق",
			"OEBPS/Text/20.xhtml", 1);
		TreeNode node18 = new TreeNode(title18);

		TreeViewHolder.TreeViewItem title19 = new TreeViewHolder.TreeViewItem("سورة الناس",
			"OEBPS/Text/21.xhtml", 1);
		TreeNode node19 = new TreeNode(title19);

		// addChildren attaches the nodes in argument order, and that argument order is the order
		// of the rows. A node variable that is built above but left out of this list would never
		// appear, so a new entry needs both its construction and a place here.
		root.addChildren(node, node2, node3,
			node4, node5, node6, node7, node8, node9, node10, node11, node12, node13,
			node14, node15, node16, node17, node18, node19);
		// A new root and new child nodes are made on every call, so two callers never hold the
		// same node instances.
		return root;
	}

	/**
	 * Builds a flat root of eight level-1 leaves. Display order follows the addChildren arguments,
	 * not the chapter numbers. The first entry opens 24.xhtml, the second 30.xhtml and the third
	 * 26.xhtml, so rows are reordered by reordering arguments, not by renumbering files.
	 */
	public static TreeNode createTitle2Tree() {
		TreeNode root = TreeNode.root();
		TreeViewHolder.TreeViewItem title1 = new TreeViewHolder.TreeViewItem("التعقيبات العامة",
			"OEBPS/Text/24.xhtml", 1);
		TreeNode node = new TreeNode(title1);

		// This second row opens 30.xhtml while rows three to six open 26 to 29; the tree keeps the
		// order of the argument list regardless of file numbers.
		TreeViewHolder.TreeViewItem title2 = new TreeViewHolder.TreeViewItem("تعقيب صلاة الصبح",
			"OEBPS/Text/30.xhtml", 1);
		TreeNode node2 = new TreeNode(title2);

		TreeViewHolder.TreeViewItem title3 = new TreeViewHolder.TreeViewItem("تعقيب صلاة الظهر",
			"OEBPS/Text/26.xhtml", 1);
		TreeNode node3 = new TreeNode(title3);

		TreeViewHolder.TreeViewItem title4 = new TreeViewHolder.TreeViewItem("تعقيب صلاة العصر",
			"OEBPS/Text/27.xhtml", 1);
		TreeNode node4 = new TreeNode(title4);

		TreeViewHolder.TreeViewItem title5 = new TreeViewHolder.TreeViewItem("تعقيب صلاة المغرب",
			"OEBPS/Text/28.xhtml", 1);
		TreeNode node5 = new TreeNode(title5);

		TreeViewHolder.TreeViewItem title6 = new TreeViewHolder.TreeViewItem("تعقيب صلاة العشاء",
			"OEBPS/Text/29.xhtml", 1);
		TreeNode node6 = new TreeNode(title6);

		// Rows seven and eight continue the file run at 31 and 32, after the 30 used by the second
		// row.
		TreeViewHolder.TreeViewItem title7 = new TreeViewHolder.TreeViewItem("قصة نافعة للفرج",
			"OEBPS/Text/31.xhtml", 1);
		TreeNode node7 = new TreeNode(title7);

		TreeViewHolder.TreeViewItem title8 = new TreeViewHolder.TreeViewItem("الدعاء عند طلوع الشمس وغروبها",
			"OEBPS/Text/32.xhtml", 1);
		TreeNode node8 = new TreeNode(title8);

		// All eight nodes are listed once, in the display order described above.
		root.addChildren(node, node2, node3,
			node4, node5, node6, node7, node8);
		return root;
	}

	/**
	 * Builds a flat root of seventeen level-1 leaves. The first sixteen map one-to-one onto
	 * consecutive files 44.xhtml through 59.xhtml, so entry k, counting from 1, opens file 43+k;
	 * entry 5 opens 48.xhtml. The seventeenth entry breaks the run and opens 62.xhtml.
	 */
	public static TreeNode createTitle3Tree() {
		TreeNode root = TreeNode.root();
		TreeViewHolder.TreeViewItem title1 = new TreeViewHolder.TreeViewItem("الصلاة الكاملة",
			"OEBPS/Text/44.xhtml", 1);
		TreeNode node = new TreeNode(title1);

		TreeViewHolder.TreeViewItem title2 = new TreeViewHolder.TreeViewItem("صلاة النبي(صلى الله عليه وآله وسلم)",
			"OEBPS/Text/45.xhtml", 1);
		TreeNode node2 = new TreeNode(title2);

		TreeViewHolder.TreeViewItem title3 = new TreeViewHolder.TreeViewItem("صلاة أمير المؤمنين(عليه السلام)",
			"OEBPS/Text/46.xhtml", 1);
		TreeNode node3 = new TreeNode(title3);

		TreeViewHolder.TreeViewItem title4 = new TreeViewHolder.TreeViewItem("صلاة فاطمة(صلوات الله عليها)",
			"OEBPS/Text/47.xhtml", 1);
		TreeNode node4 = new TreeNode(title4);

		TreeViewHolder.TreeViewItem title5 = new TreeViewHolder.TreeViewItem("صلاة الإمام الحسن(عليه السلام)",
			"OEBPS/Text/48.xhtml", 1);
		TreeNode node5 = new TreeNode(title5);

		TreeViewHolder.TreeViewItem title6 = new TreeViewHolder.TreeViewItem("صلاة الإمام الحسين(عليه السلام)",
			"OEBPS/Text/49.xhtml", 1);
		TreeNode node6 = new TreeNode(title6);

		TreeViewHolder.TreeViewItem title7 = new TreeViewHolder.TreeViewItem("صلاة الإمام زين العابدين(عليه السلام)",
			"OEBPS/Text/50.xhtml", 1);
		TreeNode node7 = new TreeNode(title7);

		TreeViewHolder.TreeViewItem title8 = new TreeViewHolder.TreeViewItem("صلاة الإمام الباقر(عليه السلام)",
			"OEBPS/Text/51.xhtml", 1);
		TreeNode node8 = new TreeNode(title8);

		TreeViewHolder.TreeViewItem title9 = new TreeViewHolder.TreeViewItem("صلاة الإمام الصادق(عليه السلام)",
			"OEBPS/Text/52.xhtml", 1);
		TreeNode node9 = new TreeNode(title9);

		TreeViewHolder.TreeViewItem title10 = new TreeViewHolder.TreeViewItem("صلاة الإمام الكاظم(عليه السلام)",
			"OEBPS/Text/53.xhtml", 1);
		TreeNode node10 = new TreeNode(title10);

		TreeViewHolder.TreeViewItem title11 = new TreeViewHolder.TreeViewItem("صلاة الإمام الرضا(عليه السلام)",
			"OEBPS/Text/54.xhtml", 1);
		TreeNode node11 = new TreeNode(title11);

		TreeViewHolder.TreeViewItem title12 = new TreeViewHolder.TreeViewItem("صلاة الإمام الجواد(عليه السلام)",
			"OEBPS/Text/55.xhtml", 1);
		TreeNode node12 = new TreeNode(title12);

		TreeViewHolder.TreeViewItem title13 = new TreeViewHolder.TreeViewItem("صلاة الإمام الهادي(عليه السلام)",
			"OEBPS/Text/56.xhtml", 1);
		TreeNode node13 = new TreeNode(title13);

		TreeViewHolder.TreeViewItem title14 = new TreeViewHolder.TreeViewItem("صلاة الإمام العسكري(عليه السلام)",
			"OEBPS/Text/57.xhtml", 1);
		TreeNode node14 = new TreeNode(title14);

		TreeViewHolder.TreeViewItem title15 = new TreeViewHolder.TreeViewItem("صلاة الإمام الحجة القائم(عليه السلام)",
			"OEBPS/Text/58.xhtml", 1);
		TreeNode node15 = new TreeNode(title15);

		TreeViewHolder.TreeViewItem title16 = new TreeViewHolder.TreeViewItem("صلاة جعفر الطيار(عليه السلام)",
			"OEBPS/Text/59.xhtml", 1);
		TreeNode node16 = new TreeNode(title16);

		// The unicode escape inside this title is turned into an ordinary character of the string
		// when the source is compiled, so the stored title holds no backslash text.
		TreeViewHolder.TreeViewItem title17 = new TreeViewHolder.TreeViewItem("صلاة أبي الحسن الضر\u0651اب الأصبهاني",
			"OEBPS/Text/62.xhtml", 1);
		TreeNode node17 = new TreeNode(title17);

		// Seventeen nodes in display order; node17 with 62.xhtml comes last.
		root.addChildren(node, node2, node3,
			node4, node5, node6, node7, node8, node9, node10, node11, node12, node13,
			node14, node15, node16, node17);
		return root;
	}

	/**
	 * Builds the weekly section from seven helper branches, each a level-1 header with level-2
	 * leaves. The helpers are numbered from Sunday in get1DayOfWeek to Saturday in get7DayOfWeek.
	 * The root, however, receives Saturday first and then Sunday through Friday.
	 */
	public static TreeNode createTitle4Tree() {
		TreeNode root = TreeNode.root();

		// Each helper call returns a new, unattached header node, so these seven calls are
		// independent of each other and of any other tree.
		TreeNode node1 = get1DayOfWeek();
		TreeNode node2 = get2DayOfWeek();
		TreeNode node3 = get3DayOfWeek();
		TreeNode node4 = get4DayOfWeek();
		TreeNode node5 = get5DayOfWeek();
		TreeNode node6 = get6DayOfWeek();
		TreeNode node7 = get7DayOfWeek();

		// node7 is passed first, so the Saturday branch becomes the top row and the other six
		// follow in helper order. Changing which day starts the week only needs this argument
		// order changed; the helpers stay as they are.
		root.addChildren(node7, node1, node2, node3, node4, node5, node6);
		return root;
	}

    /**
     * Builds a two-level section: a root with two level-1 header rows, each carrying an empty
     * path, with level-2 leaves beneath. The first header receives twenty-eight leaves and the
     * second nineteen. The nodes are created inline inside the addChildren calls, so none of them
     * has a variable to refer back to.
     */
    public static TreeNode createTitle5Tree() {

        TreeNode root = TreeNode.root();

        // A header row passes an empty path and only groups the level-2 leaves added right after
        // it; the chapter files sit on the leaves.
        TreeNode branch1 = new TreeNode(new TreeViewHolder.TreeViewItem("أدعية", "", 1));
        // The twenty-eight leaves open 76 to 86, then 342, 344 and 345, then 88 to 101. Those
        // three high-numbered files are also opened from the visiting section in createTitle7Tree.
        // Repeated paths are accepted because every row is its own TreeNode and nothing in this
        // class checks paths for uniqueness.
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

        // The second header's nineteen leaves open 103 to 117 in order, then 391, 290, 118 and
        // 142. File 290 is also listed in createTitle7Tree and 142 in getMonth2.
        TreeNode branch2 = new TreeNode(new TreeViewHolder.TreeViewItem("المناجات", "", 1));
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

        // Only the two headers are attached here; their leaves were already attached through the
        // addChildren calls made on each header above.
        root.addChildren(branch1, branch2);

        return root;

    }

    /**
     * Builds the monthly section from ten month branches supplied by the getMonth helpers,
     * followed by an eleventh header built inline. The helper number fixes the display position:
     * the list starts with Rajab in getMonth1 and ends with Jumada al-Thani in getMonth10. The
     * order in which the helpers are declared in the file has no effect.
     */
    public static TreeNode createTitle6Tree() {

        TreeNode root = TreeNode.root();

        // The helpers are called in numeric order, and each returns a new detached month header.
        // Their sequence only matters through the addChildren list below.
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
        // The eleventh branch is built inline instead of through a helper; its header carries an
        // empty path like the month headers.
        TreeNode branch11 = new TreeNode(new TreeViewHolder.TreeViewItem("أعمال الشهور العامة وملحقاتها", "", 1));
        // All four leaves carry the same path, 249.xhtml, as four separate TreeNodes. Giving one
        // of them its own chapter later only needs its path literal changed.
        branch11.addChildren(
                new TreeNode(new TreeViewHolder.TreeViewItem("أعمال عامة الشهور والصلاة في غُرّتها", "OEBPS/Text/249.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("أعمال يوم النيروز", "OEBPS/Text/249.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("أعمال الأشهر الرومية", "OEBPS/Text/249.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("آداب جمع المطر في شهر نيسان وآثاره", "OEBPS/Text/249.xhtml", 2))
        );

        // Eleven branches in display order; branch11 follows the ten months.
        root.addChildren(branch1, branch2, branch3, branch4, branch5, branch6, branch7, branch8, branch9, branch10, branch11);

        return root;

    }


    /**
     * Builds the largest section, up to three levels deep: eleven root children, some of them
     * headers whose children are themselves headers. Nodes are built bottom-up. Each group's
     * leaves are created and attached to their header before that header is attached to its
     * parent, and the root is filled last in a single addChildren call.
     */
    public static TreeNode createTitle7Tree() {
        TreeNode root = TreeNode.root();
        // The introduction header groups five level-2 leaves; the first two both open 251.xhtml,
        // and the others open 252, 254 and 255.
        TreeNode node1_1_Title = new TreeNode(new TreeViewItem("مقدمة في الآداب", "", 1));
        TreeNode node1_1_1_SubBook = new TreeNode(new TreeViewItem("آداب السفر", "OEBPS/Text/251.xhtml", 2));
        TreeNode node1_1_2_SubBook = new TreeNode(new TreeViewItem("حديث صافي خادم الهادي(عليه السلام)", "OEBPS/Text/251.xhtml", 2));
        TreeNode node1_1_3_SubBook = new TreeNode(new TreeViewItem("الفصل الأول  في آداب الزيارة')", "OEBPS/Text/252.xhtml", 2));
        TreeNode node1_1_4_SubBook = new TreeNode(new TreeViewItem("الاستئذان للدخول في كل المشاهد المشرفة", "OEBPS/Text/254.xhtml", 2));
        TreeNode node1_1_5_SubBook = new TreeNode(new TreeViewItem("استئذان آخر", "OEBPS/Text/255.xhtml", 2));

        node1_1_Title.addChildren(node1_1_1_SubBook, node1_1_2_SubBook, node1_1_3_SubBook, node1_1_4_SubBook,
                node1_1_5_SubBook);


        // The Medina header ends up with three level-2 sub-headers plus one level-2 leaf,
        // 268.xhtml, added inline. A header may mix sub-headers and leaves in one children list.
        TreeNode nodeB_2_Title = new TreeNode(new TreeViewItem("المدينة المنورة", "", 1));
        //--------------- node2_1
        TreeNode nodeB_2_1_Title = new TreeNode(new TreeViewItem("المسجد النبوي الشريف", "", 2));
        // Leaves under a level-2 sub-header pass level 3, one more than the header that holds
        // them.
        TreeNode node2_1_1_SubBook = new TreeNode(new TreeViewItem("فضل زيارة النبي والزهراء وأئمة البقيع(عليهم السلام)", "OEBPS/Text/257.xhtml", 3));
        TreeNode node2_1_2_SubBook = new TreeNode(new TreeViewItem("كيفية زيارة النبي (صلى الله عليه وآله وسلم)", "OEBPS/Text/258.xhtml", 3));
        TreeNode node2_1_3_SubBook = new TreeNode(new TreeViewItem("زيارة فاطمة الزهراء (عليها السلام)", "OEBPS/Text/259.xhtml", 3));
        TreeNode node2_1_4_SubBook = new TreeNode(new TreeViewItem("زيارة النبي (صلى الله عليه وآله وسلم) من البعد", "OEBPS/Text/260.xhtml", 3));
        TreeNode node2_1_5_SubBook = new TreeNode(new TreeViewItem("أبيات من القصيدة الأزرية", "OEBPS/Text/262.xhtml", 3));
        TreeNode node2_1_6_SubBook = new TreeNode(new TreeViewItem("وداع قبر النبي (صلى الله عليه وآله وسلم)", "OEBPS/Text/269.xhtml", 3));

        nodeB_2_1_Title.addChildren(node2_1_1_SubBook, node2_1_2_SubBook, node2_1_3_SubBook, node2_1_4_SubBook,
                node2_1_5_SubBook, node2_1_6_SubBook);
        //--------------- node2_2
        TreeNode nodeB_2_2_Title = new TreeNode(new TreeViewItem("البقيع", "", 2));
        // This leaf repeats the title and path, 259.xhtml, of node2_1_3_SubBook but is a separate
        // TreeNode, so the same chapter is listed under two sub-headers.
        TreeNode node2_2_1_SubBook = new TreeNode(new TreeViewItem("زيارة فاطمة الزهراء (عليها السلام)", "OEBPS/Text/259.xhtml", 3));
        TreeNode node2_2_2_SubBook = new TreeNode(new TreeViewItem("زيارة أئمة البقيع(عليهم السلام)", "OEBPS/Text/261.xhtml", 3));
        TreeNode node2_2_3_SubBook = new TreeNode(new TreeViewItem("زيارة إبراهيم بن رسول الله (صلى الله عليه وآله وسلم)", "OEBPS/Text/264.xhtml", 3));
        TreeNode node2_2_4_SubBook = new TreeNode(new TreeViewItem("زيارة فاطمة بنت أسد والدة أمير المؤمنين (عليه السلام)", "OEBPS/Text/265.xhtml", 3));

        // Four leaves, opening 259, 261, 264 and 265.
        nodeB_2_2_Title.addChildren(node2_2_1_SubBook, node2_2_2_SubBook, node2_2_3_SubBook, node2_2_4_SubBook);
        //--------------- node2_3
        TreeNode nodeB_2_3_Title = new TreeNode(new TreeViewItem("شهداء أحد", "", 2));
        TreeNode node2_3_1_SubBook = new TreeNode(new TreeViewItem("زيارة حمزة (رضي الله عنه) في أُحد", "OEBPS/Text/266.xhtml", 3));
        TreeNode node2_3_2_SubBook = new TreeNode(new TreeViewItem("زيارة قبور الشهداء (رضوان الله عليهم) بأُحد", "OEBPS/Text/267.xhtml", 3));

        // The Uhud group has two leaves, 266 and 267.
        nodeB_2_3_Title.addChildren(node2_3_1_SubBook, node2_3_2_SubBook);
        // The three sub-headers are passed before the inline leaf, so that leaf shows after them
        // as the Medina header's last row.
        nodeB_2_Title.addChildren(nodeB_2_1_Title, nodeB_2_2_Title, nodeB_2_3_Title,
                new TreeNode(new TreeViewItem("ذكر المساجد المعظمة بالمدينة المنورة", "OEBPS/Text/268.xhtml", 2)));

        // The Najaf header will hold three level-2 sub-headers with twelve, four and seventeen
        // leaves, attached after all three are filled.
        TreeNode nodeC_3_Title = new TreeNode(new TreeViewItem("النجف الأشرف", "", 1));
        //--------------- node3_1
        TreeNode node3_1_Title = new TreeNode(new TreeViewItem("زيارات الإمام أمير المؤمنين (عليه السلام) العامة", "", 2));
        TreeNode node3_1_1_SubBook = new TreeNode(new TreeViewItem("فضل زيارة الإمام أمير المؤمنين (عليه السلام)", "OEBPS/Text/271.xhtml", 3));
        TreeNode node3_1_2_SubBook = new TreeNode(new TreeViewItem("ظهور القبر الشريف", "OEBPS/Text/272.xhtml", 3));
        TreeNode node3_1_3_SubBook = new TreeNode(new TreeViewItem("كيفية زيارة الإمام أمير المؤمنين (عليه السلام)", "OEBPS/Text/273.xhtml", 3));
        TreeNode node3_1_4_SubBook = new TreeNode(new TreeViewItem("الزيارة المطلقة الاولى", "OEBPS/Text/274.xhtml", 3));
        TreeNode node3_1_5_SubBook = new TreeNode(new TreeViewItem("زيارة أمين الله", "OEBPS/Text/275.xhtml", 3));
        TreeNode node3_1_6_SubBook = new TreeNode(new TreeViewItem("الزيارة الثالثة", "OEBPS/Text/276.xhtml", 3));
        TreeNode node3_1_7_SubBook = new TreeNode(new TreeViewItem("الزيارة الرابعة", "OEBPS/Text/277.xhtml", 3));
        TreeNode node3_1_8_SubBook = new TreeNode(new TreeViewItem("الزيارة الخامسة", "OEBPS/Text/278.xhtml", 3));
        TreeNode node3_1_9_SubBook = new TreeNode(new TreeViewItem("الزيارة السادسة", "OEBPS/Text/279.xhtml", 3));
        TreeNode node3_1_10_SubBook = new TreeNode(new TreeViewItem("الزيارة السابعة", "OEBPS/Text/280.xhtml", 3));
        TreeNode node3_1_11_SubBook = new TreeNode(new TreeViewItem("قدوم الإمام زين العابدين للزيارة", "OEBPS/Text/281.xhtml", 3));
        TreeNode node3_1_12_SubBook = new TreeNode(new TreeViewItem("وداع الأمير (عليه السلام)", "OEBPS/Text/282.xhtml", 3));

        // Twelve leaves opening 271 to 282 in order.
        node3_1_Title.addChildren(node3_1_1_SubBook, node3_1_2_SubBook, node3_1_3_SubBook, node3_1_4_SubBook,
                node3_1_5_SubBook, node3_1_6_SubBook, node3_1_7_SubBook, node3_1_8_SubBook, node3_1_9_SubBook,
                node3_1_10_SubBook, node3_1_11_SubBook, node3_1_12_SubBook);
        //--------------- node3_2
        TreeNode node3_2_Title = new TreeNode(new TreeViewItem("زيارات الإمام أمير المؤمنين (عليه السلام) الخاصة", "", 2));
        TreeNode node3_2_1_SubBook = new TreeNode(new TreeViewItem("زيارة يوم الغدير", "OEBPS/Text/284.xhtml", 3));
        // Paths in this group go 284, 395, 285, 286; the rows keep argument order rather than file
        // order.
        TreeNode node3_2_2_SubBook = new TreeNode(new TreeViewItem("زيارة أخرى في يوم الغدير", "OEBPS/Text/395.xhtml", 3));
        TreeNode node3_2_3_SubBook = new TreeNode(new TreeViewItem("زيارة يوم ميلاد النبي (صلى الله عليه وآله وسلم)", "OEBPS/Text/285.xhtml", 3));
        TreeNode node3_2_4_SubBook = new TreeNode(new TreeViewItem("زيارة ليلة المبعث ويومه", "OEBPS/Text/286.xhtml", 3));

        node3_2_Title.addChildren(node3_2_1_SubBook, node3_2_2_SubBook, node3_2_3_SubBook, node3_2_4_SubBook);
        //--------------- node3_3
        TreeNode node3_3_Title = new TreeNode(new TreeViewItem("مزارات النجف الأشرف", "", 2));
        TreeNode node3_3_1_SubBook = new TreeNode(new TreeViewItem("فضل مسجد الكوفة", "OEBPS/Text/288.xhtml", 3));
        TreeNode node3_3_2_SubBook = new TreeNode(new TreeViewItem("أعمال مسجد الكوفة", "OEBPS/Text/289.xhtml", 3));
        // From here the mosque entries open files 396 to 405, with 290 placed among them. 290 is
        // the same file that createTitle5Tree lists in its second branch.
        TreeNode node3_3_3_SubBook = new TreeNode(new TreeViewItem("أعمال اسطوانة إبراهيم(عليه السلام)", "OEBPS/Text/396.xhtml", 3));
        TreeNode node3_3_4_SubBook = new TreeNode(new TreeViewItem("أعمال دكة القضاء", "OEBPS/Text/397.xhtml", 3));
        TreeNode node3_3_5_SubBook = new TreeNode(new TreeViewItem("أعمال بيت الطست", "OEBPS/Text/398.xhtml", 3));
        TreeNode node3_3_6_SubBook = new TreeNode(new TreeViewItem("أعمال دكة المعراج", "OEBPS/Text/399.xhtml", 3));
        TreeNode node3_3_7_SubBook = new TreeNode(new TreeViewItem("أعمال اسطوانة آدم(عليه السلام)", "OEBPS/Text/400.xhtml", 3));
        TreeNode node3_3_8_SubBook = new TreeNode(new TreeViewItem("أعمال مقام الإمام زين العابدين(عليه السلام)", "OEBPS/Text/401.xhtml", 3));
        TreeNode node3_3_9_SubBook = new TreeNode(new TreeViewItem("أعمال مقام نوح(عليه السلام)", "OEBPS/Text/402.xhtml", 3));
        TreeNode node3_3_10_SubBook = new TreeNode(new TreeViewItem("أعمال محراب أمير المؤمنين(عليه السلام)", "OEBPS/Text/403.xhtml", 3));
        TreeNode node3_3_11_SubBook = new TreeNode(new TreeViewItem("مناجاة أمير المؤمنين (عليه السلام)", "OEBPS/Text/290.xhtml", 3));
        TreeNode node3_3_12_SubBook = new TreeNode(new TreeViewItem("أعمال دكة الصادق(عليه السلام)", "OEBPS/Text/404.xhtml", 3));
        TreeNode node3_3_13_SubBook = new TreeNode(new TreeViewItem("ذكر صلاة الحاجة في جامع الكوفة", "OEBPS/Text/405.xhtml", 3));
        TreeNode node3_3_14_SubBook = new TreeNode(new TreeViewItem("زيارة مسلم بن عقيل (قدس الله روحه ونور ضريحه)", "OEBPS/Text/291.xhtml", 3));
        TreeNode node3_3_15_SubBook = new TreeNode(new TreeViewItem("زيارة هاني بن عروة (رحمة الله ورضوانه عليه)", "OEBPS/Text/292.xhtml", 3));
        TreeNode node3_3_16_SubBook = new TreeNode(new TreeViewItem("أعمال مسجد السهلة", "OEBPS/Text/294.xhtml", 3));
        TreeNode node3_3_17_SubBook = new TreeNode(new TreeViewItem("الصلاة والدعاء في مسجد زيد وصعصعة", "OEBPS/Text/295.xhtml", 3));

        // Seventeen leaves, the largest group in this method.
        node3_3_Title.addChildren(node3_3_1_SubBook, node3_3_2_SubBook, node3_3_3_SubBook, node3_3_4_SubBook,
                node3_3_5_SubBook, node3_3_6_SubBook, node3_3_7_SubBook, node3_3_8_SubBook, node3_3_9_SubBook,
                node3_3_10_SubBook, node3_3_11_SubBook, node3_3_12_SubBook, node3_3_13_SubBook, node3_3_14_SubBook,
                node3_3_15_SubBook, node3_3_16_SubBook, node3_3_17_SubBook);
        //--------------- end
        nodeC_3_Title.addChildren(node3_1_Title, node3_2_Title, node3_3_Title);

        // The header for Imam Husayn and Abbas gets two level-2 sub-headers, general and special,
        // holding twelve and ten leaves.
        TreeNode nodeD_4_Title = new TreeNode(new TreeViewItem("الإمام الحسين(عليه السلام) والعباس(عليه السلام)", "", 1));
        //--------------- node4_1
        TreeNode node4_1_Title = new TreeNode(new TreeViewItem("العامة", "", 2));
        TreeNode node4_1_1_SubBook = new TreeNode(new TreeViewItem("فضل زيارة الإمام الحسين (عليه السلام)", "OEBPS/Text/297.xhtml", 3));
        TreeNode node4_1_2_SubBook = new TreeNode(new TreeViewItem("آداب الزيارة", "OEBPS/Text/298.xhtml", 3));
        TreeNode node4_1_3_SubBook = new TreeNode(new TreeViewItem("الزيارة الاولى", "OEBPS/Text/301.xhtml", 3));
        TreeNode node4_1_4_SubBook = new TreeNode(new TreeViewItem("الزيارة الثانية", "OEBPS/Text/302.xhtml", 3));
        TreeNode node4_1_5_SubBook = new TreeNode(new TreeViewItem("الزيارة الثالثة", "OEBPS/Text/303.xhtml", 3));
        TreeNode node4_1_6_SubBook = new TreeNode(new TreeViewItem("الزيارة الرابعة", "OEBPS/Text/304.xhtml", 3));
        TreeNode node4_1_7_SubBook = new TreeNode(new TreeViewItem("الزيارة الخامسة", "OEBPS/Text/305.xhtml", 3));
        TreeNode node4_1_8_SubBook = new TreeNode(new TreeViewItem("الزيارة السادسة", "OEBPS/Text/306.xhtml", 3));
        TreeNode node4_1_9_SubBook = new TreeNode(new TreeViewItem("الزيارة السابعة زيارة وارث", "OEBPS/Text/307.xhtml", 3));
        TreeNode node4_1_10_SubBook = new TreeNode(new TreeViewItem("الدس في زيارة وارث", "OEBPS/Text/308.xhtml", 3));
        TreeNode node4_1_11_SubBook = new TreeNode(new TreeViewItem("زيارة العباس بن علي بن أبي طالب (عليهم السلام)", "OEBPS/Text/309.xhtml", 3));
        TreeNode node4_1_12_SubBook = new TreeNode(new TreeViewItem("فضل تربة الحسين (عليه السلام) المقدسة وآدابها", "OEBPS/Text/321.xhtml", 3));

        // The general group opens 297, 298 and then 301 to 309, and ends with 321.
        node4_1_Title.addChildren(node4_1_1_SubBook, node4_1_2_SubBook, node4_1_3_SubBook, node4_1_4_SubBook,
                node4_1_5_SubBook, node4_1_6_SubBook, node4_1_7_SubBook, node4_1_8_SubBook, node4_1_9_SubBook,
                node4_1_10_SubBook, node4_1_11_SubBook, node4_1_12_SubBook);
        //--------------- node4_2
        TreeNode node4_2_Title = new TreeNode(new TreeViewItem("الخاصة", "", 2));
        TreeNode node4_2_1_SubBook = new TreeNode(new TreeViewItem("مايزار بها (عليه السلام) في أول رجب وفي النصف منه ومن شعبان", "OEBPS/Text/311.xhtml", 3));
        TreeNode node4_2_2_SubBook = new TreeNode(new TreeViewItem("زيارة النصف من رجب", "OEBPS/Text/312.xhtml", 3));
        TreeNode node4_2_3_SubBook = new TreeNode(new TreeViewItem("زيارة النصف من شعبان", "OEBPS/Text/313.xhtml", 3));
        TreeNode node4_2_4_SubBook = new TreeNode(new TreeViewItem("زيارة ليالي القدر", "OEBPS/Text/314.xhtml", 3));
        TreeNode node4_2_5_SubBook = new TreeNode(new TreeViewItem("زيارة الحسين (عليه السلام) في عيدَيْ الفطر والأضحى", "OEBPS/Text/315.xhtml", 3));
        TreeNode node4_2_6_SubBook = new TreeNode(new TreeViewItem("زيارة الحسين (عليه السلام) في يوم عرفة", "OEBPS/Text/316.xhtml", 3));
        TreeNode node4_2_7_SubBook = new TreeNode(new TreeViewItem("زيارة عاشوراء", "OEBPS/Text/317.xhtml", 3));
        TreeNode node4_2_8_SubBook = new TreeNode(new TreeViewItem("زيارة عاشوراء غير المشهورة", "OEBPS/Text/318.xhtml", 3));
        TreeNode node4_2_9_SubBook = new TreeNode(new TreeViewItem("زيارة الأربعين أي اليوم العشرين من صفر", "OEBPS/Text/319.xhtml", 3));
        TreeNode node4_2_10_SubBook = new TreeNode(new TreeViewItem("الزيارة الاخرى", "OEBPS/Text/320.xhtml", 3));

        // The special group opens 311 to 320 in order.
        node4_2_Title.addChildren(node4_2_1_SubBook, node4_2_2_SubBook, node4_2_3_SubBook, node4_2_4_SubBook,
                node4_2_5_SubBook, node4_2_6_SubBook, node4_2_7_SubBook, node4_2_8_SubBook, node4_2_9_SubBook,
                node4_2_10_SubBook);

        // Both sub-headers are attached only after their own leaves, keeping the bottom-up order
        // used throughout this method.
        nodeD_4_Title.addChildren(node4_1_Title, node4_2_Title);

        // The Baghdad header gets two level-2 sub-headers with twelve and four leaves.
        TreeNode nodeE_5_Title = new TreeNode(new TreeViewItem("بغداد", "", 1));
        //--------------- node5_1
        TreeNode node5_1_Title = new TreeNode(new TreeViewItem("الإمامين الكاظمين (عليهما السلام)", "", 2));
        TreeNode node5_1_1_SubBook = new TreeNode(new TreeViewItem("فضل زيارة الكاظمين (عليهما السلام) وكيفيتها", "OEBPS/Text/323.xhtml", 3));
        TreeNode node5_1_2_SubBook = new TreeNode(new TreeViewItem("كيفية  زيارة الكاظمين (عليهما السلام)", "OEBPS/Text/406.xhtml", 3));
        TreeNode node5_1_3_SubBook = new TreeNode(new TreeViewItem("ما يخص زيارة الإمام موسى الكاظم(عليه السلام)", "OEBPS/Text/407.xhtml", 3));
        TreeNode node5_1_4_SubBook = new TreeNode(new TreeViewItem("زيارة اخرى لموسى بن جعفر(عليه السلام) ", "OEBPS/Text/408.xhtml", 3));
        TreeNode node5_1_5_SubBook = new TreeNode(new TreeViewItem("الصلاة على الإمام موسى الكاظم(عليه السلام)", "OEBPS/Text/409.xhtml", 3));
        TreeNode node5_1_6_SubBook = new TreeNode(new TreeViewItem("الزيارة الخاصة بالإمام محمد التقي(عليه السلام)", "OEBPS/Text/410.xhtml", 3));
        TreeNode node5_1_7_SubBook = new TreeNode(new TreeViewItem("زيارة أخرى للإمام محمد بن علي التقي(عليه السلام)", "OEBPS/Text/411.xhtml", 3));
        TreeNode node5_1_8_SubBook = new TreeNode(new TreeViewItem("زيارة ثالثة للإمام محمد بن علي التقي(عليه السلام)", "OEBPS/Text/412.xhtml", 3));
        TreeNode node5_1_9_SubBook = new TreeNode(new TreeViewItem("زيارة رابعة للإمام محمد بن علي التقي(عليه السلام)", "OEBPS/Text/413.xhtml", 3));
        TreeNode node5_1_10_SubBook = new TreeNode(new TreeViewItem("الزيارات المشتركة بين الإمامين الكاظم والجواد(عليهما السلام)", "OEBPS/Text/414.xhtml", 3));
        TreeNode node5_1_11_SubBook = new TreeNode(new TreeViewItem("الزيارة المشتركة الثانية", "OEBPS/Text/415.xhtml", 3));
        TreeNode node5_1_12_SubBook = new TreeNode(new TreeViewItem("قصة الحاج علي البغدادي", "OEBPS/Text/324.xhtml", 3));

        // Twelve leaves. The first opens 323, the next ten open 406 to 415, and the last returns
        // to 324.
        node5_1_Title.addChildren(node5_1_1_SubBook, node5_1_2_SubBook, node5_1_3_SubBook, node5_1_4_SubBook,
                node5_1_5_SubBook, node5_1_6_SubBook, node5_1_7_SubBook, node5_1_8_SubBook, node5_1_9_SubBook,
                node5_1_10_SubBook, node5_1_11_SubBook, node5_1_12_SubBook);
        //--------------- node5_2
        TreeNode node5_2_Title = new TreeNode(new TreeViewItem("مزارت أخرى", "", 2));
        TreeNode node5_2_1_SubBook = new TreeNode(new TreeViewItem("مسجد براثا والصلاة فيه", "OEBPS/Text/325.xhtml", 3));
        TreeNode node5_2_2_SubBook = new TreeNode(new TreeViewItem("في زيارة النوّاب الأربعة", "OEBPS/Text/326.xhtml", 3));
        TreeNode node5_2_3_SubBook = new TreeNode(new TreeViewItem("زيارة الشيخ الكليني", "OEBPS/Text/327.xhtml", 3));
        TreeNode node5_2_4_SubBook = new TreeNode(new TreeViewItem("زيارة سلمان (رضي الله عنه)", "OEBPS/Text/328.xhtml", 3));

        // Four leaves opening 325 to 328.
        node5_2_Title.addChildren(node5_2_1_SubBook, node5_2_2_SubBook, node5_2_3_SubBook, node5_2_4_SubBook);

        // The Baghdad header is complete once both sub-headers are attached.
        nodeE_5_Title.addChildren(node5_1_Title, node5_2_Title);

        // The Imam Rida header holds five leaves that open 330 to 334 in sequence.
        TreeNode nodeF_6_Title = new TreeNode(new TreeViewItem("الإمام الرضا (عليه السلام)", "", 2));
        TreeNode node6_1_SubBook = new TreeNode(new TreeViewItem("فضل زيارة الإمام الرضا(عليه السلام)", "OEBPS/Text/330.xhtml", 3));
        TreeNode node6_2_SubBook = new TreeNode(new TreeViewItem("كيفية زيارته", "OEBPS/Text/331.xhtml", 3));
        TreeNode node6_3_SubBook = new TreeNode(new TreeViewItem("الدعاء بعد زيارته", "OEBPS/Text/332.xhtml", 3));
        TreeNode node6_4_SubBook = new TreeNode(new TreeViewItem("زيارة اخرى", "OEBPS/Text/333.xhtml", 3));
        TreeNode node6_5_SubBook = new TreeNode(new TreeViewItem("وداعه(عليه السلام)", "OEBPS/Text/334.xhtml", 3));
        nodeF_6_Title.addChildren(node6_1_SubBook, node6_2_SubBook, node6_3_SubBook, node6_4_SubBook, node6_5_SubBook);

        // Eight leaves. The first four open 336 to 339, the next three open 416 to 418, and the
        // last returns to 340.
        TreeNode nodeG_7_Title = new TreeNode(new TreeViewItem("الإمامين العسكريين (عليهما السلام)", "", 2));
        TreeNode node7_1_SubBook = new TreeNode(new TreeViewItem("زيارة الإمامين العسكريين(صلوات الله عليهما)", "OEBPS/Text/336.xhtml", 3));
        TreeNode node7_2_SubBook = new TreeNode(new TreeViewItem("زيارة الإمام علي الهادي (عليه السلام)", "OEBPS/Text/337.xhtml", 3));
        TreeNode node7_3_SubBook = new TreeNode(new TreeViewItem("زيارة الإمام الحسن العسكري (عليه السلام)", "OEBPS/Text/338.xhtml", 3));
        TreeNode node7_4_SubBook = new TreeNode(new TreeViewItem("وداع الإمامين العسكريين (عليهما السلام)", "OEBPS/Text/339.xhtml", 3));
        TreeNode node7_5_SubBook = new TreeNode(new TreeViewItem("زيارة أم القائم (عليه السلام)", "OEBPS/Text/416.xhtml", 3));
        TreeNode node7_6_SubBook = new TreeNode(new TreeViewItem("زيارة حكيمة بنت الإمام محمد الجواد(عليه السلام)", "OEBPS/Text/417.xhtml", 3));
        TreeNode node7_7_SubBook = new TreeNode(new TreeViewItem("ذكر سائر القبور عند الإمام العسكريين (عليهما السلام)", "OEBPS/Text/418.xhtml", 3));
        TreeNode node7_8_SubBook = new TreeNode(new TreeViewItem("آداب السرداب الطاهر", "OEBPS/Text/340.xhtml", 3));

        nodeG_7_Title.addChildren(node7_1_SubBook, node7_2_SubBook, node7_3_SubBook, node7_4_SubBook, node7_5_SubBook,
                node7_6_SubBook, node7_7_SubBook, node7_8_SubBook);

        // Five leaves. The last three reuse 342, 344 and 345, which createTitle5Tree's first
        // branch also lists.
        TreeNode nodeH_8_Title = new TreeNode(new TreeViewItem("الإمام المهدي(عليه السلام)", "", 2));
        TreeNode node8_1_SubBook = new TreeNode(new TreeViewItem("زيارة الإمام المهدي(صلوات الله عليه)", "OEBPS/Text/341.xhtml", 3));
        TreeNode node8_2_SubBook = new TreeNode(new TreeViewItem("ما يزار به(صلوات الله عليه) بعد صلاة الفجر", "OEBPS/Text/343.xhtml", 3));
        TreeNode node8_3_SubBook = new TreeNode(new TreeViewItem("دعاء الندبة", "OEBPS/Text/342.xhtml", 3));
        TreeNode node8_4_SubBook = new TreeNode(new TreeViewItem("دعاء العهد", "OEBPS/Text/344.xhtml", 3));
        TreeNode node8_5_SubBook = new TreeNode(new TreeViewItem("الدعاء لإمام العصر(صلوات الله عليه)", "OEBPS/Text/345.xhtml", 3));

        nodeH_8_Title.addChildren(node8_1_SubBook, node8_2_SubBook, node8_3_SubBook, node8_4_SubBook, node8_5_SubBook);

        // Seven leaves. The sixth opens 123.xhtml, the same file as the second general-works leaf
        // in getMonth1.
        TreeNode nodeI_9_Title = new TreeNode(new TreeViewItem("الزيارات الجامعة", "", 2));
        TreeNode node9_1_SubBook = new TreeNode(new TreeViewItem("الزيارة الجامعة الصغيرة", "OEBPS/Text/348.xhtml", 3));
        TreeNode node9_2_SubBook = new TreeNode(new TreeViewItem("الزيارة الجامعة الكبيرة", "OEBPS/Text/349.xhtml", 3));
        TreeNode node9_3_SubBook = new TreeNode(new TreeViewItem("قصة السيد الرشتي", "OEBPS/Text/350.xhtml", 3));
        TreeNode node9_4_SubBook = new TreeNode(new TreeViewItem("زيارة جامعة اخرى", "OEBPS/Text/351.xhtml", 3));
        TreeNode node9_5_SubBook = new TreeNode(new TreeViewItem("زيارة أمين الله", "OEBPS/Text/352.xhtml", 3));
        TreeNode node9_6_SubBook = new TreeNode(new TreeViewItem("الزيارة الرجبية", "OEBPS/Text/123.xhtml", 3));
        TreeNode node9_7_SubBook = new TreeNode(new TreeViewItem("ما يدعى به عقيب زيارات الأئمة (عليهم السلام)", "OEBPS/Text/354.xhtml", 3));

        nodeI_9_Title.addChildren(node9_1_SubBook, node9_2_SubBook, node9_3_SubBook, node9_4_SubBook, node9_5_SubBook,
                node9_6_SubBook, node9_7_SubBook);
        //--------------- node10
        TreeNode nodeJ_10_SubTitle = new TreeNode(new TreeViewItem("الصلوات على الحجج الطاهرين(عليهم السلام)", "", 2));
        // Thirteen leaves that open 356 to 367 in order, except the seventh, which opens 419
        // between 361 and 362.
        TreeNode node10_1_SubBook = new TreeNode(new TreeViewItem("الصلاة على النبي (صلى الله عليه وآله وسلم)", "OEBPS/Text/356.xhtml", 3));
        TreeNode node10_2_SubBook = new TreeNode(new TreeViewItem("الصلاة على أمير المؤمنين (عليه السلام)", "OEBPS/Text/357.xhtml", 3));
        TreeNode node10_3_SubBook = new TreeNode(new TreeViewItem("الصلاة على سيدة النساء فاطمة (عليها السلام)", "OEBPS/Text/358.xhtml", 3));
        TreeNode node10_4_SubBook = new TreeNode(new TreeViewItem("الصلاة على الحسن والحسين (عليهما السلام)", "OEBPS/Text/359.xhtml", 3));
        TreeNode node10_5_SubBook = new TreeNode(new TreeViewItem("الصلاة على علي بن الحسين (عليهما السلام)", "OEBPS/Text/360.xhtml", 3));
        TreeNode node10_6_SubBook = new TreeNode(new TreeViewItem("الصلاة على محمد بن علي (عليهما السلام)", "OEBPS/Text/361.xhtml", 3));
        TreeNode node10_7_SubBook = new TreeNode(new TreeViewItem("الصلاة على جعفر بن محمد (عليهما السلام)", "OEBPS/Text/419.xhtml", 3));
        TreeNode node10_8_SubBook = new TreeNode(new TreeViewItem("الصلاة على موسى بن جعفر (عليهما السلام)", "OEBPS/Text/362.xhtml", 3));
        TreeNode node10_9_SubBook = new TreeNode(new TreeViewItem("الصلاة على علي بن موسى (عليهما السلام)", "OEBPS/Text/363.xhtml", 3));
        TreeNode node10_10_SubBook = new TreeNode(new TreeViewItem("الصلاة على محمد بن علي بن موسى(عليهما السلام)", "OEBPS/Text/364.xhtml", 3));
        TreeNode node10_11_SubBook = new TreeNode(new TreeViewItem("الصلاة على علي بن محمد (عليهما السلام)", "OEBPS/Text/365.xhtml", 3));
        TreeNode node10_12_SubBook = new TreeNode(new TreeViewItem("الصلاة على الحسن بن علي بن محمد(عليهما السلام)", "OEBPS/Text/366.xhtml", 3));
        TreeNode node10_13_SubBook = new TreeNode(new TreeViewItem("الصلاة على ولي الأمر المنتظر (عليه السلام)", "OEBPS/Text/367.xhtml", 3));
        nodeJ_10_SubTitle.addChildren(node10_1_SubBook, node10_2_SubBook, node10_3_SubBook, node10_4_SubBook,
                node10_5_SubBook, node10_6_SubBook, node10_7_SubBook, node10_8_SubBook, node10_9_SubBook,
                node10_10_SubBook, node10_11_SubBook, node10_12_SubBook, node10_13_SubBook);
        //--------------- node11
        TreeNode nodeK_11_SubTitle = new TreeNode(new TreeViewItem("قبور الأنبياء وأولاد الأئمة والمؤمنين", "", 2));
        // Five leaves opening 369 to 373.
        TreeNode node11_1_SubBook = new TreeNode(new TreeViewItem("زيارة الأنبياء العظام (عليهم السلام)", "OEBPS/Text/369.xhtml", 3));
        TreeNode node11_2_SubBook = new TreeNode(new TreeViewItem("زيارة الابناء العظام للأئمة (عليهم السلام)", "OEBPS/Text/370.xhtml", 3));
        TreeNode node11_3_SubBook = new TreeNode(new TreeViewItem("زيارة فاطمة المعصومة", "OEBPS/Text/371.xhtml", 3));
        TreeNode node11_4_SubBook = new TreeNode(new TreeViewItem("عبد العظيم الحسني", "OEBPS/Text/372.xhtml", 3));
        TreeNode node11_5_SubBook = new TreeNode(new TreeViewItem("زيارة قبور المؤمنين (رضي الله عنهم أجمعين)", "OEBPS/Text/373.xhtml", 3));
        nodeK_11_SubTitle.addChildren(node11_1_SubBook, node11_2_SubBook, node11_3_SubBook, node11_4_SubBook,
                node11_5_SubBook);
        //--------------- end
        root.addChildren(node1_1_Title, nodeB_2_Title, nodeC_3_Title, nodeD_4_Title, nodeE_5_Title, nodeF_6_Title,
                nodeG_7_Title, nodeH_8_Title, nodeI_9_Title, nodeJ_10_SubTitle, nodeK_11_SubTitle);
        // The root was filled in one call with all eleven top-level nodes, in the order the groups
        // are built above. Any group built here but missing from that call would never appear.
        return root;
    }


    /**
     * Builds two appendix headers at level 1 with level-2 leaves. The first gets eight leaves
     * opening 375 to 382 in order, and the second gets seven opening 384 to 390.
     */
    public static TreeNode createTitle8Tree() {

        TreeNode root = TreeNode.root();

        TreeNode o1 = new TreeNode(new TreeViewHolder.TreeViewItem("الملحق الأول", "", 1));

        // One title below mixes unicode escapes with plain Arabic. The compiler turns the escapes
        // into ordinary characters, so that string is stored like the others.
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

        // Both headers are attached to the root after they are filled, in the order o1 then o2.
        root.addChildren(o1, o2);
        return root;
    }

    /**
     * Returns a detached level-1 header for Sunday with three level-2 leaves: the day's
     * supplication at 34.xhtml and two visitation texts at 66 and 67. Across the seven day helpers
     * the supplication file is 33 plus the helper number: get1DayOfWeek gives 34, and
     * get7DayOfWeek gives 40.
     */
    public static TreeNode get1DayOfWeek() {

        TreeNode o1 = new TreeNode(new TreeViewHolder.TreeViewItem("يوم الأحد", "", 1));

        o1.addChildren(
                new TreeNode(new TreeViewHolder.TreeViewItem("دعاء يوم الأحد", "OEBPS/Text/34.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("زيارة أمير المؤمنين (عليه السلام)", "OEBPS/Text/66.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("زيارة الزهراء (سلام الله عليها)", "OEBPS/Text/67.xhtml", 2))
        );

        // Returned with no parent; createTitle4Tree decides where it goes.
        return o1;
    }

    /**
     * Returns a detached Monday header with three level-2 leaves. The supplication opens 35.xhtml
     * (33 plus 2), and the two visitation entries open 69 and 70.
     */
    public static TreeNode get2DayOfWeek() {

        TreeNode o1 = new TreeNode(new TreeViewHolder.TreeViewItem("يوم الاثنين", "", 1));

        o1.addChildren(
                new TreeNode(new TreeViewHolder.TreeViewItem("دعاء يوم الاثنين", "OEBPS/Text/35.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("زيارة الحسن (عليه السلام)", "OEBPS/Text/69.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("زيارة الحسين (عليه السلام)", "OEBPS/Text/70.xhtml", 2))
        );

        // Returned unattached, like the other day helpers.
        return o1;
    }


    /**
     * Returns a detached Tuesday header with two level-2 leaves: the supplication at 36.xhtml (33
     * plus 3) and one visitation at 71.
     */
    public static TreeNode get3DayOfWeek() {

        TreeNode o1 = new TreeNode(new TreeViewHolder.TreeViewItem("يوم الثلاثاء", "", 1));

        o1.addChildren(
                new TreeNode(new TreeViewHolder.TreeViewItem("دعاء يوم الثلاثاء", "OEBPS/Text/36.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("زيارة ثلاثة من الأئمة(عليهم السلام)", "OEBPS/Text/71.xhtml", 2))
        );

        return o1;
    }

    /**
     * Returns a detached Wednesday header with two level-2 leaves: the supplication at 37.xhtml
     * (33 plus 4) and one visitation at 72.
     */
    public static TreeNode get4DayOfWeek() {

        TreeNode o1 = new TreeNode(new TreeViewHolder.TreeViewItem("يوم الأربعاء", "", 1));

        o1.addChildren(
                new TreeNode(new TreeViewHolder.TreeViewItem("دعاء يوم الأربعاء", "OEBPS/Text/37.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("زيارة أربعة من الائمة(عليهم السلام)", "OEBPS/Text/72.xhtml", 2))
        );

        return o1;
    }

    /**
     * Returns a detached Thursday header with two level-2 leaves: the supplication at 38.xhtml (33
     * plus 5) and one visitation at 73.
     */
    public static TreeNode get5DayOfWeek() {

        TreeNode o1 = new TreeNode(new TreeViewHolder.TreeViewItem("يوم الخميس", "", 1));

        o1.addChildren(
                new TreeNode(new TreeViewHolder.TreeViewItem("دعاء يوم الخميس", "OEBPS/Text/38.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("زيارة الإمام العسكري(عليه السلام)", "OEBPS/Text/73.xhtml", 2))
        );

        return o1;
    }

    /**
     * Returns a detached Friday header, the largest day branch, with seven level-2 leaves. The
     * supplication opens 39.xhtml (33 plus 6). The rest open 41, 42, 43, 60, 61 and 74, with rows
     * following argument order rather than file order.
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


    /**
     * Returns a detached Saturday header with two level-2 leaves: the supplication at 40.xhtml (33
     * plus 7) and one visitation at 64. createTitle4Tree places this branch first even though its
     * helper number is last.
     */
    public static TreeNode get7DayOfWeek() {

        TreeNode o1 = new TreeNode(new TreeViewHolder.TreeViewItem("يوم السبت", "", 1));

        o1.addChildren(
                new TreeNode(new TreeViewHolder.TreeViewItem("دعاء يوم السبت", "OEBPS/Text/40.xhtml", 2)),
                new TreeNode(new TreeViewHolder.TreeViewItem("زيارة النبي(صلى الله عليه وآله وسلم)", "OEBPS/Text/64.xhtml", 2))
        );

        return o1;
    }

    /**
     * Returns the detached Rajab header. It has one level-2 leaf for 121.xhtml, then two level-2
     * sub-headers whose leaves pass level 3. The general group has four leaves opening 122 to 125.
     * The special group has twelve leaves opening 127 to 137 and then 392.
     */
    public static TreeNode getMonth1() {
        TreeNode o1 = new TreeNode(new TreeViewHolder.TreeViewItem("شهر رجب", "", 1));

        TreeNode fazlern = new TreeNode(new TreeViewHolder.TreeViewItem("فضل شهر رجب", "OEBPS/Text/121.xhtml", 2));

        TreeNode amalatAama = new TreeNode(new TreeViewHolder.TreeViewItem("الأعمال العامة", "", 2));

        // The second leaf here opens 123.xhtml, which createTitle7Tree also lists under its
        // comprehensive visits group.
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
        // The single leaf is passed before the two sub-headers, so the month's introductory
        // chapter is its first row.
        o1.addChildren(fazlern, amalatAama, amalatKhasa);
        return o1;
    }


    /**
     * Returns the detached Jumada al-Thani header with three level-2 leaves opening 246, 247 and
     * 248. It is declared right after getMonth1 in the file, but createTitle6Tree places it tenth
     * because it is called last.
     */
    public static TreeNode getMonth10() {
        TreeNode month = new TreeNode(new TreeViewHolder.TreeViewItem("شهر جمادى الثانية", "", 1));

        TreeNode month_function = new TreeNode(new TreeViewHolder.TreeViewItem("أعمال شهر ربيع الثاني، وجمادى الاولى، وجمادى الثانية", "OEBPS/Text/246.xhtml", 2));
        TreeNode month_day3 = new TreeNode(new TreeViewHolder.TreeViewItem("اليوم الثالث", "OEBPS/Text/247.xhtml", 2));
        TreeNode month_day20 = new TreeNode(new TreeViewHolder.TreeViewItem("اليوم العشرون", "OEBPS/Text/248.xhtml", 2));

        // Three leaves attached directly to the month header, so no level-3 entries exist in this
        // branch.
        month.addChildren(
                month_function,
                month_day3,
                month_day20
        );

        return month;
    }



    /**
     * Returns the detached Sha'ban header. It has one level-2 leaf for 139.xhtml, a general
     * sub-header with three level-3 leaves at 140 to 142, and a special sub-header with seven
     * level-3 leaves at 144 to 150.
     */
    public static TreeNode getMonth2() {
        TreeNode month = new TreeNode(new TreeViewHolder.TreeViewItem("شهر شعبان", "", 1));

        TreeNode param = new TreeNode(new TreeViewHolder.TreeViewItem("فضل شهر شعبان", "OEBPS/Text/139.xhtml", 2));

        TreeNode normalFunction = new TreeNode(new TreeViewHolder.TreeViewItem("الأعمال العامة", "", 2));
        normalFunction.addChildren(
                new TreeNode(new TreeViewHolder.TreeViewItem("الأعمال العامة لشهر شعبان", "OEBPS/Text/140.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("الصلوات الواردة في كل يوم من شعبان", "OEBPS/Text/141.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("مناجات الأئمة (عليهم السلام)", "OEBPS/Text/142.xhtml", 3))
        );

        TreeNode privateFunction = new TreeNode(new TreeViewHolder.TreeViewItem("الأعمال الخاصة", "", 2));
        privateFunction.addChildren(
                new TreeNode(new TreeViewHolder.TreeViewItem("الليلة الاولى", "OEBPS/Text/144.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("اليوم الأول", "OEBPS/Text/145.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("اليوم الثالث", "OEBPS/Text/146.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("الليلة الثالثة عشرة", "OEBPS/Text/147.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("ليلة النصف من شعبان", "OEBPS/Text/148.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("يوم النصف من شعبان", "OEBPS/Text/149.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("أعمال ما بقي من هذا الشهر", "OEBPS/Text/150.xhtml", 3))
        );

        // The leaf comes first and then the two sub-headers, matching the layout used in
        // getMonth1.
        month.addChildren(
                param,
                normalFunction,
                privateFunction
        );

        return month;
    }

    /**
     * Returns the detached Ramadan header with one level-2 leaf for 151.xhtml and three level-2
     * sub-headers: general, special and the Nights of Power. All their leaves pass level 3.
     */
    public static TreeNode getMonth3() {
        TreeNode month = new TreeNode(new TreeViewHolder.TreeViewItem("شهر رمضان", "", 1));

        TreeNode param = new TreeNode(new TreeViewHolder.TreeViewItem("خطبة النبي(صلى الله عليه وآله وسلم)", "OEBPS/Text/151.xhtml", 2));

        TreeNode normalFunction = new TreeNode(new TreeViewHolder.TreeViewItem("الأعمال العامة", "", 2));
        // normalFunction receives its children over four addChildren calls, each appending after
        // the previous ones. The final list is 3 + 8 + 1 + 3 = 15 leaves: 153, 154, 393, then 155
        // to 162, then 394, then 163, 192 and 193.
        normalFunction.addChildren(
                new TreeNode(new TreeViewHolder.TreeViewItem("ما يعمّ الليالي والأيام", "OEBPS/Text/153.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("ما يستحب إتيانه في ليالي شهر رمضان", "OEBPS/Text/154.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("تكملة ما يستحب إتيانه في ليالي شهر رمضان", "OEBPS/Text/393.xhtml", 3))
        );
        normalFunction.addChildren(
                new TreeNode(new TreeViewHolder.TreeViewItem("دعاء الإفتتاح", "OEBPS/Text/155.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("أعمال أسحار شهر رمضان المبارك", "OEBPS/Text/156.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("دعاء البهاء", "OEBPS/Text/157.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("دعاء أبي حمزة الثمالي", "OEBPS/Text/158.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("دعاء في السحر", "OEBPS/Text/159.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("دعاء إدريس", "OEBPS/Text/160.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("أخصر الدعوات في السحر", "OEBPS/Text/161.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("تسبيح السحر", "OEBPS/Text/162.xhtml", 3))
        );
        // This single-leaf call places 394 between 162 and 163, because rows follow call and
        // argument order, not file numbers.
        normalFunction.addChildren(
                new TreeNode(new TreeViewHolder.TreeViewItem("نية الصوم", "OEBPS/Text/394.xhtml", 3))
        );
        normalFunction.addChildren(
                new TreeNode(new TreeViewHolder.TreeViewItem("في أعمال أيام شهر رمضان", "OEBPS/Text/163.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("صلوات الليالي ودعوات الأيام المشهورة", "OEBPS/Text/192.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("دعوات الأيام", "OEBPS/Text/193.xhtml", 3))
        );

        TreeNode privateFunction = new TreeNode(new TreeViewHolder.TreeViewItem("الأعمال الخاصة", "", 2));
        // Twenty-three leaves in argument order, which departs from file order in places: after
        // 173 come 176, 187 and then 177, and later 189 precedes 182 and 191 precedes 190.
        privateFunction.addChildren(
                new TreeNode(new TreeViewHolder.TreeViewItem("الليلة الاولى", "OEBPS/Text/165.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("اليوم الأول من شهر رمضان", "OEBPS/Text/166.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("اليوم السادس", "OEBPS/Text/167.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("الليلة الثالثة عشرة", "OEBPS/Text/168.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("الليلة الرابعة عشرة", "OEBPS/Text/169.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("الليلة الخامسة عشرة", "OEBPS/Text/170.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("يوم النصف من شهر رمضان", "OEBPS/Text/171.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("الليلة السابعة عشرة", "OEBPS/Text/172.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("الليلة التاسعة عشرة", "OEBPS/Text/173.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("الليلة الحادية والعشرين", "OEBPS/Text/176.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("اليوم الحادي والعشرون", "OEBPS/Text/187.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("دعاء الليلة الثانية والعشرين", "OEBPS/Text/177.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("دعاء الليلة الثالثة والعشرين", "OEBPS/Text/178.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("دعاء الليلة الرابعة والعشرين", "OEBPS/Text/179.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("دعاء الليلة الخامسة والعشرين", "OEBPS/Text/180.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("دعاء الليلة السادسة والعشرين", "OEBPS/Text/181.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("الليلة السابعة والعشرين", "OEBPS/Text/189.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("دعاء الليلة السابعة والعشرين", "OEBPS/Text/182.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("دعاء الليلة الثامنة والعشرين", "OEBPS/Text/183.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("دعاء الليلة التاسعة والعشرين", "OEBPS/Text/184.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("دعاء الليلة الثلاثين", "OEBPS/Text/185.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("اليوم الثلاثون", "OEBPS/Text/191.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("آخر ليلة من الشهر", "OEBPS/Text/190.xhtml", 3))
        );

        // The four leaves here open 174, 175, 186 and 188, exactly the files that the special list
        // above skips.
        TreeNode qadrFunction = new TreeNode(new TreeViewHolder.TreeViewItem("أعمال ليالي القدر", "", 2));
        qadrFunction.addChildren(
                new TreeNode(new TreeViewHolder.TreeViewItem("أعمال الليلة التاسعة عشرة", "OEBPS/Text/174.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("الليلة الواحدة والعشرون", "OEBPS/Text/175.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("تتمة أعمال ليلة الحادي والعشرين", "OEBPS/Text/186.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("الليلة الثالثة والعشرون", "OEBPS/Text/188.xhtml", 3))
        );

        // Four children in display order: the sermon leaf, then the general, special and Nights of
        // Power groups.
        month.addChildren(
                param,
                normalFunction,
                privateFunction,
                qadrFunction
        );

        return month;
    }

    /**
     * Returns the detached Shawwal header with three level-2 leaves opening 195, 196 and 197 in
     * order; arb10 is the header and arb11 to arb13 are the leaves.
     */
    public static TreeNode getMonth4() {
        TreeNode arb10 = new TreeNode(new TreeViewHolder.TreeViewItem("شهر شوال", "", 1));
        TreeNode arb11 = new TreeNode(new TreeViewHolder.TreeViewItem("الليلة الاولى", "OEBPS/Text/195.xhtml", 2));
        TreeNode arb12 = new TreeNode(new TreeViewHolder.TreeViewItem("أعمال عيد الفطر", "OEBPS/Text/196.xhtml", 2));
        TreeNode arb13 = new TreeNode(new TreeViewHolder.TreeViewItem("اليوم الخامس والعشرون", "OEBPS/Text/197.xhtml", 2));
        arb10.addChildren(arb11, arb12, arb13);
        return arb10;
    }

    /**
     * Returns the detached Dhu al-Qa'da header with two level-2 sub-headers. arb11 holds two
     * level-3 leaves at 198 and 199, and arb20 holds six at 200 to 205.
     */
    public static TreeNode getMonth5() {
        TreeNode arb10 = new TreeNode(new TreeViewHolder.TreeViewItem("شهر ذي القعدة", "", 1));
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
        // The sub-headers are attached to arb10 only after each has its leaves, the same bottom-up
        // order used elsewhere.
        arb10.addChildren(arb11, arb20);
        return arb10;
    }

    /**
     * Returns the detached Dhu al-Hijja header with two level-2 sub-headers. arb11 holds two
     * level-3 leaves at 206 and 207. arb20 holds fifteen, arb21 to arb29 and then arb210 to
     * arb215, which open the consecutive files 208 to 222.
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
        TreeNode arb210 = new TreeNode(new TreeViewHolder.TreeViewItem("الليلة الثامنة عشرة", "OEBPS/Text/217.xhtml", 3));
        TreeNode arb211 = new TreeNode(new TreeViewHolder.TreeViewItem("اليوم الثامن عشر", "OEBPS/Text/218.xhtml", 3));
        TreeNode arb212 = new TreeNode(new TreeViewHolder.TreeViewItem("اليوم الرابع والعشرون", "OEBPS/Text/219.xhtml", 3));
        TreeNode arb213 = new TreeNode(new TreeViewHolder.TreeViewItem("دعاء يوم المباهلة", "OEBPS/Text/220.xhtml", 3));
        TreeNode arb214 = new TreeNode(new TreeViewHolder.TreeViewItem("اليوم الخامس والعشرون", "OEBPS/Text/221.xhtml", 3));
        TreeNode arb215 = new TreeNode(new TreeViewHolder.TreeViewItem("اليوم الأخير من ذي الحجة", "OEBPS/Text/222.xhtml", 3));
        // Fifteen leaves passed in variable order, which here also matches file order from 208 to
        // 222.
        arb20.addChildren(arb21, arb22, arb23, arb24, arb25, arb26,
                arb27, arb28, arb29, arb210, arb211, arb212, arb213, arb214, arb215);
        arb10.addChildren(arb11, arb20);
        return arb10;
    }

    /**
     * Returns the detached Muharram header with eight level-2 leaves, arb11 to arb18, opening the
     * consecutive files 223 to 230.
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
     * Returns the detached Safar header with seven level-2 leaves, arb11 to arb17, opening the
     * consecutive files 231 to 237.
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
     * Returns the detached Rabi al-Awwal header with eight level-2 leaves opening the consecutive
     * files 238 to 245. The first leaf, arb11, carries the same title as the header but, unlike
     * the header, names a chapter file.
     */
    public static TreeNode getMonth9() {
        TreeNode arb10 = new TreeNode(new TreeViewHolder.TreeViewItem("شهر ربيع الأول", "", 1));
        TreeNode arb11 = new TreeNode(new TreeViewHolder.TreeViewItem("شهر ربيع الأول", "OEBPS/Text/238.xhtml", 2));
        TreeNode arb12 = new TreeNode(new TreeViewHolder.TreeViewItem("اليوم الأول", "OEBPS/Text/239.xhtml", 2));
        TreeNode arb13 = new TreeNode(new TreeViewHolder.TreeViewItem("اليوم الثامن", "OEBPS/Text/240.xhtml", 2));
        TreeNode arb14 = new TreeNode(new TreeViewHolder.TreeViewItem("اليوم التاسع", "OEBPS/Text/241.xhtml", 2));
        TreeNode arb15 = new TreeNode(new TreeViewHolder.TreeViewItem("اليوم الثاني عشر", "OEBPS/Text/242.xhtml", 2));
        TreeNode arb16 = new TreeNode(new TreeViewHolder.TreeViewItem("اليوم الرابع عشر", "OEBPS/Text/243.xhtml", 2));
        TreeNode arb17 = new TreeNode(new TreeViewHolder.TreeViewItem("الليلة السابعة عشرة", "OEBPS/Text/244.xhtml", 2));
        TreeNode arb18 = new TreeNode(new TreeViewHolder.TreeViewItem("اليوم السابع عشر", "OEBPS/Text/245.xhtml", 2));
        // Eight leaves attached in order; this is the ninth month branch that createTitle6Tree
        // adds.
        arb10.addChildren(arb11, arb12, arb13, arb14, arb15, arb16, arb17, arb18);
        return arb10;
    }
}
