package com.zaldavel.androidofflinelibrary.search.searcher;

import java.text.Collator;
import java.util.Locale;

public class WordByWordDiacriticInSensitiveSearcher extends BaseSearcher {

	/**
	 * End of a match that starts at offset: each word plus one space, minus the final space. Words
	 * "ab" and "cde" at 10 give 10+3+4-1 = 16, exclusive.
	 */
	private int getLastIndex(String[] inputStr, int inputIndex,
			int searchStrLength, int offset) {
		int index = offset;
		for (int i = inputIndex; i < inputIndex + searchStrLength; i++) {
			index += inputStr[i].length() + 1;
		}
		index = index - 1; // we have one space more
		return index;
	}

	/**
	 * Recursively checks that the words after inputIndex match searchStr from wildCardIndex + 1
	 * on; running out of input words fails.
	 */
	private boolean searchForCompanionWords(Collator collator,
			String[] inputStr, String[] searchStr, int inputIndex,
			int wildCardIndex) {
		// Base condition
		if (!(inputStr.length > inputIndex + 1)) {
			return false;
		}
		if (!(searchStr.length > wildCardIndex + 1)) {
			return false;
		}
		// Compare two comparable words
		if (collator.compare(inputStr[inputIndex + 1],
				searchStr[wildCardIndex + 1]) == 0) {
			// If it was last string
			if (searchStr.length <= wildCardIndex + 2) {
				return true;
			}
			// Check companion words of current words, if matched do this for
			// it's companions
			return searchForCompanionWords(collator, inputStr, searchStr,
					inputIndex + 1, wildCardIndex + 1);
		}
		// pattern did not match
		return false;
	}

	@Override
	public SearchIndex searchInString(String inputString, String searchWord,
			int offset) {

		// Default values
		SearchIndex searchResult = new SearchIndex(-1, -1);
		String trimmedPageStr = inputString.substring(offset,
				inputString.length());

		// PRIMARY strength ignores accent and case differences between words.
		Collator collator = Collator.getInstance(new Locale("ar"));
		collator.setStrength(Collator.PRIMARY);

		// Split words
		String[] inputWords = trimmedPageStr.split(" ");
		String[] searcWordArr = searchWord.split(" ");

		// Search in words
		for (int i = 0; i < inputWords.length; i++) {

			if (collator.compare(inputWords[i], searcWordArr[0]) == 0) { // Match

				if (searcWordArr.length <= 1) { // Found!
					searchResult.startIndex = offset;
					searchResult.lastIndex = offset + inputWords[i].length();
					return searchResult;

				} else { // Match search for companion word's
					// if all match return true
					if (searchForCompanionWords(collator, inputWords,
							searcWordArr, i, 0)) { // Found!
						searchResult.startIndex = offset;
						searchResult.lastIndex = getLastIndex(inputWords, i,
								searcWordArr.length, offset);
						return searchResult;
					}
				}
			}

			// offset now points at the start of the next word in inputString.
			offset += inputWords[i].length() + 1; // Space!!
		}

		return searchResult;
	}
}
