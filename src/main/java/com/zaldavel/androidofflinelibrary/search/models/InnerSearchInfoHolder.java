/*
 * Mutable pair of a matched text span and the page it was found on, read by
 * InnerSearchInfoAdapter.
 */
package com.zaldavel.androidofflinelibrary.search.models;

import android.text.Spannable;

public class InnerSearchInfoHolder {
	private Spannable mSearchedText;
	/**
	 * Stored zero-based: the adapter adds one before showing it.
	 */
	private int mSearchedPage;

	public InnerSearchInfoHolder(Spannable mSearchedText, int mSearchedPage) {
		this.mSearchedText = mSearchedText;
		this.mSearchedPage = mSearchedPage;
	}

	public int getmSearchedPage() {
		return mSearchedPage;
	}

	public Spannable getmSearchedText() {
		return mSearchedText;
	}

	public void setmSearchedPage(int mSearchedPage) {
		this.mSearchedPage = mSearchedPage;
	}

	public void setmSearchedText(Spannable mSearchedText) {
		this.mSearchedText = mSearchedText;
	}
}
