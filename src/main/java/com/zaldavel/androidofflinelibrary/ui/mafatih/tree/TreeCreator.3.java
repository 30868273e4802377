package com.zaldavel.androidofflinelibrary.ui.mafatih.tree;

import com.zaldavel.androidofflinelibrary.ui.mafatih.tree.TreeViewHolder.TreeViewItem;
import com.unnamed.b.atv.model.TreeNode;

/**
 * A class which creates tree node.
 */

public class TreeCreator {

    /**
     * Builds the whole table of contents as a fresh tree on every call. No node is cached or
     * shared between calls, so a caller may expand, select or change the returned tree without
     * affecting later calls. Each entry is a TreeViewItem with a visible title, a path to an XHTML
     * page inside the book, and a level number. Only entries with a non-empty path point to a
     * page. Every entry with an empty path in this method has children.
     */
    public static TreeNode createTitle7Tree() {
        // The root is the container the eleven top-level headings hang from. Their order is the
        // argument order of the final root.addChildren call, not the order the variables are
        // declared in. To insert or reorder a heading, change that call.
        TreeNode root = TreeNode.root();
        // An empty path marks a heading that has no page of its own. The third argument is a
        // literal written by hand for every node. Nothing in this method derives it from where the
        // node ends up, so moving a node to another parent leaves that number as it was. For
        // example, in the second branch the chain is root, then nodeB_2_Title (1), then
        // nodeB_2_1_Title (2), then node2_1_1_SubBook (3).
        TreeNode node1_1_Title = new TreeNode(new TreeViewItem("مقدمة في الآداب", "", 1));
        TreeNode node1_1_1_SubBook = new TreeNode(new TreeViewItem("آداب السفر", "OEBPS/Text/251.xhtml", 2));
        // This entry points to the same 251.xhtml page as the entry above it. Paths are not
        // required to be unique, and two rows opening one page is accepted here.
        TreeNode node1_1_2_SubBook = new TreeNode(new TreeViewItem("حديث صافي خادم الهادي(عليه السلام)", "OEBPS/Text/251.xhtml", 2));
        TreeNode node1_1_3_SubBook = new TreeNode(new TreeViewItem("الفصل الأول  في آداب الزيارة')", "OEBPS/Text/252.xhtml", 2));
        TreeNode node1_1_4_SubBook = new TreeNode(new TreeViewItem("الاستئذان للدخول في كل المشاهد المشرفة", "OEBPS/Text/254.xhtml", 2));
        TreeNode node1_1_5_SubBook = new TreeNode(new TreeViewItem("استئذان آخر", "OEBPS/Text/255.xhtml", 2));

        // A node is only shown if it is passed to some addChildren call. Declaring it is not
        // enough, so a new entry needs both steps. Children are listed in the order they are
        // passed here.
        node1_1_Title.addChildren(node1_1_1_SubBook, node1_1_2_SubBook, node1_1_3_SubBook, node1_1_4_SubBook,
                node1_1_5_SubBook);


        TreeNode nodeB_2_Title = new TreeNode(new TreeViewItem("المدينة المنورة", "", 1));
        //--------------- node2_1
        TreeNode nodeB_2_1_Title = new TreeNode(new TreeViewItem("المسجد النبوي الشريف", "", 2));
        TreeNode node2_1_1_SubBook = new TreeNode(new TreeViewItem("فضل زيارة النبي والزهراء وأئمة البقيع(عليهم السلام)", "OEBPS/Text/257.xhtml", 3));
        TreeNode node2_1_2_SubBook = new TreeNode(new TreeViewItem("كيفية زيارة النبي (صلى الله عليه وآله وسلم)", "OEBPS/Text/258.xhtml", 3));
        TreeNode node2_1_3_SubBook = new TreeNode(new TreeViewItem("زيارة فاطمة الزهراء (عليها السلام)", "OEBPS/Text/259.xhtml", 3));
        TreeNode node2_1_4_SubBook = new TreeNode(new TreeViewItem("زيارة النبي (صلى الله عليه وآله وسلم) من البعد", "OEBPS/Text/260.xhtml", 3));
        TreeNode node2_1_5_SubBook = new TreeNode(new TreeViewItem("أبيات من القصيدة الأزرية", "OEBPS/Text/262.xhtml", 3));
        TreeNode node2_1_6_SubBook = new TreeNode(new TreeViewItem("وداع قبر النبي (صلى الله عليه وآله وسلم)", "OEBPS/Text/269.xhtml", 3));

        // The six leaves appear in this argument order. File numbers 257 to 262 and 269 are not
        // sorted by display position, so the order of the file numbers is not the reading order.
        nodeB_2_1_Title.addChildren(node2_1_1_SubBook, node2_1_2_SubBook, node2_1_3_SubBook, node2_1_4_SubBook,
                node2_1_5_SubBook, node2_1_6_SubBook);
        //--------------- node2_2
        TreeNode nodeB_2_2_Title = new TreeNode(new TreeViewItem("البقيع", "", 2));
        // This row shows the same title and 259.xhtml page as node2_1_3_SubBook, but it is built
        // as a separate TreeNode. A TreeNode keeps a single parent, so an entry listed under two
        // headings needs its own node object rather than a reused one.
        TreeNode node2_2_1_SubBook = new TreeNode(new TreeViewItem("زيارة فاطمة الزهراء (عليها السلام)", "OEBPS/Text/259.xhtml", 3));
        TreeNode node2_2_2_SubBook = new TreeNode(new TreeViewItem("زيارة أئمة البقيع(عليهم السلام)", "OEBPS/Text/261.xhtml", 3));
        TreeNode node2_2_3_SubBook = new TreeNode(new TreeViewItem("زيارة إبراهيم بن رسول الله (صلى الله عليه وآله وسلم)", "OEBPS/Text/264.xhtml", 3));
        TreeNode node2_2_4_SubBook = new TreeNode(new TreeViewItem("زيارة فاطمة بنت أسد والدة أمير المؤمنين (عليه السلام)", "OEBPS/Text/265.xhtml", 3));

        nodeB_2_2_Title.addChildren(node2_2_1_SubBook, node2_2_2_SubBook, node2_2_3_SubBook, node2_2_4_SubBook);
        //--------------- node2_3
        TreeNode nodeB_2_3_Title = new TreeNode(new TreeViewItem("شهداء أحد", "", 2));
        TreeNode node2_3_1_SubBook = new TreeNode(new TreeViewItem("زيارة حمزة (رضي الله عنه) في أُحد", "OEBPS/Text/266.xhtml", 3));
        TreeNode node2_3_2_SubBook = new TreeNode(new TreeViewItem("زيارة قبور الشهداء (رضوان الله عليهم) بأُحد", "OEBPS/Text/267.xhtml", 3));

        nodeB_2_3_Title.addChildren(node2_3_1_SubBook, node2_3_2_SubBook);
        // The fourth child of this heading is created inline and has a page path. One branch can
        // therefore mix headings that only expand with a leaf that opens a page directly. Because
        // it has no variable, this is the only place to change it.
        nodeB_2_Title.addChildren(nodeB_2_1_Title, nodeB_2_2_Title, nodeB_2_3_Title,
                new TreeNode(new TreeViewItem("ذكر المساجد المعظمة بالمدينة المنورة", "OEBPS/Text/268.xhtml", 2)));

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

        // Twelve children, in the order given here. The node numbers in the variable names match
        // this order, so keep them in step when inserting an entry in the middle.
        node3_1_Title.addChildren(node3_1_1_SubBook, node3_1_2_SubBook, node3_1_3_SubBook, node3_1_4_SubBook,
                node3_1_5_SubBook, node3_1_6_SubBook, node3_1_7_SubBook, node3_1_8_SubBook, node3_1_9_SubBook,
                node3_1_10_SubBook, node3_1_11_SubBook, node3_1_12_SubBook);
        //--------------- node3_2
        TreeNode node3_2_Title = new TreeNode(new TreeViewItem("زيارات الإمام أمير المؤمنين (عليه السلام) الخاصة", "", 2));
        TreeNode node3_2_1_SubBook = new TreeNode(new TreeViewItem("زيارة يوم الغدير", "OEBPS/Text/284.xhtml", 3));
        // File numbers are not contiguous within a heading. This one jumps from 284 to 395 and
        // then back to 285. Display order comes only from the addChildren call below, never from
        // the page number, so do not sort by path.
        TreeNode node3_2_2_SubBook = new TreeNode(new TreeViewItem("زيارة أخرى في يوم الغدير", "OEBPS/Text/395.xhtml", 3));
        TreeNode node3_2_3_SubBook = new TreeNode(new TreeViewItem("زيارة يوم ميلاد النبي (صلى الله عليه وآله وسلم)", "OEBPS/Text/285.xhtml", 3));
        TreeNode node3_2_4_SubBook = new TreeNode(new TreeViewItem("زيارة ليلة المبعث ويومه", "OEBPS/Text/286.xhtml", 3));

        node3_2_Title.addChildren(node3_2_1_SubBook, node3_2_2_SubBook, node3_2_3_SubBook, node3_2_4_SubBook);
        //--------------- node3_3
        TreeNode node3_3_Title = new TreeNode(new TreeViewItem("مزارات النجف الأشرف", "", 2));
        TreeNode node3_3_1_SubBook = new TreeNode(new TreeViewItem("فضل مسجد الكوفة", "OEBPS/Text/288.xhtml", 3));
        TreeNode node3_3_2_SubBook = new TreeNode(new TreeViewItem("أعمال مسجد الكوفة", "OEBPS/Text/289.xhtml", 3));
        // Entries 3 to 10 and 12 to 13 of this list use pages 396 to 405. These are interleaved
        // with pages 288 to 295, so the position in the list and the page number each have to be
        // checked separately.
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

        // Seventeen children, the largest list in this tree. Every variable from node3_3_1_SubBook
        // to node3_3_17_SubBook must appear exactly once here.
        node3_3_Title.addChildren(node3_3_1_SubBook, node3_3_2_SubBook, node3_3_3_SubBook, node3_3_4_SubBook,
                node3_3_5_SubBook, node3_3_6_SubBook, node3_3_7_SubBook, node3_3_8_SubBook, node3_3_9_SubBook,
                node3_3_10_SubBook, node3_3_11_SubBook, node3_3_12_SubBook, node3_3_13_SubBook, node3_3_14_SubBook,
                node3_3_15_SubBook, node3_3_16_SubBook, node3_3_17_SubBook);
        //--------------- end
        nodeC_3_Title.addChildren(node3_1_Title, node3_2_Title, node3_3_Title);

        // This heading has two level-2 groups and no direct leaves. Its pages come only from the
        // two lists below.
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

        node4_2_Title.addChildren(node4_2_1_SubBook, node4_2_2_SubBook, node4_2_3_SubBook, node4_2_4_SubBook,
                node4_2_5_SubBook, node4_2_6_SubBook, node4_2_7_SubBook, node4_2_8_SubBook, node4_2_9_SubBook,
                node4_2_10_SubBook);

        nodeD_4_Title.addChildren(node4_1_Title, node4_2_Title);

        TreeNode nodeE_5_Title = new TreeNode(new TreeViewItem("بغداد", "", 1));
        //--------------- node5_1
        TreeNode node5_1_Title = new TreeNode(new TreeViewItem("الإمامين الكاظمين (عليهما السلام)", "", 2));
        // This branch mixes page numbers from two ranges: 323 and 324 at the ends, 406 to 415 in
        // between. Position 12 holds 324 even though it follows 415.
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

        node5_1_Title.addChildren(node5_1_1_SubBook, node5_1_2_SubBook, node5_1_3_SubBook, node5_1_4_SubBook,
                node5_1_5_SubBook, node5_1_6_SubBook, node5_1_7_SubBook, node5_1_8_SubBook, node5_1_9_SubBook,
                node5_1_10_SubBook, node5_1_11_SubBook, node5_1_12_SubBook);
        //--------------- node5_2
        TreeNode node5_2_Title = new TreeNode(new TreeViewItem("مزارت أخرى", "", 2));
        TreeNode node5_2_1_SubBook = new TreeNode(new TreeViewItem("مسجد براثا والصلاة فيه", "OEBPS/Text/325.xhtml", 3));
        TreeNode node5_2_2_SubBook = new TreeNode(new TreeViewItem("في زيارة النوّاب الأربعة", "OEBPS/Text/326.xhtml", 3));
        TreeNode node5_2_3_SubBook = new TreeNode(new TreeViewItem("زيارة الشيخ الكليني", "OEBPS/Text/327.xhtml", 3));
        TreeNode node5_2_4_SubBook = new TreeNode(new TreeViewItem("زيارة سلمان (رضي الله عنه)", "OEBPS/Text/328.xhtml", 3));

        node5_2_Title.addChildren(node5_2_1_SubBook, node5_2_2_SubBook, node5_2_3_SubBook, node5_2_4_SubBook);

        nodeE_5_Title.addChildren(node5_1_Title, node5_2_Title);

        // From here to the end of the method, the top-level headings are built with level 2 and
        // their leaves with level 3. Each of these headings is attached directly to the root in
        // the final call.
        TreeNode nodeF_6_Title = new TreeNode(new TreeViewItem("الإمام الرضا (عليه السلام)", "", 2));
        TreeNode node6_1_SubBook = new TreeNode(new TreeViewItem("فضل زيارة الإمام الرضا(عليه السلام)", "OEBPS/Text/330.xhtml", 3));
        TreeNode node6_2_SubBook = new TreeNode(new TreeViewItem("كيفية زيارته", "OEBPS/Text/331.xhtml", 3));
        TreeNode node6_3_SubBook = new TreeNode(new TreeViewItem("الدعاء بعد زيارته", "OEBPS/Text/332.xhtml", 3));
        TreeNode node6_4_SubBook = new TreeNode(new TreeViewItem("زيارة اخرى", "OEBPS/Text/333.xhtml", 3));
        TreeNode node6_5_SubBook = new TreeNode(new TreeViewItem("وداعه(عليه السلام)", "OEBPS/Text/334.xhtml", 3));
        nodeF_6_Title.addChildren(node6_1_SubBook, node6_2_SubBook, node6_3_SubBook, node6_4_SubBook, node6_5_SubBook);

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

        TreeNode nodeH_8_Title = new TreeNode(new TreeViewItem("الإمام المهدي(عليه السلام)", "", 2));
        TreeNode node8_1_SubBook = new TreeNode(new TreeViewItem("زيارة الإمام المهدي(صلوات الله عليه)", "OEBPS/Text/341.xhtml", 3));
        TreeNode node8_2_SubBook = new TreeNode(new TreeViewItem("ما يزار به(صلوات الله عليه) بعد صلاة الفجر", "OEBPS/Text/343.xhtml", 3));
        TreeNode node8_3_SubBook = new TreeNode(new TreeViewItem("دعاء الندبة", "OEBPS/Text/342.xhtml", 3));
        TreeNode node8_4_SubBook = new TreeNode(new TreeViewItem("دعاء العهد", "OEBPS/Text/344.xhtml", 3));
        TreeNode node8_5_SubBook = new TreeNode(new TreeViewItem("الدعاء لإمام العصر(صلوات الله عليه)", "OEBPS/Text/345.xhtml", 3));

        nodeH_8_Title.addChildren(node8_1_SubBook, node8_2_SubBook, node8_3_SubBook, node8_4_SubBook, node8_5_SubBook);

        TreeNode nodeI_9_Title = new TreeNode(new TreeViewItem("الزيارات الجامعة", "", 2));
        TreeNode node9_1_SubBook = new TreeNode(new TreeViewItem("الزيارة الجامعة الصغيرة", "OEBPS/Text/348.xhtml", 3));
        TreeNode node9_2_SubBook = new TreeNode(new TreeViewItem("الزيارة الجامعة الكبيرة", "OEBPS/Text/349.xhtml", 3));
        TreeNode node9_3_SubBook = new TreeNode(new TreeViewItem("قصة السيد الرشتي", "OEBPS/Text/350.xhtml", 3));
        TreeNode node9_4_SubBook = new TreeNode(new TreeViewItem("زيارة جامعة اخرى", "OEBPS/Text/351.xhtml", 3));
        // The same title appears under node3_1_5_SubBook with a different page. Titles are not
        // unique across the tree, and only the path tells these two rows apart.
        TreeNode node9_5_SubBook = new TreeNode(new TreeViewItem("زيارة أمين الله", "OEBPS/Text/352.xhtml", 3));
        TreeNode node9_6_SubBook = new TreeNode(new TreeViewItem("الزيارة الرجبية", "OEBPS/Text/123.xhtml", 3));
        TreeNode node9_7_SubBook = new TreeNode(new TreeViewItem("ما يدعى به عقيب زيارات الأئمة (عليهم السلام)", "OEBPS/Text/354.xhtml", 3));

        nodeI_9_Title.addChildren(node9_1_SubBook, node9_2_SubBook, node9_3_SubBook, node9_4_SubBook, node9_5_SubBook,
                node9_6_SubBook, node9_7_SubBook);
        //--------------- node10
        TreeNode nodeJ_10_SubTitle = new TreeNode(new TreeViewItem("الصلوات على الحجج الطاهرين(عليهم السلام)", "", 2));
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
        // Thirteen children in this order. The page numbers follow the list except the seventh,
        // which uses 419 between 361 and 362.
        nodeJ_10_SubTitle.addChildren(node10_1_SubBook, node10_2_SubBook, node10_3_SubBook, node10_4_SubBook,
                node10_5_SubBook, node10_6_SubBook, node10_7_SubBook, node10_8_SubBook, node10_9_SubBook,
                node10_10_SubBook, node10_11_SubBook, node10_12_SubBook, node10_13_SubBook);
        //--------------- node11
        TreeNode nodeK_11_SubTitle = new TreeNode(new TreeViewItem("قبور الأنبياء وأولاد الأئمة والمؤمنين", "", 2));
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
        // The returned root holds eleven headings. Any heading added above must also be appended
        // to the root.addChildren call before this line, or it is built and dropped.
        return root;
    }

    }
