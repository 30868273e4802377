package com.zaldavel.androidofflinelibrary.ui.mafatih.tree;

import com.unnamed.b.atv.model.TreeNode;

/**
 * Builds the fixed navigation trees for single months. Each node pairs a title with an OEBPS/Text
 * page path. The third argument follows the node's depth: 1 for the month root, 2 for its direct
 * children, 3 for their children. Nodes that have children get an empty path; only leaves name a
 * page.
 */
public class TreeCreator {

    /**
     * Unlike the other months, the pages here sit directly under the root at depth 2, with no
     * group nodes in between.
     */
    public static TreeNode getMonth10() {
        TreeNode month = new TreeNode(new TreeViewHolder.TreeViewItem("شهر جمادى الثانية", "", 1));

        // This entry's title covers three months, while the root names only one of them.
        TreeNode month_function = new TreeNode(new TreeViewHolder.TreeViewItem("أعمال شهر ربيع الثاني، وجمادى الاولى، وجمادى الثانية", "OEBPS/Text/246.xhtml", 2));
        TreeNode month_day3 = new TreeNode(new TreeViewHolder.TreeViewItem("اليوم الثالث", "OEBPS/Text/247.xhtml", 2));
        TreeNode month_day20 = new TreeNode(new TreeViewHolder.TreeViewItem("اليوم العشرون", "OEBPS/Text/248.xhtml", 2));

        month.addChildren(
                month_function,
                month_day3,
                month_day20
        );

        return month;
    }



    /**
     * Builds three branches in order: a single merit page, then the general group, then the group
     * for specific nights and days.
     */
    public static TreeNode getMonth2() {
        TreeNode month = new TreeNode(new TreeViewHolder.TreeViewItem("شهر شعبان", "", 1));

        TreeNode param = new TreeNode(new TreeViewHolder.TreeViewItem("فضل شهر شعبان", "OEBPS/Text/139.xhtml", 2));

        // A group node with an empty path. Its depth-3 children carry the pages.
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

        month.addChildren(
                param,
                normalFunction,
                privateFunction
        );

        return month;
    }

    /**
     * Builds four branches; the last one groups the nights of Qadr.
     */
    public static TreeNode getMonth3() {
        TreeNode month = new TreeNode(new TreeViewHolder.TreeViewItem("شهر رمضان", "", 1));

        TreeNode param = new TreeNode(new TreeViewHolder.TreeViewItem("خطبة النبي(صلى الله عليه وآله وسلم)", "OEBPS/Text/151.xhtml", 2));

        TreeNode normalFunction = new TreeNode(new TreeViewHolder.TreeViewItem("الأعمال العامة", "", 2));
        // The third entry points to a page numbered far outside the neighbouring range. Entries
        // are listed by intended reading order, not by file number.
        normalFunction.addChildren(
                new TreeNode(new TreeViewHolder.TreeViewItem("ما يعمّ الليالي والأيام", "OEBPS/Text/153.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("ما يستحب إتيانه في ليالي شهر رمضان", "OEBPS/Text/154.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("تكملة ما يستحب إتيانه في ليالي شهر رمضان", "OEBPS/Text/393.xhtml", 3))
        );
        // Repeated addChildren calls append to the same group. The entries therefore appear in
        // call order, continuing after the earlier batch.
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
        // A one-item batch between the two larger ones. Moving it moves its place in the list.
        normalFunction.addChildren(
                new TreeNode(new TreeViewHolder.TreeViewItem("نية الصوم", "OEBPS/Text/394.xhtml", 3))
        );
        normalFunction.addChildren(
                new TreeNode(new TreeViewHolder.TreeViewItem("في أعمال أيام شهر رمضان", "OEBPS/Text/163.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("صلوات الليالي ودعوات الأيام المشهورة", "OEBPS/Text/192.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("دعوات الأيام", "OEBPS/Text/193.xhtml", 3))
        );

        TreeNode privateFunction = new TreeNode(new TreeViewHolder.TreeViewItem("الأعمال الخاصة", "", 2));
        // Page numbers here jump around, for example 176, 187, 177 and then 189, 182. The list
        // order is the display order, so sorting by file name would reorder the nights.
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

        // Some nights, such as the nineteenth, also appear in the specific group above, each there
        // with a different page.
        TreeNode qadrFunction = new TreeNode(new TreeViewHolder.TreeViewItem("أعمال ليالي القدر", "", 2));
        qadrFunction.addChildren(
                new TreeNode(new TreeViewHolder.TreeViewItem("أعمال الليلة التاسعة عشرة", "OEBPS/Text/174.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("الليلة الواحدة والعشرون", "OEBPS/Text/175.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("تتمة أعمال ليلة الحادي والعشرين", "OEBPS/Text/186.xhtml", 3)),
                new TreeNode(new TreeViewHolder.TreeViewItem("الليلة الثالثة والعشرون", "OEBPS/Text/188.xhtml", 3))
        );

        // The order of these arguments is the order of the top-level branches under the month.
        month.addChildren(
                param,
                normalFunction,
                privateFunction,
                qadrFunction
        );

        return month;
    }
}
