/*
 * Adds a fixed gap under every RecyclerView row by setting only the bottom offset of each item.
 */
package com.zaldavel.androidofflinelibrary.ui.starter.nastedbook.ui.layoutsmanager;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves verticalSpaceHeight pixels below each row.
 */
public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int verticalSpaceHeight;

    public VerticalSpaceItemDecoration(int verticalSpaceHeight) {
        this.verticalSpaceHeight = verticalSpaceHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The position is not checked, so the last row gets the gap too; left, top and right are
        // left untouched.
        outRect.bottom = verticalSpaceHeight;
    }
}
