/*
 * Binds nav points to rows of chapter_item_view, showing each label and a number that is either
 * the chapter's spine position plus one or its play order. IndexActivity supplies both lists, and
 * the page list has one entry per nav point or is empty. The two TextView fields are reassigned on
 * every getView call and hold only the last row bound.
 */
package com.zaldavel.androidofflinelibrary.ui.epub.oldviewer.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaldavel.androidofflinelibrary.R;
import com.zaldavel.fineepublib.epubviewer.epub.NavPoint;

import java.util.ArrayList;

public class ChapterListAdapter extends BaseAdapter {

    TextView chapterNameView;
    Context context;
    ArrayList<NavPoint> navPoints;
    TextView chapterOrderView;
    ArrayList<Integer> chapterPages;

    public ChapterListAdapter(Context context, ArrayList<NavPoint> navPoints,
                              ArrayList<Integer> chapterPages) {
        this.context = context;
        this.navPoints = navPoints;
        this.chapterPages = chapterPages;
    }

    @Override
    public int getCount() {
        return navPoints.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, which is what IndexActivity's click listener relies
        // on to find the nav point.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = convertView;
        // A recycled row is reused as is and only relabelled below; inflation happens only when
        // the list has none to offer.
        if (v == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(R.layout.chapter_item_view, null);
        }
        chapterNameView = v.findViewById(R.id.chapter_name);
        chapterOrderView = v.findViewById(R.id.chapter_order);
        chapterNameView.setText(navPoints.get(position).getNavLabel());
        // An empty pages list, or a nav point with no page (-1), falls back to play order.
        // Otherwise pages are read at the nav point's position, so both lists must line up one to
        // one. Example: page index 0 shows "1".
        if (chapterPages.size() == 0 || chapterPages.get(position) < 0) {
            chapterOrderView.setText(navPoints.get(position).getPlayOrder() + "");
        } else {
            chapterOrderView.setText((chapterPages.get(position) + 1) + "");
        }
        return v;
    }
}
