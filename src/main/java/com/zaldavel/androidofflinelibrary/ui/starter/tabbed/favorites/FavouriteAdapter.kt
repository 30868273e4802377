/*
 * Lists bookmarks, showing each one's first word and a one-based page number, and handles taps on
 * each row. A tap on delete_favourite deletes the bookmark through the repository on a computation
 * thread. Then, on the main thread, it removes the bookmark from the adapter's own list and
 * notifies RecyclerView. Any other tap opens the bookmark's book at its nav index, going through
 * FileManager and BookHelper.
 */
package com.zaldavel.androidofflinelibrary.ui.starter.tabbed.favorites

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
import com.zaldavel.data.database.models.Bookmark
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

internal class FavouriteAdapter(bookmarks: List<Bookmark>?) : RecyclerView.Adapter<FavouriteAdapter.ItemViewHolder>() {

    /**
     * The incoming list is cast rather than copied, so removals change the same list object the
     * caller passed in. A null argument makes this cast throw.
     */
    var bookmarks: MutableList<Bookmark> = bookmarks as MutableList<Bookmark>

    override fun getItemCount(): Int = bookmarks.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(bookmarks[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
            ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_favourite_list, parent, false))

    inner class ItemViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!), View.OnClickListener {

        init {
            this.itemView.setOnClickListener(this)
            val btnDelete = this.itemView.findViewById<ImageButton>(R.id.delete_favourite)
            btnDelete?.setOnClickListener(this)
        }

        fun bind(bookmark: Bookmark) {
            itemView.findViewById<TextViewNormal>(R.id.favourite_text).text = bookmark.firstWord
            // navIndex is zero-based; a bookmark at index 0 is shown as page 1.
            itemView.findViewById<TextViewNormal>(R.id.favourite_page_number).text = (bookmark.navIndex + 1).toString()
        }

        override fun onClick(v: View?) {
            // The id check tells the delete button apart from a tap on the row itself. A null view
            // falls through to the open branch.
            if (v != null && v.id == org.masaha.mafatih_a.R.id.delete_favourite) {
                // The bookmark is read once, before the async call; the success callback does not
                // rely on adapterPosition.
                val bookmark = bookmarks[adapterPosition]
                DataRepositoryImpl.getInstance().deleteBookmarkById(bookmark)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                Consumer {
                                    // The row is removed from the backing list before notifying,
                                    // so getItemCount already matches when RecyclerView animates
                                    // the removal. It is found by its bookmark, since this holder
                                    // may have moved or been recycled meanwhile; a second tap
                                    // finds it already removed.
                                    val position = bookmarks.indexOf(bookmark)
                                    if (position >= 0) {
                                        bookmarks.removeAt(position)
                                        notifyItemRemoved(position)
                                    }
                                }, Consumer { throwable ->
                            Log.e("FavouriteAdapter", throwable.localizedMessage)
                        })

            } else {
                val fileManager = FileManager(v?.context)
                // The row is resolved by adapterPosition at tap time. Its file name goes through
                // FileManager to get the address that BookHelper opens at the bookmark's navIndex.
                val bookAddress = fileManager.getBookAddress(bookmarks[adapterPosition].fileName)
                BookHelper.openBook(v?.context, bookAddress, bookmarks[adapterPosition].navIndex)
            }
        }

    }
}
