/*
 * Shows saved tree bookmarks as a RecyclerView list, one row per bookmark with its book name and
 * navigation label. Each row holder listens for its own taps. A tap on the view whose id matches
 * delete_bookmark removes the bookmark from the repository, then from the shared list. Any other
 * tap opens the bookmarked book at its stored navigation path.
 */
package com.zaldavel.androidofflinelibrary.ui.starter.tabbed.treeFavourites

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import com.zaldavel.androidofflinelibrary.R
import com.zaldavel.androidofflinelibrary.ui.BookHelper
import com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.Utils.FileManager
import com.zaldavel.commonlibraries.views.TextViewNormal
import com.zaldavel.data.database.DataRepositoryImpl
import com.zaldavel.data.database.models.TreeBookmark
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class KTabTreeAdapter(bookmarks: List<TreeBookmark>?) : RecyclerView.Adapter<KTabTreeAdapter.ItemViewHolder>() {

    /**
     * Backs the count, the binding and both click paths; rows are removed from it in place, so it
     * is kept as a mutable list.
     */
    var bookmarks: MutableList<TreeBookmark>

    override fun getItemCount(): Int {
        return bookmarks.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(bookmarks[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_tree_bookmark, parent, false)
        return ItemViewHolder(view)
    }

    inner class ItemViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!), View.OnClickListener {
        fun bind(bookmark: TreeBookmark) {
            val bookTitleTV = itemView.findViewById<TextViewNormal>(R.id.bookmark_book)
            bookTitleTV.text = bookmark.bookName
            val bookmarkLabelTV = itemView.findViewById<TextViewNormal>(R.id.bookmark_label)
            bookmarkLabelTV.text = bookmark.navLabel
        }

        override fun onClick(v: View?) {
            if (v != null && v.id == org.masaha.mafatih_a.R.id.delete_bookmark) {
                // Read before the async delete starts, because adapterPosition can change or
                // become invalid by the time the delete finishes.
                val bookmark = bookmarks[adapterPosition]
                // The delete runs on the computation scheduler and its result comes back on the
                // main thread, where the list and the adapter notifications may be touched.
                DataRepositoryImpl.getInstance().deleteTreeBookmark(bookmark)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // Runs on the main thread only after the repository delete completes,
                            // so a row leaves the list only once its stored bookmark is gone. The
                            // row is found again by its bookmark, since this holder may have moved
                            // or been recycled meanwhile; a second tap finds it already removed.
                            val position = bookmarks.indexOf(bookmark)
                            if (position >= 0) {
                                bookmarks.removeAt(position)
                                notifyItemRemoved(position)
                            }
                        }, { throwable: Throwable -> Log.e("FavouriteAdapter", throwable.localizedMessage) })
            } else {
                // Any other tap resolves the stored book path to a file address, then opens that
                // book at the bookmark's navigation path.
                val bookAddress = FileManager(v?.context).getBookAddress(bookmarks[adapterPosition].bookPath)
                BookHelper.openBook(v?.context, bookAddress, bookmarks[adapterPosition].navPath)
            }
        }

        init {
            this.itemView.setOnClickListener(this)
            val deleteBookmarkImageButton = this.itemView.findViewById<ImageButton>(R.id.delete_bookmark)
            // With the safe call, a layout without the delete button gets only the row listener.
            deleteBookmarkImageButton?.setOnClickListener(this)
        }
    }

    init {
        // Adopts the given list itself rather than a copy, so removals here also change the
        // caller's list.
        this.bookmarks = bookmarks as MutableList<TreeBookmark>
    }
}
