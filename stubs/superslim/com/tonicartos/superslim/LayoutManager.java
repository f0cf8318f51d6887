// Small working replacement of the SuperSLiM library (com.tonicartos.superslim), written from the app's
// calls: a vertical RecyclerView layout manager for sectioned lists. Each item view carries
// GridSLM.LayoutParams naming its section's first position (the section header) and its section layout:
// headers and LinearSLM items take a full row; GridSLM items share rows of getNumColumns() equal columns,
// counted from the item after the header. It scrolls vertically, recycles rows that leave the screen,
// supports scrollToPosition() and findLastVisibleItemPosition(), and saves / restores the scroll place.
package com.tonicartos.superslim;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class LayoutManager extends RecyclerView.LayoutManager {

    private static final String STATE_POSITION = "superslim_anchor_position";
    private static final String STATE_OFFSET = "superslim_anchor_offset";

    /** Position of the item at the start of the top row, and that row's top relative to the padding. */
    private int anchorPosition;
    private int anchorOffset;
    private int pendingScrollPosition = RecyclerView.NO_POSITION;

    /** Views taken from the recycler to look at their params but not laid out yet. */
    private final SparseArray<View> peeked = new SparseArray<>();
    private final Rect decorInsets = new Rect();

    public LayoutManager(Context context) {
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void scrollToPosition(int position) {
        pendingScrollPosition = position;
        anchorOffset = 0;
        requestLayout();
    }

    /**
     * The adapter position of the last item that is at least partly on screen, or
     * RecyclerView.NO_POSITION when none is.
     */
    public int findLastVisibleItemPosition() {
        int top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (getDecoratedTop(child) < bottom && getDecoratedBottom(child) > top) {
                return getPosition(child);
            }
        }
        return RecyclerView.NO_POSITION;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int itemCount = state.getItemCount();
        if (itemCount == 0) {
            removeAndRecycleAllViews(recycler);
            anchorPosition = 0;
            anchorOffset = 0;
            return;
        }
        if (pendingScrollPosition != RecyclerView.NO_POSITION) {
            anchorPosition = pendingScrollPosition;
            anchorOffset = 0;
        } else if (getChildCount() > 0) {
            rememberAnchor();
        }
        anchorPosition = Math.max(0, Math.min(anchorPosition, itemCount - 1));
        anchorOffset = Math.min(anchorOffset, 0);

        detachAndScrapAttachedViews(recycler);
        int start = rowStartOf(anchorPosition, recycler);
        // Measured without a height limit (e.g. inside a scroll view), every row is laid out.
        int limit = getHeightMode() == View.MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : getHeight() - getPaddingBottom();
        fillDown(start, getPaddingTop() + anchorOffset, limit, recycler, state);
        fillUp(recycler);
        releasePeeked(recycler);

        // Close a gap left under the last row by moving the content down, when there is more above.
        int gap = getHeight() - getPaddingBottom() - contentBottom();
        if (gap > 0 && getChildCount() > 0 && getHeightMode() != View.MeasureSpec.UNSPECIFIED) {
            scrollBy(-gap, recycler, state);
        }
        rememberAnchor();
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        pendingScrollPosition = RecyclerView.NO_POSITION;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = scrollBy(dy, recycler, state);
        rememberAnchor();
        return scrolled;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        if (getChildCount() > 0) {
            rememberAnchor();
        }
        Bundle state = new Bundle();
        state.putInt(STATE_POSITION, anchorPosition);
        state.putInt(STATE_OFFSET, anchorOffset);
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            anchorPosition = ((Bundle) state).getInt(STATE_POSITION);
            anchorOffset = ((Bundle) state).getInt(STATE_OFFSET);
            requestLayout();
        }
    }

    private int scrollBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || dy == 0) {
            return 0;
        }
        int scrolled;
        if (dy > 0) {
            int limit = getHeight() - getPaddingBottom();
            int last = getPosition(getChildAt(getChildCount() - 1));
            fillDown(last + 1, contentBottom(), limit + dy, recycler, state);
            releasePeeked(recycler);
            scrolled = Math.max(0, Math.min(dy, contentBottom() - limit));
        } else {
            int limit = getPaddingTop();
            int first = getPosition(getChildAt(0));
            while (contentTop() - dy > limit && first > 0) {
                addRowAbove(first - 1, contentTop(), recycler);
                first = getPosition(getChildAt(0));
            }
            releasePeeked(recycler);
            scrolled = Math.min(0, Math.max(dy, contentTop() - limit));
        }
        offsetChildrenVertical(-scrolled);
        recycleOffScreen(recycler);
        return scrolled;
    }

    /** Lays out rows from the row starting at start, with its top at top, until they reach limit. */
    private void fillDown(int start, int top, int limit, RecyclerView.Recycler recycler,
            RecyclerView.State state) {
        int position = start;
        while (top < limit && position < state.getItemCount()) {
            List<View> row = rowFrom(position, state.getItemCount(), recycler);
            top += layoutRow(row, top, false);
            position += row.size();
        }
    }

    /** Adds rows above the top row until the space above the padding is filled. */
    private void fillUp(RecyclerView.Recycler recycler) {
        if (getChildCount() == 0) {
            return;
        }
        int first = getPosition(getChildAt(0));
        while (contentTop() > getPaddingTop() && first > 0) {
            addRowAbove(first - 1, contentTop(), recycler);
            first = getPosition(getChildAt(0));
        }
    }

    private void addRowAbove(int end, int bottom, RecyclerView.Recycler recycler) {
        int start = rowStartOf(end, recycler);
        List<View> row = new ArrayList<>();
        for (int position = start; position <= end; position++) {
            row.add(peek(position, recycler));
        }
        int height = rowHeight(row);
        layoutRow(row, bottom - height, true);
    }

    /** The views of the row that starts at start. */
    private List<View> rowFrom(int start, int itemCount, RecyclerView.Recycler recycler) {
        List<View> row = new ArrayList<>();
        View first = peek(start, recycler);
        row.add(first);
        if (isGridItem(first, start)) {
            GridSLM.LayoutParams params = (GridSLM.LayoutParams) first.getLayoutParams();
            int position = start + 1;
            while (row.size() < params.getNumColumns() && position < itemCount) {
                View next = peek(position, recycler);
                if (!sameGridRow(params, next, position)) {
                    break;
                }
                row.add(next);
                position++;
            }
        }
        return row;
    }

    /** The position of the first item of the row holding position. */
    private int rowStartOf(int position, RecyclerView.Recycler recycler) {
        View view = peek(position, recycler);
        if (!isGridItem(view, position)) {
            return position;
        }
        GridSLM.LayoutParams params = (GridSLM.LayoutParams) view.getLayoutParams();
        int start = position;
        while (column(params, start) != 0 && start - 1 > params.getFirstPosition()
                && sameSectionGrid(params, peek(start - 1, recycler), start - 1)) {
            start--;
        }
        return start;
    }

    private static int column(GridSLM.LayoutParams params, int position) {
        int index = position - params.getFirstPosition() - 1;
        return index < 0 ? 0 : index % params.getNumColumns();
    }

    private static boolean isGridItem(View view, int position) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (!(lp instanceof GridSLM.LayoutParams)) {
            return false;
        }
        GridSLM.LayoutParams params = (GridSLM.LayoutParams) lp;
        return params.getSlm() == GridSLM.ID && params.getNumColumns() > 1
                && position != params.getFirstPosition();
    }

    /** True when view (at position) is a grid item of the section described by rowParams. */
    private static boolean sameSectionGrid(GridSLM.LayoutParams rowParams, View view, int position) {
        if (!isGridItem(view, position)) {
            return false;
        }
        GridSLM.LayoutParams params = (GridSLM.LayoutParams) view.getLayoutParams();
        return params.getFirstPosition() == rowParams.getFirstPosition()
                && params.getNumColumns() == rowParams.getNumColumns();
    }

    /** True when view (at position) continues a grid row of the section described by rowParams. */
    private static boolean sameGridRow(GridSLM.LayoutParams rowParams, View view, int position) {
        return sameSectionGrid(rowParams, view, position)
                && column((GridSLM.LayoutParams) view.getLayoutParams(), position) != 0;
    }

    /** Measures and places a row with its top at top; returns the row height. */
    private int layoutRow(List<View> row, int top, boolean atStart) {
        int height = rowHeight(row);
        int left = getPaddingLeft();
        for (int i = 0; i < row.size(); i++) {
            View view = row.get(i);
            peeked.remove(getPositionOfPeeked(view));
            if (atStart) {
                addView(view, i);
            } else {
                addView(view);
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            int width = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
            layoutDecoratedWithMargins(view, left, top, left + width,
                    top + getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin);
            left += row.size() > 1 ? columnWidth(view) : width;
        }
        return height;
    }

    /** Measures the row's views and returns the tallest. */
    private int rowHeight(List<View> row) {
        int height = 0;
        for (View view : row) {
            int cellWidth = row.size() > 1 || isGridCell(view) ? columnWidth(view) : -1;
            measure(view, cellWidth);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            height = Math.max(height, getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin);
        }
        return height;
    }

    private boolean isGridCell(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        return lp instanceof GridSLM.LayoutParams
                && ((GridSLM.LayoutParams) lp).getSlm() == GridSLM.ID
                && ((GridSLM.LayoutParams) lp).getNumColumns() > 1
                && getPositionOfPeeked(view) != ((GridSLM.LayoutParams) lp).getFirstPosition();
    }

    private int columnWidth(View view) {
        int columns = ((GridSLM.LayoutParams) view.getLayoutParams()).getNumColumns();
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / columns;
    }

    /** Measures a view; a cellWidth of -1 lets the view size itself across the full width. */
    private void measure(View view, int cellWidth) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        calculateItemDecorationsForChild(view, decorInsets);
        int horizontal = decorInsets.left + decorInsets.right + lp.leftMargin + lp.rightMargin;
        int vertical = decorInsets.top + decorInsets.bottom + lp.topMargin + lp.bottomMargin;
        int widthSpec = cellWidth >= 0
                ? View.MeasureSpec.makeMeasureSpec(Math.max(0, cellWidth - horizontal), View.MeasureSpec.EXACTLY)
                : getChildMeasureSpec(getWidth(), getWidthMode(),
                        getPaddingLeft() + getPaddingRight() + horizontal, lp.width, canScrollHorizontally());
        int heightSpec = getChildMeasureSpec(getHeight(), getHeightMode(),
                getPaddingTop() + getPaddingBottom() + vertical, lp.height, canScrollVertically());
        view.measure(widthSpec, heightSpec);
    }

    private View peek(int position, RecyclerView.Recycler recycler) {
        View view = peeked.get(position);
        if (view == null) {
            view = recycler.getViewForPosition(position);
            peeked.put(position, view);
        }
        return view;
    }

    private int getPositionOfPeeked(View view) {
        int index = peeked.indexOfValue(view);
        return index >= 0 ? peeked.keyAt(index) : getPosition(view);
    }

    /** Gives views that were looked at but not laid out back to the recycler. */
    private void releasePeeked(RecyclerView.Recycler recycler) {
        for (int i = 0; i < peeked.size(); i++) {
            recycler.recycleView(peeked.valueAt(i));
        }
        peeked.clear();
    }

    /** Removes whole rows that lie completely above or below the visible area. */
    private void recycleOffScreen(RecyclerView.Recycler recycler) {
        int top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom();
        while (getChildCount() > 0) {
            int size = topRowSize();
            if (size == getChildCount() || rowBottom(0, size) > top) {
                break;
            }
            for (int i = 0; i < size; i++) {
                removeAndRecycleViewAt(0, recycler);
            }
        }
        while (getChildCount() > 0) {
            int size = bottomRowSize();
            int from = getChildCount() - size;
            if (size == getChildCount() || rowTop(from, size) < bottom) {
                break;
            }
            for (int i = 0; i < size; i++) {
                removeAndRecycleViewAt(getChildCount() - 1, recycler);
            }
        }
    }

    private int topRowSize() {
        int size = 1;
        while (size < getChildCount() && inSameRow(getChildAt(size - 1), getChildAt(size))) {
            size++;
        }
        return size;
    }

    private int bottomRowSize() {
        int last = getChildCount() - 1;
        int size = 1;
        while (last - size >= 0 && inSameRow(getChildAt(last - size), getChildAt(last - size + 1))) {
            size++;
        }
        return size;
    }

    /** True when next (the child after previous) sits in previous's row. */
    private boolean inSameRow(View previous, View next) {
        int position = getPosition(next);
        if (!isGridItem(previous, getPosition(previous)) || !isGridItem(next, position)) {
            return false;
        }
        return sameGridRow((GridSLM.LayoutParams) previous.getLayoutParams(), next, position);
    }

    private int rowTop(int from, int size) {
        int top = Integer.MAX_VALUE;
        for (int i = from; i < from + size; i++) {
            View child = getChildAt(i);
            top = Math.min(top, getDecoratedTop(child)
                    - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin);
        }
        return top;
    }

    private int rowBottom(int from, int size) {
        int bottom = Integer.MIN_VALUE;
        for (int i = from; i < from + size; i++) {
            View child = getChildAt(i);
            bottom = Math.max(bottom, getDecoratedBottom(child)
                    + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin);
        }
        return bottom;
    }

    private int contentTop() {
        return getChildCount() == 0 ? getPaddingTop() : rowTop(0, getChildCount());
    }

    private int contentBottom() {
        return getChildCount() == 0 ? getPaddingTop() : rowBottom(0, getChildCount());
    }

    private void rememberAnchor() {
        if (getChildCount() == 0) {
            return;
        }
        anchorPosition = getPosition(getChildAt(0));
        anchorOffset = rowTop(0, topRowSize()) - getPaddingTop();
    }
}
