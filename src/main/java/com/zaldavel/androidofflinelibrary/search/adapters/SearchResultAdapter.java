/*
 * Binds search results to list rows, showing each SearchInfoHolder's book title and its getSpanna
 * text in a search_list_item layout, and reusing recycled rows.
 */
package com.zaldavel.androidofflinelibrary.search.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaldavel.androidofflinelibrary.R;
import com.zaldavel.androidofflinelibrary.search.models.SearchInfoHolder;

import java.util.ArrayList;

public class SearchResultAdapter extends BaseAdapter {

	Context context;
	ArrayList<SearchInfoHolder> searchInfo;

	public SearchResultAdapter(Context context,
			ArrayList<SearchInfoHolder> searchInfo, String query) {
		this.context = context;
		this.searchInfo = searchInfo;
	}

	public int getCount() {
		return searchInfo.size();
	}

	/**
	 * Returns the holder at that position, while getItemId returns the position itself.
	 */
	public Object getItem(int position) {
		return searchInfo.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		// A new row is inflated only when none is recycled; either way both text views are found
		// and set again, since a reused row still shows an earlier result.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.search_list_item, null);
		}

		TextView searchBookName = convertView
				.findViewById(R.id.search_book_name);
		TextView searchWord = convertView
				.findViewById(R.id.search_word);

		searchBookName.setText(searchInfo.get(position).getBookTitle());
		searchWord.setText(searchInfo.get(position).getSpanna());

		return convertView;

	}
}
