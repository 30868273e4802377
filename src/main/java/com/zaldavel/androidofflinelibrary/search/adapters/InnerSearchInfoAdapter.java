/*
 * Binds a list of in-book search hits to list rows, one row per InnerSearchInfoHolder, showing
 * each hit's text and its page number counted from one. Rows handed back by the list view are
 * reused.
 */
package com.zaldavel.androidofflinelibrary.search.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaldavel.androidofflinelibrary.R;
import com.zaldavel.androidofflinelibrary.search.models.InnerSearchInfoHolder;

import java.util.ArrayList;

public class InnerSearchInfoAdapter extends BaseAdapter {

	private ArrayList<InnerSearchInfoHolder> mSearchInfo;
	private Context mContext;
	/**
	 * Hold the views of the row bound last; each getView call overwrites them.
	 */
	private TextView searchedTextView;
	private TextView searchedPageTextView;

	public InnerSearchInfoAdapter(Context context,
			ArrayList<InnerSearchInfoHolder> searchInfo) {
		mContext = context;
		this.mSearchInfo = searchInfo;
	}

	public int getCount() {
		return mSearchInfo.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(
					R.layout.dialog_inner_search_popup_item, null);
		}

		searchedTextView = convertView.findViewById(R.id.searchedText);
		searchedPageTextView = convertView.findViewById(R.id.pageNumber);

		searchedTextView.setText(mSearchInfo.get(position).getmSearchedText());
		// The page is made a String because setText with an int looks up a string resource; a
		// stored page 0 shows as "1".
		searchedPageTextView.setText(""
				+ (mSearchInfo.get(position).getmSearchedPage() + 1));

		return convertView;

	}

}
