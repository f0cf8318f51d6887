// Small working replacement of the recyclerview-flexibledivider library
// (com.yqritc.recyclerviewflexibledivider), written from the app's calls: a vertical divider line to the
// right of items of a horizontally laid-out list.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalDividerItemDecoration extends FlexibleDividerDecoration {

    protected VerticalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    protected void dividerBounds(View child, RecyclerView.LayoutParams params, Rect bounds) {
        int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
        bounds.set(left, child.getTop() - params.topMargin,
                left + size, child.getBottom() + params.bottomMargin);
    }

    @Override
    protected void setItemOffsets(Rect outRect) {
        outRect.set(0, 0, size, 0);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {

        public Builder(Context context) {
            super(context);
        }

        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(this);
        }
    }
}
