/*
 * Turns a section index into display text: setIndex stores it in _index, and text maps each stored
 * value, so setIndex(2) yields "Hello world from section: 2".
 */
package com.zaldavel.androidofflinelibrary.ui.tabbedSearch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

class PageViewModel : ViewModel() {
    private val _index = MutableLiveData<Int>()
    val text: LiveData<String> = Transformations.map(_index) {
        "Hello world from section: $it"
    }

    fun setIndex(index: Int) {
        _index.value = index
    }
}
