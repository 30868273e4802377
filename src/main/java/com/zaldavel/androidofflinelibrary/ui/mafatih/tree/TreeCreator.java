package com.zaldavel.androidofflinelibrary.ui.mafatih.tree;

import com.unnamed.b.atv.model.TreeNode;

/**
 * Static factories for the trees shown in this package's tree view. Each call builds and returns a
 * new tree. Titles 1 to 3 are one level deep, with every entry a direct child of the root.
 */
public class TreeCreator {

	/**
	 * Children are listed in the order passed to addChildren, and here that matches the file
	 * numbers 3.xhtml to 21.xhtml. A new entry must be created and also added to that call, or it
	 * never appears.
	 */
	public static TreeNode createTitle1Tree() {
		TreeNode root = TreeNode.root();
		TreeViewHolder.TreeViewItem title1 = new TreeViewHolder.TreeViewItem("سورة يس",
			"OEBPS/Text/3.xhtml", 1);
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

		// Every node created above must be named here exactly once. Leaving one out drops it from
		// the tree without any error.
		root.addChildren(node, node2, node3,
			node4, node5, node6, node7, node8, node9, node10, node11, node12, node13,
			node14, node15, node16, node17, node18, node19);
		return root;
	}

	/**
	 * Display order comes from the addChildren arguments, not the file numbers. The second entry
	 * points to 30.xhtml while the entries after it use 26 to 29. Title and path sit together in
	 * one TreeViewItem, so move them as a pair when reordering.
	 */
	public static TreeNode createTitle2Tree() {
		TreeNode root = TreeNode.root();
		TreeViewHolder.TreeViewItem title1 = new TreeViewHolder.TreeViewItem("التعقيبات العامة",
			"OEBPS/Text/24.xhtml", 1);
		TreeNode node = new TreeNode(title1);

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

		TreeViewHolder.TreeViewItem title7 = new TreeViewHolder.TreeViewItem("قصة نافعة للفرج",
			"OEBPS/Text/31.xhtml", 1);
		TreeNode node7 = new TreeNode(title7);

		TreeViewHolder.TreeViewItem title8 = new TreeViewHolder.TreeViewItem("الدعاء عند طلوع الشمس وغروبها",
			"OEBPS/Text/32.xhtml", 1);
		TreeNode node8 = new TreeNode(title8);

		root.addChildren(node, node2, node3,
			node4, node5, node6, node7, node8);
		return root;
	}

	/**
	 * Paths run from 44.xhtml to 59.xhtml in list order, then jump to 62.xhtml for the last entry.
	 * Any new path must match a file that really exists under OEBPS/Text.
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

		TreeViewHolder.TreeViewItem title17 = new TreeViewHolder.TreeViewItem("صلاة أبي الحسن الضر\u0651اب الأصبهاني",
			"OEBPS/Text/62.xhtml", 1);
		TreeNode node17 = new TreeNode(title17);

		root.addChildren(node, node2, node3,
			node4, node5, node6, node7, node8, node9, node10, node11, node12, node13,
			node14, node15, node16, node17);
		return root;
	}

	/**
	 * Unlike the other titles, each child here is a subtree built by its own helper. This method
	 * only fixes their order under the root.
	 */
	public static TreeNode createTitle4Tree() {
		TreeNode root = TreeNode.root();

		TreeNode node1 = get1DayOfWeek();
		TreeNode node2 = get2DayOfWeek();
		TreeNode node3 = get3DayOfWeek();
		TreeNode node4 = get4DayOfWeek();
		TreeNode node5 = get5DayOfWeek();
		TreeNode node6 = get6DayOfWeek();
		TreeNode node7 = get7DayOfWeek();

		// node7 is passed first on purpose, so it is listed above node1. Putting these arguments
		// back in numeric order changes what the user sees first.
		root.addChildren(node7, node1, node2, node3, node4, node5, node6);
		return root;
	}
}
