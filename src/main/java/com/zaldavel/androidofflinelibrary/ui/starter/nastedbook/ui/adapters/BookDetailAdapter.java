/*
 * Shows a list of CatBook entries as rows inflated from item_book and opens a book when its row is
 * tapped. onCreateViewHolder inflates each row, and ItemViewHolder looks up the row's views once.
 * onBindViewHolder fills those views from the book at that position. A click maps the row back to
 * the same list by adapter position to fetch the book path. The adapter reads the caller's list
 * directly rather than a copy, so getItemCount and clicks both see whatever the list holds at that
 * moment.
 */
package com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zaldavel.androidofflinelibrary.R;
import com.zaldavel.androidofflinelibrary.ui.BookHelper;
import com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.Utils.Utility;
import com.zaldavel.commonlibraries.views.AutoHideTextView;
import com.zaldavel.domain.entity.CatBook;

import java.util.ArrayList;

public class BookDetailAdapter extends RecyclerView.Adapter<BookDetailAdapter.ItemViewHolder> {

	/**
	 * List shared with the caller; row i of the RecyclerView is index i here, both when binding
	 * and when handling a click.
	 */
	private ArrayList<CatBook> mBooks;

	public class ItemViewHolder extends RecyclerView.ViewHolder implements
			View.OnClickListener {
		public ImageView bookCover;
		public AppCompatTextView bookTitle;
		public AutoHideTextView authorName;
		public AutoHideTextView bookField1;
		public AutoHideTextView bookField2;
		public AutoHideTextView bookField3;
		public AutoHideTextView bookField4;
		public AutoHideTextView bookField5;

		/**
		 * Looks up every child view once per inflated row and registers the holder itself as the
		 * click listener, so a tap anywhere on the row counts.
		 */
		public ItemViewHolder(View v) {
			super(v);

			bookCover = v.findViewById(R.id.book_cover);
			bookTitle = v.findViewById(R.id.book_name);
			authorName = v.findViewById(R.id.author_name);
			bookField1 = v.findViewById(R.id.book_field1);
			bookField2 = v.findViewById(R.id.book_field2);
			bookField3 = v.findViewById(R.id.book_field3);
			bookField4 = v.findViewById(R.id.book_field4);
			bookField5 = v.findViewById(R.id.book_field5);

			v.setOnClickListener(this);
		}

		/**
		 * Passes the book path exactly as stored to BookHelper.openBook, with 0 as the last
		 * argument; unlike NestedBookAdapter, there is no FileManager address lookup.
		 */
		private void startDetailActivity(int position) {
			BookHelper.openBook(bookCover.getContext(), mBooks.get(position)
					.getBookPath(), 0);
		}

		@Override
		public void onClick(View v) {
			// getAdapterPosition gives the row's current index in the adapter, which can differ
			// from the position it was last bound at if items have moved since.
			startDetailActivity(getAdapterPosition());
		}
	}

	/**
	 * The list must not be null, because getItemCount calls size on it directly.
	 */
	public BookDetailAdapter(ArrayList<CatBook> books) {
		mBooks = books;
	}

	@Override
	public int getItemCount() {
		return mBooks.size();
	}

	@Override
	public void onBindViewHolder(ItemViewHolder itemViewHolder, int position) {
		CatBook catBook = mBooks.get(position);

		// A null or zero-length cover array falls back to the no_image drawable. Otherwise Glide
		// decodes the cover and center-crops it to the ImageView's bounds. Setting the placeholder
		// explicitly also replaces any image left from an earlier bind of a recycled row.
		if (catBook.getCover() != null && catBook.getCover().length > 0) {
			Glide.with(itemViewHolder.itemView.getContext()).load(catBook.getCover()).centerCrop()
					.into(itemViewHolder.bookCover);
		} else {
			itemViewHolder.bookCover.setImageResource(R.drawable.no_image);
		}

		itemViewHolder.bookTitle.setText(catBook.getBookName());

		// Each optional field gets setText only when Utility.isNotNull accepts its value;
		// otherwise that view is hidden, so a recycled row keeps no earlier book's value.
		if (Utility.isNotNull(catBook.getBookAuthor())) {
			itemViewHolder.authorName.setText(catBook.getBookAuthor());
		} else {
			itemViewHolder.authorName.setVisibility(View.GONE);
		}
		if (Utility.isNotNull(catBook.getBookField1())) {
			itemViewHolder.bookField1.setText(catBook.getBookField1());
		} else {
			itemViewHolder.bookField1.setVisibility(View.GONE);
		}
		if (Utility.isNotNull(catBook.getBookField2())) {
			itemViewHolder.bookField2.setText(catBook.getBookField2());
		} else {
			itemViewHolder.bookField2.setVisibility(View.GONE);
		}
		if (Utility.isNotNull(catBook.getBookField3())) {
			itemViewHolder.bookField3.setText(catBook.getBookField3());
		} else {
			itemViewHolder.bookField3.setVisibility(View.GONE);
		}
		if (Utility.isNotNull(catBook.getBookField4())) {
			itemViewHolder.bookField4.setText(catBook.getBookField4());
		} else {
			itemViewHolder.bookField4.setVisibility(View.GONE);
		}
		if (Utility.isNotNull(catBook.getBookField5())) {
			itemViewHolder.bookField5.setText(catBook.getBookField5());
		} else {
			itemViewHolder.bookField5.setVisibility(View.GONE);
		}
	}

	@Override
	public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

		// attachToRoot is false so the RecyclerView, not the inflater, adds the row; passing the
		// parent still lets the row's layout params be resolved against it.
		View itemView = LayoutInflater.from(viewGroup.getContext())
				.inflate(R.layout.item_book, viewGroup, false);

		return new ItemViewHolder(itemView);
	}
}
