// Small working replacement of the recyclerview-flexibledivider library
// (com.yqritc.recyclerviewflexibledivider), written from the app's calls: a horizontal divider line
// under items of a vertically laid-out list.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {

    protected HorizontalDividerItemDecoration(Builder builder) {
        super(builder);
    }

    @Override
    protected void dividerBounds(View child, RecyclerView.LayoutParams params, Rect bounds) {
        int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
        bounds.set(child.getLeft() - params.leftMargin, top,
                child.getRight() + params.rightMargin, top + size);
    }

    @Override
    protected void setItemOffsets(Rect outRect) {
        outRect.set(0, 0, 0, size);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {

        public Builder(Context context) {
            super(context);
        }

        public HorizontalDividerItemDecoration build() {
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
