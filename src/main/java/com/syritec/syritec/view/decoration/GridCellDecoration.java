/*
 * Surrounds every item with mDividerSize on all four sides, so two neighbouring cells sit twice
 * that apart; a size of 4 gives 8 between cells and 4 at the outer edges.
 */
package com.syritec.syritec.view.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridCellDecoration extends RecyclerView.ItemDecoration {


    private int mDividerSize;

    public GridCellDecoration(int dividerSize) {
        mDividerSize = dividerSize;

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = mDividerSize;
        outRect.right = mDividerSize;
        outRect.bottom = mDividerSize;
        outRect.top = mDividerSize;


    }
}
