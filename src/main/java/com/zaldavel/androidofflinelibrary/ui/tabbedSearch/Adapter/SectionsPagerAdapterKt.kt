/*
 * Holds the string resource IDs for the two tab titles, text search then index search.
 */
@file:JvmName("SectionsPagerAdapterKt")

package com.zaldavel.androidofflinelibrary.ui.tabbedSearch.Adapter

import com.zaldavel.androidofflinelibrary.R

private val TAB_TITLES = arrayOf(
        R.string.search_in_text,
        R.string.search_in_index
)
