package com.syritec.syritec.view.widget.dividers;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical gap between the items of a horizontal list: every item except the first is shifted by
 * dividerWidth from the one before it.
 */
public class VerticalItemDecoration extends RecyclerView.ItemDecoration {

    private final int dividerWidth;

    public VerticalItemDecoration(int dividerWidth) {
        this.dividerWidth = dividerWidth;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = parent.getChildAdapterPosition(view) == 0 ? 0 : dividerWidth;
    }
}
