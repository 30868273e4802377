/*
 * Finds searchWord in inputString from offset, skipping the eight listed marks in the input, so a
 * found span may include marks.
 */
package com.zaldavel.androidofflinelibrary.search.searcher;

public class DiacriticSensitiveSearcher extends BaseSearcher {

	private static String removeDiacritic(String s) {
		return s.replaceAll("\u0650", "").replaceAll("\u0651", "").replaceAll("\u0652", "")
				.replaceAll("\u064e", "").replaceAll("\u064f", "").replaceAll("\u064d", "")
				.replaceAll("\u064b", "").replaceAll("\u064c", "");
	}

	@Override
	public SearchIndex searchInString(String inputString, String searchWord,
			int offset) {
		// Default values
		SearchIndex searchResult = new SearchIndex(-1, -1);
		int i = offset;
		int j = 0;

		while (i < inputString.length()) {

			String tmpInputStr = inputString.substring(i, i + 1);
			tmpInputStr = removeDiacritic(tmpInputStr);

			// A skipped mark does not reset j, so with a mark between a and b, searching "ab" from
			// 0 gives start 0 and last 3.
			if (tmpInputStr.equals("")) {
				i++;
				continue;
			}

			if (tmpInputStr.equals(searchWord.substring(j, j + 1))) {

				if (j == 0) { // Keep start index
					searchResult.startIndex = i;
				}

				i++;
				j++;

				if (searchWord.length() == j) { // Found
					searchResult.lastIndex = i;
					return searchResult;
				}

			} else {
				// After a partial match fails, the scan restarts one past the match start, e.g.
				// "aab" for "ab" retries from index 1 and finds 1 to 3.
				i = j == 0 ? i + 1 : searchResult.startIndex + 1;
				j = 0;
			}
		}

		// Not found
		searchResult.startIndex = -1;
		searchResult.lastIndex = -1;
		return searchResult;
	}
}
