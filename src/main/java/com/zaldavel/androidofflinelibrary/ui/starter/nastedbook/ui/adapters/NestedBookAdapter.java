/*
 * Lists categories as rows inflated from item_book_list_detail, each showing a cover, the category
 * name and up to five optional fields. Each CategoryList carries its own list of books. Tapping a
 * row opens the book directly when the category holds exactly one. For any other count, the tap
 * starts NestedDetailAvtivity with the category name and the whole book list as extras. Covers are
 * resolved through FileManager.getCoverUri and loaded with Glide, and a single book's path is
 * resolved through FileManager.getBooksAddress before it is opened.
 */
package com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zaldavel.androidofflinelibrary.R;
import com.zaldavel.androidofflinelibrary.ui.BookHelper;
import com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.Utils.FileManager;
import com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.Utils.Utility;
import com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.ui.NestedDetailAvtivity;
import com.zaldavel.commonlibraries.views.AutoHideTextView;
import com.zaldavel.domain.entity.CatBook;
import com.zaldavel.domain.entity.CategoryList;

import java.util.ArrayList;

public class NestedBookAdapter extends RecyclerView.Adapter<NestedBookAdapter.ItemViewHolder> {

	/**
	 * Categories shown, one per row; clicks read back from this same list using the row's adapter
	 * position.
	 */
	private ArrayList<CategoryList> mBooks;

	private int coverHeight, coverWidth;

	/**
	 * Created once in the constructor and used at bind time to turn each category's cover value
	 * into a URI for Glide.
	 */
	private FileManager fileManager;

	public class ItemViewHolder extends RecyclerView.ViewHolder implements
			View.OnClickListener {
		public ImageView bookCover;
		public AppCompatTextView bookTitle;
		public AutoHideTextView bookField1;
		public AutoHideTextView bookField2;
		public AutoHideTextView bookField3;
		public AutoHideTextView bookField4;
		public AutoHideTextView bookField5;

		public ItemViewHolder(View v) {
			super(v);

			bookCover = v.findViewById(R.id.cover_image);
			bookTitle = v.findViewById(R.id.book_name);
			bookField1 = v.findViewById(R.id.cat_field1);
			bookField2 = v.findViewById(R.id.cat_field2);
			bookField3 = v.findViewById(R.id.cat_field3);
			bookField4 = v.findViewById(R.id.cat_field4);
			bookField5 = v.findViewById(R.id.cat_field5);

			v.setOnClickListener(this);
		}

		/**
		 * With exactly one book, its stored path goes to getBooksAddress as a one-element array,
		 * and the first returned address is opened. With zero or two or more books, the category
		 * is handed to NestedDetailAvtivity instead, under the extras keys cat_name and book_list.
		 */
		private void startDetailActivity(int position) {
			if(mBooks.get(position).getBooks().size() == 1){
				FileManager fileManager = new FileManager(bookCover.getContext());
				String[] address = fileManager.getBooksAddress(new String[]{
						mBooks.get(position).getBooks().get(0).getBookPath()});

				BookHelper.openBook(bookCover.getContext(), address[0], 0);
			}else{
				Intent intent = new Intent(bookCover.getContext(), NestedDetailAvtivity.class);
				intent.putExtra("cat_name", mBooks.get(position).getCategoryName());
				// putParcelableArrayListExtra only accepts an ArrayList of a Parcelable type, so
				// getBooks must return such a list of CatBook for this line to compile.
				intent.putParcelableArrayListExtra("book_list", mBooks.get(position).getBooks());
				bookCover.getContext().startActivity(intent);
			}	
		}

		@Override
		public void onClick(View v) {
			startDetailActivity(getAdapterPosition());
		}
	}

	/**
	 * getDimensionPixelSize converts the dimension resources to whole pixels for the current
	 * screen density.
	 */
	public NestedBookAdapter(Context context, ArrayList<CategoryList> categories) {
		mBooks = categories;

		fileManager = new FileManager(context);

		coverHeight = context.getResources().getDimensionPixelSize(
				R.dimen.cover_detail_height);
		coverWidth = context.getResources().getDimensionPixelSize(
				R.dimen.cover_detail_width);
	}

	@Override
	public int getItemCount() {
		return mBooks.size();
	}

	@Override
	public void onBindViewHolder(ItemViewHolder itemViewHolder, int position) {
		CategoryList category = mBooks.get(position);

		// Each bind starts a new Glide request for this ImageView, which replaces any load still
		// running from the row's earlier bind.
		Glide.with(itemViewHolder.itemView.getContext()).load(fileManager
				.getCoverUri(category.getCatCover()))
				.into(itemViewHolder.bookCover);
		itemViewHolder.bookTitle.setText(category.getCategoryName());
		// Each field gets setText only when Utility.isNotNull accepts its value; otherwise that
		// view is hidden, so a recycled row keeps no earlier category's value.
		if (Utility.isNotNull(category.getCatField1())) {
			itemViewHolder.bookField1.setText(category.getCatField1());
		} else {
			itemViewHolder.bookField1.setVisibility(View.GONE);
		}
		if (Utility.isNotNull(category.getCatField2())) {
			itemViewHolder.bookField2.setText(category.getCatField2());
		} else {
			itemViewHolder.bookField2.setVisibility(View.GONE);
		}
		if (Utility.isNotNull(category.getCatField3())) {
			itemViewHolder.bookField3.setText(category.getCatField3());
		} else {
			itemViewHolder.bookField3.setVisibility(View.GONE);
		}
		if (Utility.isNotNull(category.getCatField4())) {
			itemViewHolder.bookField4.setText(category.getCatField4());
		} else {
			itemViewHolder.bookField4.setVisibility(View.GONE);
		}
		if (Utility.isNotNull(category.getCatField5())) {
			itemViewHolder.bookField5.setText(category.getCatField5());
		} else {
			itemViewHolder.bookField5.setVisibility(View.GONE);
		}
	}

	@Override
	public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

		View itemView = LayoutInflater.from(viewGroup.getContext())
				.inflate(R.layout.item_book_list_detail, viewGroup, false);

		return new ItemViewHolder(itemView);
	}
}
