/*
 * Mutable match span; -1 in both fields means no match, and lastIndex is exclusive.
 */
package com.zaldavel.androidofflinelibrary.search.searcher;

public class SearchIndex {

	public int startIndex;
	public int lastIndex;

	public SearchIndex(int startIndex, int lastIndex) {
		this.startIndex = startIndex;
		this.lastIndex = lastIndex;
	}

}
