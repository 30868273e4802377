/*
 * Binds each DBSection to a row showing its book name and section name. Tapping the row, or its
 * delete_bookmark button, opens the section's book at its section URI. The list is fixed at
 * construction. A tap resolves the book file to an address through FileManager and passes that
 * address to BookHelper.openBook.
 */
package com.zaldavel.androidofflinelibrary.ui.starter.tabbed.databaseIndexs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import com.zaldavel.androidofflinelibrary.R
import com.zaldavel.androidofflinelibrary.ui.BookHelper
import com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.Utils.FileManager
import com.zaldavel.commonlibraries.views.TextViewNormal
import com.zaldavel.data.database.models.DBSection

internal class KTabDatabaseIndexesAdapter(private val sections: List<DBSection>) : RecyclerView.Adapter<KTabDatabaseIndexesAdapter.ItemViewHolder>() {

    override fun getItemCount(): Int = sections.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(sections[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_db_section, parent, false))
    }

    /**
     * itemView is asserted non-null here; onCreateViewHolder always passes a freshly inflated
     * view.
     */
    inner class ItemViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!), View.OnClickListener {

        init {
            this.itemView.setOnClickListener(this)
            // The button is optional in the layout: if findViewById returns null, the safe call
            // skips it. Both listeners use the same onClick, so tapping the button opens the book
            // just as a row tap does.
            val deleteButton = this.itemView.findViewById<ImageButton>(R.id.delete_bookmark)
            deleteButton?.setOnClickListener(this)
        }

        fun bind(section: DBSection) {
            itemView.findViewById<TextViewNormal>(R.id.bookmark_book).text = section.bookName
            itemView.findViewById<TextViewNormal>(R.id.bookmark_label).text = section.sectionName
        }

        override fun onClick(v: View?) {
            val fileManager = FileManager(v?.context)
            // adapterPosition is read at tap time, so the section used is the one this row is
            // currently bound to.
            val bookAddress = fileManager.getBookAddress(sections[adapterPosition].bookFileName)
            BookHelper.openBook(v?.context, bookAddress, sections[adapterPosition].sectionUri)
        }
    }
}
