package com.zaldavel.androidofflinelibrary.search.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * One hit of a book search: the book's path and title, the spine href of its page, the snippet
 * with the word marked, and the hit's 1-based rank within its page.
 */
public class SearchInfoHolder implements Parcelable {
	private String bookAddress;
	private String bookTitle;
	private String pageId;
	private CharSequence spanna;
	private int searchCount;

	public SearchInfoHolder(String bookAddress, String bookTitle, String pageId, CharSequence spanna,
			int searchCount) {
		this.bookAddress = bookAddress;
		this.bookTitle = bookTitle;
		this.pageId = pageId;
		this.spanna = spanna;
		this.searchCount = searchCount;
	}

	protected SearchInfoHolder(Parcel in) {
		bookAddress = in.readString();
		bookTitle = in.readString();
		pageId = in.readString();
		spanna = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
		searchCount = in.readInt();
	}

	public String getBookAddress() {
		return bookAddress;
	}

	public String getBookTitle() {
		return bookTitle;
	}

	public String getPageId() {
		return pageId;
	}

	public CharSequence getSpanna() {
		return spanna;
	}

	public int getSearchCount() {
		return searchCount;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(bookAddress);
		dest.writeString(bookTitle);
		dest.writeString(pageId);
		// The marking span survives, since BackgroundColorSpan is a ParcelableSpan.
		TextUtils.writeToParcel(spanna, dest, flags);
		dest.writeInt(searchCount);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<SearchInfoHolder> CREATOR = new Creator<SearchInfoHolder>() {
		@Override
		public SearchInfoHolder createFromParcel(Parcel in) {
			return new SearchInfoHolder(in);
		}

		@Override
		public SearchInfoHolder[] newArray(int size) {
			return new SearchInfoHolder[size];
		}
	};
}
