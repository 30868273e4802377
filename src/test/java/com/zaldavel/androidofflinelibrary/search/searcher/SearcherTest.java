/*
 * Tests the three string searchers. Each returns a SearchIndex whose startIndex is the hit's first
 * char and whose lastIndex is one past its last char, or -1 for both when there is no hit. The
 * third argument is the offset the search starts from.
 */
package com.zaldavel.androidofflinelibrary.search.searcher;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SearcherTest {

	private static void assertHit(int start, int last, SearchIndex index) {
		assertEquals(start, index.startIndex);
		assertEquals(last, index.lastIndex);
	}

	@Test
	public void normalIsExactSubstringFromOffset() {
		NormalSearcher searcher = new NormalSearcher();
		// Offset 1 skips the hit at 0, so the next "kit" spans 4 to 7.
		assertHit(4, 7, searcher.searchInString("kit kit", "kit", 1));
		assertHit(-1, -1, searcher.searchInString("Kit", "kit", 0));
		// A fatha between the letters blocks the exact substring match.
		assertHit(-1, -1, searcher.searchInString("\u0643\u064e\u062a\u0628", "\u0643\u062a\u0628", 0));
	}

	@Test
	public void diacriticSkipsMarksInText() {
		// "ktb" with fatha after each letter, then a second bare "ktb".
		String text = "\u0643\u064e\u062a\u064e\u0628\u064e \u0643\u062a\u0628";
		DiacriticSensitiveSearcher searcher = new DiacriticSensitiveSearcher();
		// Marks between letters are skipped, so the hit spans 0 to 5 and excludes the fatha at
		// index 5 after the last letter.
		assertHit(0, 5, searcher.searchInString(text, "\u0643\u062a\u0628", 0));
		assertHit(7, 10, searcher.searchInString(text, "\u0643\u062a\u0628", 1));
		// Only marks are skipped; the letter between the two query letters prevents a match.
		assertHit(-1, -1, searcher.searchInString(text, "\u0643\u0628", 0));
		// "slamun elykm" with the double damma inside the phrase "slam elykm".
		assertHit(0, 11, searcher.searchInString("\u0633\u0644\u0627\u0645\u064c \u0639\u0644\u064a\u0643\u0645",
				"\u0633\u0644\u0627\u0645 \u0639\u0644\u064a\u0643\u0645", 0));
	}

	@Test
	public void diacriticFindsMatchStartingInsideFailedPartial() {
		// In "aab" the first 'a' matches and the second fails against 'b'. The search must retry
		// from index 1, which gives 1 to 3.
		assertHit(1, 3, new DiacriticSensitiveSearcher().searchInString("aab", "ab", 0));
		assertHit(1, 4, new DiacriticSensitiveSearcher().searchInString("aaab", "aab", 0));
	}

	@Test
	public void wordByWordMatchesWholeWordsIgnoringMarks() {
		WordByWordDiacriticInSensitiveSearcher searcher = new WordByWordDiacriticInSensitiveSearcher();
		// "alktb ktb": the first word only contains the query.
		String text = "\u0627\u0644\u0643\u062a\u0628 \u0643\u064e\u062a\u064e\u0628\u064e";
		// The first word, at 0 to 4, only contains the query, so the hit is the second word, which
		// spans 6 to 12 including its trailing fatha.
		assertHit(6, 12, searcher.searchInString(text, "\u0643\u062a\u0628", 0));
		assertHit(-1, -1, searcher.searchInString("aab", "ab", 0));
		// Case-insensitive, and offset 3 starts at "CD", which spans 3 to 5.
		assertHit(3, 5, searcher.searchInString("ab CD ab", "cd", 3));
	}

	@Test
	public void wordByWordMultiWordReturnsFirstHit() {
		WordByWordDiacriticInSensitiveSearcher searcher = new WordByWordDiacriticInSensitiveSearcher();
		// The first of two hits is returned: "ab cd" starting at 2 and ending before 7.
		assertHit(2, 7, searcher.searchInString("x ab cd y ab cd", "ab cd", 0));
		// The query words must be adjacent in the text.
		assertHit(-1, -1, searcher.searchInString("ab x cd", "ab cd", 0));
	}
}
