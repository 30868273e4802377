/*
 * Exact search using String.indexOf from offset; lastIndex is one past the match, e.g. "ll" in
 * "hello" gives 2 and 4.
 */
package com.zaldavel.androidofflinelibrary.search.searcher;

public class NormalSearcher extends BaseSearcher {

	@Override
	public SearchIndex searchInString(String inputString, String searchWord,
			int offset) {
		// Default values
		SearchIndex searchResult = new SearchIndex(-1, -1);
		int index = inputString.indexOf(searchWord, offset);

		if (index >= 0) {
			int lastIndex = index + searchWord.length();
			searchResult.startIndex = index;
			searchResult.lastIndex = lastIndex;
		}
		return searchResult;
	}
}
