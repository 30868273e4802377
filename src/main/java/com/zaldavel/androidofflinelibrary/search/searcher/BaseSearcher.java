/*
 * Common contract: find searchWord in inputString from offset, returning a SearchIndex.
 */
package com.zaldavel.androidofflinelibrary.search.searcher;

public abstract class BaseSearcher {

	abstract public SearchIndex searchInString(String inputString,
			String searchWord, int offset);

}
