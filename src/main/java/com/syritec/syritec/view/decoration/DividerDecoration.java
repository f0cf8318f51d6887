/*
 * Draws a solid coloured band of fixed height between the rows of a RecyclerView. getItemOffsets
 * opens a gap of mDividerHeight above every item except adapter position 0. onDraw paints a band
 * of that height directly under each visible child, so the band under one row fills the gap
 * reserved above the next.
 */
package com.syritec.syritec.view.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    private int mDividerHeight;
    private Paint mPaint;

    public DividerDecoration(Context context, int dividerHeight, @ColorRes int color) {
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(ContextCompat.getColor(context, color));
    }

    /**
     * Runs before the children are drawn, and the band spans the padded width of the list.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Example: a child whose bottom is at 100, with a bottom margin of 4 and a divider
            // height of 2, gets a band from 104 to 106.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDividerHeight;
            c.drawRect(new Rect(left, top, right, bottom), mPaint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The first item gets no top offset, so no gap is reserved above the list's first row.
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.set(0, mDividerHeight, 0, 0);
        } else {
            outRect.setEmpty();
        }
    }
}
