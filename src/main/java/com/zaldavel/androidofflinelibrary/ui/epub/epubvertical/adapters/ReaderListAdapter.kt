/*
 * Shows a filterable list of readers, each with a round picture, a name and a count of its files.
 * At construction, readers whose ids are on a black list stored in TinyDB are removed from the
 * given list, and the listener is told whether anything is left. The filter swaps the shown list
 * for a name match taken from the full list, and each click maps the shown position back to its
 * index in that full list before it reaches the listener.
 */
package com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zaldavel.androidofflinelibrary.Audio.Models.Reader
import com.zaldavel.androidofflinelibrary.R
import com.zaldavel.androidofflinelibrary.util.TinyDB

/**
 * The list passed in must not be null, and blacklisted readers are removed from that same list
 * object.
 */
open class ReaderListAdapter(
    readerDataList: ArrayList<Reader>?,
    context: Context,
    clickListenerLoacal: ClickListener
) :
    RecyclerView.Adapter<ReaderListAdapter.ViewHolder>(), Filterable {
    private var readerDataList: ArrayList<Reader>
    /**
     * Full list that filtering starts from; it begins as the very list object being shown.
     */
    private var readerDataListCopy: ArrayList<Reader>
    private var context: Context

    companion object {
        /**
         * Kept in the companion, so every adapter instance and its view holders use the listener
         * of the adapter built last.
         */
        var clickListener: ClickListener? = null
    }

    var blackReaderList: ArrayList<Int>? = ArrayList()
    var tinydb: TinyDB? = null

    init {
        tinydb = TinyDB(context)
        // Ids stored under this key are compared against each reader's id.
        blackReaderList = tinydb!!.getListInt("PREF_BLACK_READER_LIST")
        readerDataList!!.removeAll(applyBlackList(readerDataList))
        this.readerDataList = readerDataList
        readerDataListCopy = this.readerDataList
        this.context = context
        clickListener = clickListenerLoacal

        // Reported once, after the black list has been applied, so a list made only of blacklisted
        // readers counts as empty.
        if (readerDataList.isEmpty()) {
            clickListener!!.onEmptyList(true)
        } else {
            clickListener!!.onEmptyList(false)
        }
    }

    // Collects the readers whose ids are on the stored black list
    private fun applyBlackList(readrList: ArrayList<Reader>): ArrayList<Reader> {
        val readerRemoveList: ArrayList<Reader> = ArrayList()
        for (reader: Reader in readrList) {

            if (blackReaderList!!.contains(reader.id)) {
                readerRemoveList.add(reader)
            }
        }
        return readerRemoveList
    }

    open interface ClickListener {

        fun onItemClick(position: Int, v: View?)
        fun onItemLongClick(position: Int, v: View?)
        fun onEmptyList(isEmpty: Boolean)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view),
        View.OnClickListener, View.OnLongClickListener {
        var readerImage: ImageView = view.findViewById(R.id.mini_reader_image)

        var readerName: TextView = view.findViewById(R.id.mini_reader_name)
        var doaCount: TextView = view.findViewById(R.id.mini_doa_count)

        init {
            view.setOnClickListener(this)
            view.setOnLongClickListener(this)
        }

        override fun onClick(view: View?) {
            // The shown position is turned into an index in the full list, for example a filter
            // showing only C out of A, B, C reports a click on row 0 as index 2.
            val originalPos = readerDataListCopy.indexOf(readerDataList[adapterPosition])
            clickListener!!.onItemClick(originalPos, view)
        }

        override fun onLongClick(view: View?): Boolean {
            val originalPos = readerDataListCopy.indexOf(readerDataList[adapterPosition])
            clickListener!!.onItemLongClick(originalPos, view)
            // Returning false leaves the long press unconsumed.
            return false
        }

    }


    /**
     * The text must already be lower case; it is matched as a substring of each reader's
     * lower-cased name, and every name must be non-null.
     */
    private fun getFilteredResults(text: String): ArrayList<Reader> {
        val filteredResults: ArrayList<Reader> = ArrayList<Reader>()
        for (reader: Reader in readerDataListCopy) {
            if (reader.name!!.toLowerCase().contains(text)) {
                filteredResults.add(reader)
            }
        }
        return filteredResults
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val filteredResults: ArrayList<Reader>
                // An empty query brings back the full list itself, not a copy.
                filteredResults = if (charSequence.length == 0) {
                    readerDataListCopy
                } else {
                    getFilteredResults(charSequence.toString().toLowerCase())
                }
                val filterResults: FilterResults = FilterResults()
                filterResults.values = filteredResults
                return filterResults
            }

            override fun publishResults(
                charSequence: CharSequence,
                filterResults: FilterResults
            ) {
                // The filter result replaces the shown list, while the full list stays unchanged
                // for later queries and for mapping clicks.
                readerDataList = filterResults.values as ArrayList<Reader>
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return readerDataList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Glide.with(context)
            .load(readerDataList[position].picPath)
            .apply(RequestOptions.circleCropTransform())
            .placeholder(R.drawable.noimage)
            .error(R.drawable.noimage)
            .into(holder.readerImage)


        holder.readerName.text = readerDataList[position].name
        var size = 0
        // A reader with a null file list is shown with a count of 0.
        if (readerDataList[position].files !== null)
            size = readerDataList[position].files!!.size
        // For three files this yields " 3  " followed by the R.string.doa text.
        holder.doaCount.text = "" + " " + size + "  " + context.resources
            .getString(R.string.doa)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // The row is inflated without attaching it, since RecyclerView adds it to the parent
        // itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_reader_list, parent, false)
        return ViewHolder(view)
    }
}
