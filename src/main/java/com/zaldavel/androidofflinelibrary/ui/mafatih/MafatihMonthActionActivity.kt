/*
 * Builds a tree for the month number passed in the intent, shows it inside month_layout, and opens
 * the mafatih.epub file at a leaf's nav URI when that leaf is tapped. onCreate creates fileManager
 * before fillTree, and openNodePage later depends on it.
 */
package com.zaldavel.androidofflinelibrary.ui.mafatih

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.zaldavel.androidofflinelibrary.R
import com.zaldavel.androidofflinelibrary.ui.BookHelper
import com.zaldavel.androidofflinelibrary.ui.mafatih.tree.TreeCreator
import com.zaldavel.androidofflinelibrary.ui.mafatih.tree.TreeViewHolder
import com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.Utils.FileManager
import com.unnamed.b.atv.model.TreeNode
import com.unnamed.b.atv.view.AndroidTreeView

class MafatihMonthActionActivity : AppCompatActivity(), TreeNode.TreeNodeClickListener {
    /**
     * Stays null until onCreate runs, and openNodePage force-unwraps it.
     */
    private var fileManager: FileManager? = null

    companion object {
        /**
         * Callers must store the value under this key as an Int. If the key is missing, getInt
         * returns 0, which reaches the else branch. If the intent has no extras at all, the
         * force-unwrap throws.
         */
        val EXTRA_MONTH_NUMBER = "EXTRA_MONTH_NUMBER"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mafatih_month_action)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = ""
        setSupportActionBar(findViewById(R.id.toolbar))

        fileManager = FileManager(this)
        fillTree()
    }

    fun fillTree() {
        val root = TreeNode.root()
        // months without an entry show no tree
        when (intent.extras!!.getInt(EXTRA_MONTH_NUMBER)) {
            // The extra does not map to the tree of the same number: 1 builds getMonth7 and 7
            // builds getMonth1, while 4 and 5 reach else.
            1 -> root.addChild(TreeCreator.getMonth7())
            2 -> root.addChild(TreeCreator.getMonth8())
            3 -> root.addChild(TreeCreator.getMonth9())
            6 -> root.addChild(TreeCreator.getMonth10())
            7 -> root.addChild(TreeCreator.getMonth1())
            8 -> root.addChild(TreeCreator.getMonth2())
            9 -> root.addChild(TreeCreator.getMonth3())
            10 -> root.addChild(TreeCreator.getMonth4())
            11 -> root.addChild(TreeCreator.getMonth5())
            12 -> root.addChild(TreeCreator.getMonth6())
            else -> return
        }

        val androidTreeView = AndroidTreeView(this, root)
        androidTreeView.setDefaultAnimation(false)
        androidTreeView.setDefaultContainerStyle(R.style.TreeNodeStyle2)
        // Each node's view comes from TreeViewHolder, so every node value reaching onClick is cast
        // to TreeViewItem.
        androidTreeView.setDefaultViewHolder(TreeViewHolder::class.java)
        androidTreeView.setDefaultNodeClickListener(this@MafatihMonthActionActivity)
        // Index 0 is always present, because each non-returning branch adds exactly one child.
        // That month node opens already expanded.
        androidTreeView.expandNode(root.children[0])

        val constraintLayout = findViewById<ConstraintLayout>(R.id.month_layout)
        constraintLayout.addView(androidTreeView.view)
    }

    override fun onClick(node: TreeNode?, value: Any?) {
        // A node value of any other type throws a ClassCastException.
        val item = value as TreeViewHolder.TreeViewItem
        // Only leaves with a non-empty nodeNavUri open a page. Taps on other nodes do nothing in
        // this method.
        if (node!!.isLeaf) {
            if (item.nodeNavUri != "") {
                openNodePage(item)
            }
        }
    }

    private fun openNodePage(item: TreeViewHolder.TreeViewItem) {
        val templateName = "mafatih.epub"
        // Only the first path found is used, and an empty result throws on index 0.
        val bookPaths = fileManager!!.getBooksAddress(templateName)

        BookHelper.openBook(this@MafatihMonthActionActivity, bookPaths[0], item.nodeNavUri)
    }
}
