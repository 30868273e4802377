/*
 * Shows a list of readers, each with a circular picture, a name, a file count and a switch, and
 * records which readers are switched off. Switching a row off adds that reader's id to an integer
 * list that is saved through TinyDB under "PREF_BLACK_READER_LIST", and switching it on removes
 * the id. Binding reads the same list to set each switch and to dim switched-off rows. Searching
 * by name replaces the displayed list with matches taken from the full list. The saved id list is
 * reloaded whenever a view holder is created, and the switch listener depends on the TinyDB
 * instance created at that point.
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

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zaldavel.androidofflinelibrary.Audio.Models.Reader
import com.zaldavel.androidofflinelibrary.R
import com.zaldavel.androidofflinelibrary.util.TinyDB

class ReaderManagerListAdapter(
    readerDataList: ArrayList<Reader>?,
    private val context: Context,
    clickListenerLoacal: ClickListener
) :
    RecyclerView.Adapter<ReaderManagerListAdapter.ViewHolder>(), Filterable {

    /**
     * readerDataList is the list on screen and is replaced by search results, while
     * readerDataListCopy keeps the full list that every search starts from.
     */
    private var readerDataList: java.util.ArrayList<Reader>?
    private var readerDataListCopy: java.util.ArrayList<Reader>?
    var tinydb: TinyDB? = null
    var blackReaderList: ArrayList<Int>? = ArrayList()

    init {
        this.readerDataList = readerDataList
        // Both fields begin as the same list object, and filtering only reassigns readerDataList,
        // so the copy stays complete.
        this.readerDataListCopy = this.readerDataList
        clickListener =
            clickListenerLoacal
    }

    /**
     * The caller lowercases the constraint, so the match ignores case: "ali" matches a reader
     * named "Alice". The result is a new list and may be empty.
     */
    private fun getFilteredResults(constraint: String): ArrayList<Reader> {
        val results = ArrayList<Reader>()
        val list = readerDataListCopy
        for (reader in list!!) {
            if (reader.name.toLowerCase().contains(constraint))
                results.add(reader)
        }
        return results
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                // An empty query gives back the whole list instead of an empty result.
                val filteredResults: ArrayList<Reader> = if (charSequence.isEmpty()) {
                    readerDataListCopy!!
                } else {
                    getFilteredResults(charSequence.toString().toLowerCase())
                }
                val results = FilterResults()
                results.values = filteredResults
                return results
            }

            override fun publishResults(
                charSequence: CharSequence,
                filterResults: FilterResults
            ) {
                // After this, positions index the filtered list, and the switch listener looks
                // readers up by those positions.
                readerDataList = filterResults.values as ArrayList<Reader>?
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return readerDataList!!.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val requestManager = Glide.with(context)
        val reader = readerDataList!![position]
        requestManager
            .load(reader.picPath)
            .apply(RequestOptions.circleCropTransform())
            .placeholder(R.drawable.noimage)
            .error(R.drawable.noimage)
            .into(holder.readerImage)
        holder.readerName.text = reader.name
        // A reader with null files shows a count of 0, so the row reads " 0  " followed by the doa
        // string.
        val fileCount: Int
        if (reader.files == null)
            fileCount = 0
        else
            fileCount = reader.files!!.size
        holder.doaCount.text =
            " " + fileCount + "  " + context.resources.getString(R.string.doa)

        // The switch and alpha are set again on every bind, so a recycled row shows this reader's
        // state and not the previous one's.
        if (blackReaderList!!.contains(reader.id)) {
            holder.switch.isChecked = false
            holder.itemView.alpha = 0.3f
        } else {
            holder.switch.isChecked = true
            holder.itemView.alpha = 1f
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The id list is reloaded from storage on every holder creation, so rows created later
        // reflect saves made by earlier toggles.
        tinydb = TinyDB(context)
        blackReaderList = tinydb!!.getListInt("PREF_BLACK_READER_LIST")
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_reader_manager_list, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v), View.OnClickListener,
        View.OnLongClickListener {

        var readerImage: ImageView
        var readerName: TextView
        var doaCount: TextView
        var switch: SwitchCompat

        init {
            readerImage = v.findViewById(R.id.mini_reader_manager_image)
            readerName = v.findViewById(R.id.mini_reader_manager_name)
            doaCount = v.findViewById(R.id.mini_doa_manager_count)
            switch = v.findViewById(R.id.switch_item_reader_manager)
            // On toggle, the listener finds the reader through adapterPosition in the current,
            // possibly filtered, list. Switching off adds the id only if it is absent, which keeps
            // the list free of duplicates. Switching on removes it. In both cases the whole list
            // is saved.
            switch.setOnCheckedChangeListener { buttonView, isChecked ->
                switch.isChecked = isChecked
                val position = adapterPosition
                val reader = readerDataList!![position]
                if (!isChecked) {
                    if (!blackReaderList!!.contains(reader.id))
                        blackReaderList!!.add(reader.id)
                    tinydb!!.putListInt("PREF_BLACK_READER_LIST", blackReaderList)
                    v.alpha = 0.5f
                } else {
                    if (blackReaderList!!.contains(reader.id))
                        blackReaderList!!.remove(reader.id)
                    tinydb!!.putListInt("PREF_BLACK_READER_LIST", blackReaderList)
                    v.alpha = 1f
                }
            }
            v.setOnClickListener(this)
            v.setOnLongClickListener(this)
        }

        override fun onClick(v: View?) {

        }


        override fun onLongClick(v: View?): Boolean {

            return false
        }


    }

    interface ClickListener {
        fun onItemClick(position: Int, v: View?, checked: Boolean)
        fun onItemLongClick(position: Int, v: View?)
    }

    /**
     * The listener is held in the companion object, so it is shared by all instances, and each new
     * adapter overwrites it.
     */
    companion object {
        var clickListener: ClickListener? = null
    }
}
