package com.zaldavel.androidofflinelibrary.search;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;

import com.zaldavel.androidofflinelibrary.search.models.SearchInfoHolder;
import com.zaldavel.androidofflinelibrary.search.searcher.BaseSearcher;
import com.zaldavel.androidofflinelibrary.search.searcher.DiacriticSensitiveSearcher;
import com.zaldavel.androidofflinelibrary.search.searcher.NormalSearcher;
import com.zaldavel.androidofflinelibrary.search.searcher.SearchIndex;
import com.zaldavel.androidofflinelibrary.search.searcher.WordByWordDiacriticInSensitiveSearcher;
import com.zaldavel.androidofflinelibrary.ui.tabbedSearch.Fragments.SearchInTextFragment;
import com.zaldavel.androidofflinelibrary.util.StringUtil;
import com.zaldavel.commonlibraries.constant.Config;
import com.zaldavel.fineepublib.epubviewer.epub.Book;
import com.zaldavel.fineepublib.epubviewer.epub.ManifestItem;

import org.apache.commons.io.IOUtils;

import java.util.ArrayList;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

/**
 * Searches books page by page in spine order, and marks the hits in a page. Both use the same
 * searcher over the same page text, so the rank of a hit in the list is the N of the element
 * search_N that searchAndHighlight wraps it in.
 */
public class EpubSearchManager implements SearchInTextFragment.OnCancelSearchRecieve {

	private static final int SURROUND_CHAR_NUM = 30;

	private final BaseSearcher searcher;

	private volatile boolean stopSearch = false;

	/**
	 * Ignoring diacritics matches word by word; otherwise the exact text is matched.
	 */
	public EpubSearchManager(boolean ignoreDiacritic, Context context) {
		this(ignoreDiacritic ? Config.SearchMode.WordByWordDiacriticInSensitive : Config.SearchMode.Normal);
	}

	public EpubSearchManager(Config.SearchMode searchMode) {
		switch (searchMode) {
			case DiacriticInSensitive:
				searcher = new DiacriticSensitiveSearcher();
				break;
			case WordByWordDiacriticInSensitive:
				searcher = new WordByWordDiacriticInSensitiveSearcher();
				break;
			default:
				searcher = new NormalSearcher();
		}
	}

	@Override
	public void onStopSearch(boolean stop) {
		stopSearch = stop;
	}

	public Flowable<ArrayList<SearchInfoHolder>> searchThisBook(String bookPath, String searchWord) {
		return searchAllBook(new String[]{bookPath}, searchWord);
	}

	/**
	 * Emits one batch for each page that has hits. Stopping or disposing takes effect between
	 * pages; a stopped search completes.
	 */
	public Flowable<ArrayList<SearchInfoHolder>> searchAllBook(final String[] bookPaths, final String searchWord) {
		return Flowable.create(emitter -> {
			for (String bookPath : bookPaths) {
				Book book = new Book(bookPath);
				for (ManifestItem item : book.getSpine()) {
					if (stopSearch || emitter.isCancelled()) {
						emitter.onComplete();
						return;
					}
					String page = IOUtils.toString(book.fetch(Book.resourceName2Url(item.getHref())).getData(), "UTF-8");
					ArrayList<CharSequence> snippets = new ArrayList<>();
					scanPage(page, searchWord, snippets);
					ArrayList<SearchInfoHolder> batch = new ArrayList<>();
					for (int i = 0; i < snippets.size(); i++) {
						batch.add(new SearchInfoHolder(bookPath, book.getBookName(), item.getHref(), snippets.get(i), i + 1));
					}
					if (!batch.isEmpty()) {
						emitter.onNext(batch);
					}
				}
			}
			emitter.onComplete();
		}, BackpressureStrategy.BUFFER);
	}

	/**
	 * The page with each hit wrapped in an element whose id is search_N, N being its rank.
	 */
	public Flowable<String> searchAndHighlight(final String resourceHtml, final String searchWord) {
		return Flowable.fromCallable(() -> scanPage(resourceHtml, searchWord, null));
	}

	/**
	 * Runs the searcher over each run of text between the tags of the page body (script and style
	 * bodies left out), normalised as the typed word is. Hits are ranked from 1 across the page;
	 * each adds its snippet to snippets (when given) and is wrapped in a marked span in the result.
	 */
	private String scanPage(String html, String word, ArrayList<CharSequence> snippets) {
		int i = Math.max(html.indexOf("<body"), 0);
		StringBuilder out = new StringBuilder(html.substring(0, i));
		int rank = 0;
		while (i < html.length()) {
			int tag = html.indexOf('<', i);
			if (tag < 0) {
				tag = html.length();
			}
			String text = html.substring(i, tag);
			String clear = normalize(text);
			int from = 0;
			int offset = 0;
			SearchIndex hit;
			while (offset < clear.length()
					&& (hit = searcher.searchInString(clear, word, offset)).startIndex >= 0) {
				rank++;
				if (snippets != null) {
					snippets.add(getSnippet(clear, hit));
				}
				out.append(text, from, hit.startIndex).append("<span id=\"search_").append(rank)
						.append("\" style=\"background-color:yellow\">")
						.append(text, hit.startIndex, hit.lastIndex).append("</span>");
				from = hit.lastIndex;
				offset = Math.max(hit.lastIndex, hit.startIndex + 1);
			}
			out.append(text, from, text.length());

			int end = tag;
			if (html.startsWith("<script", tag)) {
				end = html.indexOf("</script", tag);
			} else if (html.startsWith("<style", tag)) {
				end = html.indexOf("</style", tag);
			}
			end = end < 0 ? -1 : html.indexOf('>', end);
			end = end < 0 ? html.length() : end + 1;
			out.append(html, tag, end);
			i = end;
		}
		return out.toString();
	}

	/**
	 * Lower case, white space as plain spaces, and the configured letter mapping; every change
	 * keeps the length, so indices found in the result hold in the original text.
	 */
	private static String normalize(String text) {
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			chars[i] = Character.isWhitespace(chars[i]) || chars[i] == '\u00a0' ? ' ' : Character.toLowerCase(chars[i]);
		}
		String clear = new String(chars);
		if (Config.searchNormalizer == Config.SearchNormalizer.ReplacePersianWithArabic) {
			clear = StringUtil.replacePersianLetterWithArabic(clear);
		}
		return clear;
	}

	/**
	 * Up to 30 characters on each side of the hit, between "...", the hit on a yellow background.
	 */
	private static CharSequence getSnippet(String text, SearchIndex hit) {
		int start = Math.max(0, hit.startIndex - SURROUND_CHAR_NUM);
		int end = Math.min(text.length(), hit.lastIndex + SURROUND_CHAR_NUM);
		SpannableString span = new SpannableString("..." + text.substring(start, end) + "...");
		span.setSpan(new BackgroundColorSpan(Color.YELLOW), hit.startIndex - start + 3,
				hit.lastIndex - start + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return span;
	}
}
