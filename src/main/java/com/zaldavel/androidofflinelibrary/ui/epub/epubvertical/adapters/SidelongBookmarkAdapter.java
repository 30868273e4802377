/*
 * Lists bookmarks in a RecyclerView, each row showing the bookmark's first word and its one-based
 * nav index. A row tap opens the bookmark through BookmarkClickListener. A tap on the delete
 * button reports the bookmark to the listener, then removes it from the list and animates the
 * removal. Without a listener, clicks do nothing, and nothing is removed.
 */
package com.zaldavel.androidofflinelibrary.ui.epub.epubvertical.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldavel.androidofflinelibrary.R;
import com.zaldavel.commonlibraries.views.TextViewNormal;
import com.zaldavel.data.database.models.Bookmark;

import java.util.List;
import java.util.Locale;

public class SidelongBookmarkAdapter extends RecyclerView.Adapter<SidelongBookmarkAdapter.ItemViewHolder> {
    
    /**
     * Held by reference, so deletions here also remove items from the caller's list.
     */
    private List<Bookmark> bookmarks;
    
    private BookmarkClickListener bookmarkClickListener;
    
    
    public SidelongBookmarkAdapter(List<Bookmark> bookmarks) {
        this.bookmarks = bookmarks;
    }
    
    @Override
    public int getItemCount() {
        return bookmarks.size();
    }
    
    public void setBookmarkClickListener(BookmarkClickListener bookmarkClickListener) {
        this.bookmarkClickListener = bookmarkClickListener;
    }
    
    /**
     * Replace the contents of a view (invoked by the layout manager)
     */
    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        
        holder.bookmarkTitle.setText(bookmarks.get(position).getFirstWord());
        // navIndex is zero-based, so navIndex 0 shows "1". The digits follow the default locale.
        holder.bookmarkNumber.setText(String.format(Locale.getDefault(),
                "%d", bookmarks.get(position).getNavIndex() + 1));
        
    }
    
    /**
     * Create new views (invoked by the layout manager)
     */
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_sidelong_bookmark, viewGroup, false);
        
        return new ItemViewHolder(view);
    }
    
    public interface BookmarkClickListener {
        void onBookmarkDelete(Bookmark bookmark);
        
        void onBookmarkClick(Bookmark bookmark);
    }
    
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        
        public TextViewNormal bookmarkTitle;
        public TextViewNormal bookmarkNumber;
        public ImageButton deleteBookmark;
        
        public ItemViewHolder(View bookmarkView) {
            
            super(bookmarkView);
            
            bookmarkTitle = bookmarkView.findViewById(R.id.sidelong_bookmark_title);
            bookmarkNumber = bookmarkView.findViewById(R.id.sidelong_bookmark_number);
            // Uses the id from the org.masaha.mafatih_a resource class, the same id that onClick
            // compares against.
            deleteBookmark = bookmarkView.findViewById(org.masaha.mafatih_a.R.id.delete_bookmark);
            // One listener serves both the row and the delete button; onClick tells them apart by
            // view id.
            bookmarkView.setOnClickListener(this);
            deleteBookmark.setOnClickListener(this);
        }
        
        @Override
        public void onClick(View view) {
            if (bookmarkClickListener == null) return;
            int position = this.getAdapterPosition();
            // A row already removed, for example by a second tap on delete, has no position.
            if (position == RecyclerView.NO_POSITION) return;
            if (view.getId() == org.masaha.mafatih_a.R.id.delete_bookmark) {
                // The listener is told first, while the bookmark is still in the list at that
                // position.
                bookmarkClickListener.onBookmarkDelete(bookmarks.get(position));
                bookmarks.remove(position);
                // Updates positions, so later getAdapterPosition calls on the remaining rows match
                // the shortened list.
                notifyItemRemoved(position);
            } else {
                bookmarkClickListener.onBookmarkClick(bookmarks.get(position));
            }
        }
        
    }
}
