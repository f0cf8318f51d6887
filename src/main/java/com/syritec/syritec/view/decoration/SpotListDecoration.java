package com.syritec.syritec.view.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syritec.syritec.R;

/**
 * For the horizontal spot strip: the first item gets spot_padding_right before it and the last
 * item the same after it, so the strip starts and ends with the gap the divider keeps between
 * items.
 */
public class SpotListDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int padding = parent.getResources().getDimensionPixelSize(R.dimen.spot_padding_right);
        int position = parent.getChildAdapterPosition(view);
        // state.getItemCount() is the count of the current layout pass, so the last item is known
        // even while the adapter is changing.
        outRect.left = position == 0 ? padding : 0;
        outRect.right = position == state.getItemCount() - 1 ? padding : 0;
    }
}
