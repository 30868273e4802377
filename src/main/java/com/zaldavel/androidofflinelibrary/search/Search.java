/*
 * Searches the text of books page by page for a cleaned search word and hands highlighted snippets
 * either to a popup dialog or to the viewer activity. Each spine page is fetched through Book,
 * flattened by getPageString and scanned with indexOf. Each hit becomes a snippet of up to 30
 * characters on each side, with the word highlighted. In the dialog path, AsyncTasks build the
 * popup in onPreExecute, search one or all books in the background, and batch hits into the
 * adapter through updateResult. In the viewer path, a one-thread executor posts each hit to the
 * main looper for EpubViewerActivity. The static searchWord and pagesWithResult are shared by
 * every instance.
 */
package com.zaldavel.androidofflinelibrary.search;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zaldavel.androidofflinelibrary.R;
import com.zaldavel.androidofflinelibrary.search.adapters.SearchResultAdapter;
import com.zaldavel.androidofflinelibrary.search.models.InnerSearchInfoHolder;
import com.zaldavel.androidofflinelibrary.search.models.SearchInfoHolder;
import com.zaldavel.androidofflinelibrary.ui.epub.oldviewer.EpubViewerActivity;
import com.zaldavel.commonlibraries.constant.Global;
import com.zaldavel.fineepublib.epubviewer.ResourceResponse;
import com.zaldavel.fineepublib.epubviewer.epub.Book;
import com.zaldavel.fineepublib.epubviewer.epub.ManifestItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Search {
	/**
	 * Spine pages holding at least one whole-word hit, filled in reading order by
	 * getNumberOfResult and cleared at the start of each count; being static, the list is shared
	 * across instances.
	 */
	static public ArrayList<Uri> pagesWithResult = new ArrayList<>();
	
	/**
	 * Created anew by each searchThisBook call; stopAllThread and waitForPoolShutdown dereference
	 * it, so they need a prior searchThisBook.
	 */
	private ExecutorService executorService;

	private AlertDialog dialog;
	public AlertDialog ad;
	private String[] bookList;
	private String searchCountText;
	private ImageView loader;
	private ImageView waitingLoader;
	private TextView resultNum;
	private TextView cancelSearch;
	private AnimationDrawable loaderAnim;
	private AnimationDrawable waitingLoaderAnim;
	private ListView searchListView;
	/**
	 * Context of the dialog path, set by the two constructors that take a search word;
	 * showSreachAlert and showWaitingDialog cast it to Activity.
	 */
	private Context cContext;
	/**
	 * Backing list of the adapter; it is changed only inside the delayed flush in updateResult,
	 * under the Search.this lock.
	 */
	private ArrayList<SearchInfoHolder> searchResultList;
	/**
	 * Hits gathered since the last flush; updateResult adds to it and the flush empties it into
	 * searchResultList.
	 */
	private ArrayList<SearchInfoHolder> searchResultListTemp;
	private SearchResultAdapter sra;
	private String cPageString;
	private Book cBook;
	private ManifestItem cPage;
	private ResourceResponse cRP;

	/**
	 * logHeap runs once per this many viewer hits, counted by searchCounter.
	 */
	private final int TRIGGER_LOG_HEAP = 3000;
	private final int PERCENT_FREE_MEMORY = 0;
	private final int NUMBER_OF_THREAD = 1;
	/**
	 * Characters kept on each side of a hit by getSurroundString.
	 */
	private final int SURROUND_CHAR_NUM = 30;
	/**
	 * Static, so the most recent constructor or setSearchWord call sets the word for every
	 * instance; the dialog path searches for it.
	 */
	public static String searchWord;

	private int mSearchFrom;

	private Fragment mFragment;

	/**
	 * Use for create dialog and other
	 */
	private Context mContext;

	/**
	 * Bound to the main looper, so viewer hits reach the activity on the UI thread; only the first
	 * constructor creates it.
	 */
	private Handler searchHandler;

	Dialog searchDialog;

	/**
	 * Checked by searchInSingleBookFromViewer before each spine page; stopAllThread sets it and
	 * nothing here resets it.
	 */
	public boolean searchIntrupt = false;

	/**
	 * Number of hits delivered to the viewer; it is touched only on the main looper, inside
	 * UpdateInnerPopupSearch.
	 */
	private int searchCounter = 0;

	public final static int NO_SEARCH = 3;

	/**
	 * Define of state that are searched in one book
	 */
	public final static int INNER_SEARCH = 1;

	/**
	 * Define of state that are searched in all book
	 */
	public final static int OUTTER_SEARCH = 2;

	private Uri currPage;

	/**
	 * Each AsyncTask instance can execute only once, so each Search object can run one all-books
	 * search and one single-book search.
	 */
	private SearchAllBookTask searchTask = new SearchAllBookTask();

	private SearchThisBookTask searchThisTask = new SearchThisBookTask();

	/**
	 * Cleared by calcelSearchButtonMethod; searchAllBooks and searchSingleBook test it before each
	 * book and each page, so a cancel takes effect at the next one.
	 */
	private boolean searchFlag = true;

	/**
	 * True when no flush is pending; it keeps updateResult to one scheduled flush at a time.
	 */
	private boolean externalSearchUpdateFlag = true;

	/**
	 * Records which dialog search ran last: INNER_SEARCH or OUTTER_SEARCH.
	 */
	static public int whatSearch = 0;

	/**
	 * Viewer-path constructor: it sets mContext, mSearchFrom and searchHandler, which the viewer
	 * methods need. It leaves searchWord untouched, so the word is passed to searchThisBook.
	 */
	public Search(Context context, int search_from) {
		Log.i("Search - Search", " activity inner constructor");
		mContext = context;
		mFragment = null;
		mSearchFrom = search_from;

		searchCountText = mContext.getResources().getString(R.string.search_count);

		searchHandler = new Handler(Looper.getMainLooper());

	}

	/**
	 * Dialog-path constructor for searching several books; the word is cleaned once here and
	 * stored in the static searchWord.
	 */
	public Search(Context activity, String[] bookList, String search) {
		cContext = activity;
		this.bookList = bookList;
		searchWord = getClearString(search);
		searchCountText = cContext.getResources().getString(R.string.search_count);
	}

	public Search(Context activity, String search) {
		cContext = activity;
		searchWord = getClearString(search);
		searchCountText = cContext.getResources().getString(R.string.search_count);
	}

	private void addResultForInnerSearch(InnerSearchInfoHolder ish) {
		searchHandler.post(new UpdateInnerPopupSearch(ish));
	}

	/**
	 * Normalizes the query the same way getPageString normalizes page text. It removes every
	 * character of the first class and maps each character of the second class to one letter, so
	 * queries and pages compare alike.
	 */
	private String getClearString(String sbo) {
		String hermz = "[\\u064b\\u064c\\u064d\\u064e\\u064f\\u0650\\u0651\\u0652a\\u002e\\u060c\\u0021\\u061f\\u003a\\u061b\\u002ca-zA-Z<>=\"]";
		String SEpattern = "[\\u0625\\u0623]";

		Pattern pattern = Pattern.compile(hermz); // create
		Matcher matcher = pattern.matcher(sbo); // read text
		sbo = matcher.replaceAll(""); // replace()
		pattern = Pattern.compile(SEpattern); // create
		matcher = pattern.matcher(sbo); // read text
		sbo = matcher.replaceAll("ا"); // replace()

		return sbo;
	}

	/**
	 * extract all text inside the file
	 * 
	 * @param fin
	 * @return text
	 */
	private String getPageString(InputStream fin) {
		// Lines are appended with no separator, so the last word of one line and the first word of
		// the next run together.
		InputStreamReader inputStreamReader = new InputStreamReader(fin);
		StringBuilder out = new StringBuilder();
		String line = "";
		BufferedReader reader = new BufferedReader(inputStreamReader);

		try {
			line = reader.readLine();
		} catch (IOException e) {
			e.printStackTrace();
		}

		while ((line) != null) {
			out.append(line);

			try {
				line = reader.readLine();
			} catch (IOException x) {
				// After the first line, a read error ends the loop and keeps the text read so far.
				Log.e("getPageString", "error reading line: " + x.getMessage().toString());
				line = null;
			}
		}

		String sbo = out.toString(); // read text
		// This must stay identical to the classes in getClearString, or cleaned queries will stop
		// matching cleaned pages.
		String hermz = "[\\u064b\\u064c\\u064d\\u064e\\u064f\\u0650\\u0651\\u0652a\\u002e\\u060c\\u0021\\u061f\\u003a\\u061b\\u002ca-zA-Z<>=\"]";
		String SEpattern = "[\\u0625\\u0623]";

		Pattern pattern = Pattern.compile(hermz); // create
		Matcher matcher = pattern.matcher(sbo); // read text
		sbo = matcher.replaceAll(""); // replace()

		pattern = Pattern.compile(SEpattern); // create
		matcher = pattern.matcher(sbo); // read text
		sbo = matcher.replaceAll("ا"); // replace()

		return sbo;
	}

	/**
	 * Surround the key word with 30 letter before and after of it
	 * 
	 * @param index
	 * @param text
	 */
	private String[] getSurroundString(int index, String text, String searchWord) {
		String[] extract = new String[2];
		String boldString = text;
		int searchWordLen = searchWord.length();
		int boldStringLen = boldString.length();
		// Worked example: index 50, word length 4, text length 70. Then start = 20 and end =
		// min(84, 70) = 70, so the left part is text[20,50) and the right part is text[54,70).
		int tempInd = index - SURROUND_CHAR_NUM;
		int start = tempInd <= 0 ? 0 : tempInd;
		int end = (index + searchWordLen + SURROUND_CHAR_NUM) <= boldStringLen
				? (index + searchWordLen + SURROUND_CHAR_NUM) : boldStringLen;

		// Both parts leave out the word itself; callers put the word between them with single
		// spaces.
		extract[0] = boldString.substring(start, index);
		extract[1] = boldString.substring(index + searchWordLen, end);

		extract[0] = "..." + extract[0];
		extract[1] = extract[1] + "...";

		return extract;
	}

	/**
	 * Viewer-path scan run on the executor thread. For each spine index i it finds every hit and
	 * posts an InnerSearchInfoHolder carrying i to the main looper. searchIntrupt is checked only
	 * between pages.
	 */
	private void searchInSingleBookFromViewer(Book eBook, String search) {
		for (int i = 0; i < eBook.getSpine().size() && (!searchIntrupt); i++) {

			String page = getPageString(
					eBook.fetch(Book.resourceName2Url(eBook.getSpine().get(i).getHref())).getData());

			int ind = -1;
			ind = searchInString(page, search, ind + 1);
			while (ind >= 0) {
				String[] res = getSurroundString(ind, page, search);
				String snippet = res[0] + " " + search + " " + res[1];

				Spannable span = new SpannableString(snippet);

				// The highlight starts one past the left part, skipping its added space, and
				// covers exactly search.length() characters, so only the word is colored.
				span.setSpan(new BackgroundColorSpan(Color.YELLOW), res[0].length() + 1,
						res[0].length() + 1 + search.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

				InnerSearchInfoHolder ish = new InnerSearchInfoHolder(span, i);
				addResultForInnerSearch(ish);

				// Resumes one character past the last hit, so overlapping hits are also found.
				ind = page.indexOf(search, ind + 1);
			}
		}
	}

	/**
	 * Returns the first index at or after cur, or -1.
	 */
	private int searchInString(String where, String what, int cur) {
		// An empty word (one the cleaner strips whole, e.g. Latin letters) matches nothing.
		return what.isEmpty() ? -1 : where.indexOf(what, cur);
	}

	/**
	 * Called from background threads. Each hit goes into the temp list, and only the first hit
	 * after a flush schedules a flush one second later on resultNum's thread. Hits arriving within
	 * that second share one adapter refresh.
	 */
	private synchronized void updateResult(SearchInfoHolder ish) {
		searchResultListTemp.add(ish);

		if (externalSearchUpdateFlag) {
			externalSearchUpdateFlag = false;
			resultNum.postDelayed(new Runnable() {
				@Override
				public void run() {
					// This is the same monitor the synchronized method holds, so no hit is added
					// while the temp list is being moved and cleared.
					synchronized (Search.this) {
						searchResultList.addAll(searchResultListTemp);
						searchResultListTemp.clear();
						sra.notifyDataSetChanged();
						resultNum.setText(searchResultList.size() + " " + searchCountText);
						externalSearchUpdateFlag = true;
					}
				}
			}, 1000);
		}
	}

	/**
	 * Cancels both tasks with interruption and clears searchFlag so running loops stop at the next
	 * page. It also hides the cancel button and loader, so it must run on the UI thread after
	 * showSreachAlert.
	 */
	public void calcelSearchButtonMethod() {
		searchTask.cancel(true);
		searchThisTask.cancel(true);
		searchFlag = false;
		cancelSearch.setVisibility(View.INVISIBLE);
		loaderAnim.stop();
		loader.setVisibility(View.INVISIBLE);
	}

	/**
	 * get number of search result for this search word
	 * 
	 * @param eBook
	 *            the book to search in
	 * @return the number of result
	 */
	public int getNumberOfResult(Book eBook) {
		// Counts tokens, split on single spaces, that equal searchWord exactly; a substring inside
		// a longer token is not counted, unlike the indexOf scans.
		pagesWithResult.clear();
		int resNum = 0;
		for (ManifestItem mi : eBook.getSpine()) {
			String page = getPageString(
					eBook.fetch(currPage = Book.resourceName2Url(mi.getHref())).getData());
			String[] words = page.split(" ");

			for (int i = 0; i < words.length; i++) {
				if (words[i].equals(searchWord)) {
					resNum++;
					// Pages are visited in order, so a repeated page can only be the last entry;
					// checking the last element alone keeps each page listed once.
					if(!pagesWithResult.isEmpty()) {
						if(!pagesWithResult.get(pagesWithResult.size() - 1).equals(currPage)) {
							pagesWithResult.add(currPage);
						}
					} else {
						pagesWithResult.add(currPage);
					}
				}
			}
		}
		return resNum;
	}

	public void getSearchResultNumInTask(Book eBook) {
		// Shows the waiting dialog, counts in the background, then writes the count to the
		// viewer's TextView.
		new GetSearchResultNumTask().execute(eBook);
	}

	public void logHeap() {
		// Values in whole megabytes, because the long division truncates before wrapping.
		Double allocated = new Double(Runtime.getRuntime().totalMemory() / 1048576);
		Double max = new Double(Runtime.getRuntime().maxMemory() / 1048576);
		Double free = new Double(Runtime.getRuntime().freeMemory() / 1048576);
		// Fires when used memory exceeds 75% of the maximum. Example: max 256, allocated 220, free
		// 20 gives 200 > 192, so searching stops and a warning is shown.
		if ((allocated - free) > (max - (max * 25.0 / 100.0))) {
			DecimalFormat df = new DecimalFormat();
			df.setMaximumFractionDigits(2);
			df.setMinimumFractionDigits(2);
			stopAllThread();
			Toast.makeText(mContext, R.string.out_of_memory_warn, Toast.LENGTH_SHORT).show();
			System.gc();
			System.gc();
		}
	}

	/**
	 * Books are searched one after another on the calling thread; after a cancel, the remaining
	 * books are skipped.
	 */
	public void searchAllBooks() {
		for (String book : bookList) {
			if (searchFlag) {
				Log.i("searchAllBooks", "search in book: " + book);
				searchSingleBook(book);
			}
		}
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void searchBooksInTask() {
		// From HONEYCOMB on, the thread pool executor is named explicitly so this task runs in
		// parallel.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			searchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else {
			searchTask.execute();
		}
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void searchInBookTask(String bookAddress) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			searchThisTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, bookAddress);
		} else {
			searchThisTask.execute(bookAddress);
		}
	}

	/**
	 * Dialog-path scan of one book. A book that fails to open is skipped silently. Each hit
	 * becomes a SearchInfoHolder passed to updateResult.
	 */
	public void searchSingleBook(String bookAdd) {
		Book eBook = null;
		try {
			eBook = new Book(bookAdd);
		} catch (IOException e) {
			e.printStackTrace();
		}

		if (eBook == null)
			return;

		String page = "";
		for (ManifestItem mi : eBook.getSpine()) {
			if (searchFlag) {
				page = getPageString(eBook.fetch(Book.resourceName2Url(mi.getHref())).getData());
				int ind = -1;
				ind = searchInString(page, searchWord, ind + 1);
				// Reset per page, so each hit carries its 1-based position among the hits on its
				// page.
				int score = 0;
				while (ind >= 0) {
					score++;// a scure to measure how much the search result
							// related to seach query
					String[] res = getSurroundString(ind, page, searchWord);
					String snippet = res[0] + " " + searchWord + " " + res[1];

					SpannableString span = new SpannableString(snippet);

					span.setSpan(new BackgroundColorSpan(Color.YELLOW), res[0].length() + 1,
							res[0].length() + 1 + searchWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

					// The page href is stored so that a click can rebuild the page URL for the
					// viewer.
					SearchInfoHolder sih = new SearchInfoHolder(bookAdd, eBook.getMetadata().getTitle(), mi.getHref(), span, score);
					updateResult(sih);
					ind = searchInString(page, searchWord, ind + 1);
				}
			}
		}
	}

	/**
	 * Returns at once. The search runs on a new one-thread pool, shutdown lets the queued task
	 * finish, and a watcher thread reports completion.
	 */
	public void searchThisBook(Book eBook, String search) {
		Log.i("Search - searchThisBook", "searchThisBook");
		executorService = Executors.newFixedThreadPool(NUMBER_OF_THREAD);
		executorService.submit(new SearchSingleBook(eBook, getClearString(search)));
		executorService.shutdown();
		waitForPoolShutdown();
	}

	public void setBookList(String[] bookList) {
		this.bookList = bookList;
	}

	public void setSearchWord(String search) {
		searchWord = getClearString(search);
	}

	/**
	 * bookInfo[0] is the book address and bookInfo[1] the chapter URL string; both are passed as
	 * extras to the viewer.
	 */
	public void showEbook(String[] bookInfo) {
		Intent i = new Intent(cContext, EpubViewerActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("book_address", bookInfo[0]);
		i.putExtra("extra_book_c_chapter", bookInfo[1]);
		cContext.startActivity(i);
	}

	/**
	 * Builds the result popup on the UI thread. When called from onPreExecute it is already on
	 * that thread, so the lists and adapter exist before doInBackground can call updateResult.
	 */
	public void showSreachAlert(final int searchType) {
		((Activity) cContext).runOnUiThread(new Runnable() {
			@SuppressWarnings("deprecation")
			@Override
			public void run() {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
					searchDialog = new Dialog(cContext, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
				else
					searchDialog = new Dialog(cContext);
				searchDialog.setCancelable(true);
				searchDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

				// transparent background for the dialog
				searchDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

				searchDialog.setContentView(R.layout.popup_search_result);

				searchListView = searchDialog.findViewById(R.id.search_result);
				loader = searchDialog.findViewById(R.id.doing_search_loader);
				// The loader background must be an AnimationDrawable, or this cast fails.
				loaderAnim = (AnimationDrawable) loader.getBackground();

				resultNum = searchDialog.findViewById(R.id.result_number);

				cancelSearch = searchDialog.findViewById(R.id.search_cancel);
				cancelSearch.setVisibility(View.VISIBLE);

				ImageButton close = searchDialog.findViewById(R.id.closeSearchDialog);
				close.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						calcelSearchButtonMethod();
						searchDialog.dismiss();
					}
				});
				cancelSearch.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						calcelSearchButtonMethod();
					}
				});

				searchResultList = new ArrayList<>();
				searchResultListTemp = new ArrayList<>();
				// The adapter shares searchResultList, so the flush in updateResult only needs
				// notifyDataSetChanged.
				sra = new SearchResultAdapter(cContext, searchResultList, searchWord);
				searchListView.setAdapter(sra);
				searchListView.setItemsCanFocus(true);
				searchListView.setOnItemClickListener(new SearchResultSelectListener(searchType));

				TextView searchResText = searchDialog.findViewById(R.id.searchResultText);
				searchResText.setText(cContext.getResources().getString(R.string.search_for) + " " + searchWord);

				toggleSearchLoder(true);
				searchDialog.show();
			}
		});
	}

	/**
	 * Shows the animated waiting popup used while GetSearchResultNumTask counts; that task's
	 * onPostExecute dismisses it through the dialog field.
	 */
	public void showWaitingDialog() {
		((Activity) cContext).runOnUiThread(new Runnable() {
			@Override
			public void run() {
				LayoutInflater inflater = (LayoutInflater) cContext.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
				View dialogView;
				dialogView = inflater.inflate(R.layout.popup_waiting, null);
				waitingLoader = dialogView.findViewById(R.id.wait_loder);
				waitingLoaderAnim = (AnimationDrawable) waitingLoader.getBackground();

				AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(cContext);
				dialogBuilder.setTitle("initializing");
				dialogBuilder.setView(dialogView);

				dialog = dialogBuilder.create();
				dialog.show();

				toggleWaitLoder(true);
			}
		});
	}

	/**
	 * searchIntrupt stops the viewer loop before the next page; shutdownNow interrupts the running
	 * task.
	 */
	public void stopAllThread() {
		Log.w("Search - stopAllThread", "stopAllThread");
		searchIntrupt = true;
		executorService.shutdownNow();
	}

	/**
	 * Posted to the loader view, so callers on any thread update the UI on its thread; starting is
	 * skipped when the animation is already running.
	 */
	public void toggleSearchLoder(final boolean onOff) {
		loader.post(new Runnable() {
			@Override
			public void run() {
				if (onOff) {
					if (!loaderAnim.isRunning()) {
						loader.setVisibility(View.VISIBLE);
						loaderAnim.start();
					}
				} else {
					loaderAnim.stop();
					loader.setVisibility(View.INVISIBLE);
				}
			}
		});
	}

	public void toggleWaitLoder(final boolean onOff) {
		waitingLoader.post(new Runnable() {
			@Override
			public void run() {
				if (onOff) {
					if (!waitingLoaderAnim.isRunning()) {
						waitingLoaderAnim.start();
					}
				} else {
					waitingLoaderAnim.stop();
				}
			}
		});
	}

	/**
	 * Blocks a separate thread rather than the caller until the pool ends. The viewer is then told
	 * to stop searching, but only when the search was started from the viewer.
	 */
	public void waitForPoolShutdown() {
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				while (!executorService.isTerminated()) {
					try {
						// With Long.MAX_VALUE the wait ends only on termination or interrupt; the
						// loop retries after an interrupt.
						executorService.awaitTermination(Long.MAX_VALUE, TimeUnit.MILLISECONDS);
					} catch (InterruptedException x) {
						Log.e("", x.getMessage().toString());
					}
				}
				// search was started from the epub viewer
				if (mSearchFrom == Global.SEARCH_FROM_VIEWER) {
					((EpubViewerActivity) mContext).stopSearch();
				}
				System.gc();
			}
		});
		t.start();
	}

	/**
	 * Runs on the main looper for each viewer hit. It counts the hit and hands it to
	 * EpubViewerActivity together with the running total.
	 */
	private class UpdateInnerPopupSearch implements Runnable {

		private InnerSearchInfoHolder mIsh;

		public UpdateInnerPopupSearch(InnerSearchInfoHolder ish) {
			mIsh = ish;
		}

		@Override
		public void run() {
			searchCounter++;

			// With 3000, the memory check runs at the 3000th, 6000th, and so on hit.
			if (searchCounter % TRIGGER_LOG_HEAP == 0)
				logHeap();

			((EpubViewerActivity) mContext).updateSearchResult(mIsh, searchCounter);

		}
	}

	private class SearchSingleBook implements Runnable {
		private Book mBook;
		private String mSw;

		public SearchSingleBook(Book book, String search) {
			mBook = book;
			mSw = search;
		}

		@Override
		public void run() {
			searchInSingleBookFromViewer(mBook, mSw);
		}
	}

	/**
	 * Single-book dialog search: the popup is created on the UI thread, the scan runs in the
	 * background, and the loader and cancel button are hidden at the end.
	 */
	private class SearchThisBookTask extends AsyncTask<String, Void, Void> {
		@Override
		protected void onPreExecute() {
			searchFlag = true;
			whatSearch = INNER_SEARCH;
			showSreachAlert(INNER_SEARCH);
		}

		@Override
		protected Void doInBackground(String... params) {
			searchSingleBook(params[0]);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			toggleSearchLoder(false);
			cancelSearch.setVisibility(View.INVISIBLE);
		}
	}

	private class GetSearchResultNumTask extends AsyncTask<Book, Integer, Integer> {
		@Override
		protected void onPreExecute() {
			// The viewer's flag is cleared while the count runs and set again in onPostExecute.
			EpubViewerActivity.searchFlag = false;
			showWaitingDialog();
		}

		@Override
		protected Integer doInBackground(Book... params) {
			return getNumberOfResult(params[0]);
		}

		@Override
		protected void onPostExecute(final Integer result) {
			EpubViewerActivity.searchFlag = true;
			dialog.dismiss();
			// Posted to the TextView because it is static on EpubViewerActivity and shown with the
			// viewer's result text.
			EpubViewerActivity.searchNumberTextView.post(new Runnable() {
				@Override
				public void run() {
					EpubViewerActivity.searchNumberTextView.setText(EpubViewerActivity.searchResultText + " " + String.valueOf(result));
				}
			});
			toggleWaitLoder(false);
		}
	}

	/**
	 * Same flow as SearchThisBookTask, but over every entry of bookList.
	 */
	private class SearchAllBookTask extends AsyncTask<String, Void, Void> {
		@Override
		protected void onPreExecute() {
			searchFlag = true;
			whatSearch = OUTTER_SEARCH;
			showSreachAlert(OUTTER_SEARCH);
		}

		@Override
		protected Void doInBackground(String... params) {
			searchAllBooks();
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			toggleSearchLoder(false);
			cancelSearch.setVisibility(View.INVISIBLE);
		}
	}

	public class SearchResultSelectListener implements AdapterView.OnItemClickListener {
		public SearchResultSelectListener(int whatSearch) {
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			String[] bookInfo = new String[2];
			// position indexes searchResultList, which only the flush in updateResult changes, so
			// it matches what the adapter shows.
			bookInfo[0] = (searchResultList.get(position)).getBookAddress();
			// The stored href is turned back into a resource URL string for the viewer's chapter
			// extra.
			bookInfo[1] = Book.resourceName2Url((searchResultList.get(position)).getPageId()).toString();

			searchDialog.dismiss();

			showEbook(bookInfo);
		}

	}
}
