/*
 * Shows cuisine categories grouped under sticky headers, with one text row per header or category.
 * It also gives the fast scroller a bubble label for each position, taken from the row's title.
 * Headers and items use different layouts but the same holder, which drops the click listener for
 * headers.
 */
package com.syritec.syritec.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.olafstaf.fastsalphabetscroll.RecyclerViewFastScroller;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Category;
import com.syritec.syritec.view.util.ItemModel;

public class CuisineListAdapter extends BaseGroupedListAdapter<Category> implements RecyclerViewFastScroller.BubbleTextGetter {


    @Override
    protected BaseViewHolder<ItemModel<Category>> onCreateItemViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ItemViewHolder(inflater.inflate(R.layout.item_cuisine, parent, false));
    }

    @Override
    protected BaseViewHolder<ItemModel<Category>> onCreateHeaderViewHolder(ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ItemViewHolder(inflater.inflate(R.layout.item_sticky_header, parent, false));
    }

    @Override
    public String getTextToShowInBubble(int pos) {
        // Positions outside the list, or rows with no title, give null so the scroller shows no
        // label; item rows may have no title while headers have one.
        if (pos < 0 || pos >= getItemCount() || mData.get(pos).getTitle() == null)
            return null;

        return mData.get(pos).getTitle();
    }


    //****************************************************************************
    //  View Holders
    //****************************************************************************

    private static class ItemViewHolder extends BaseItemViewHolder<Category> {

        private TextView mTitle;

        ItemViewHolder(View itemView) {
            super(itemView);

            // The inflated layout root is expected to be the TextView itself, so a different root
            // view would fail this cast.
            mTitle = (TextView) itemView;
        }

        @Override
        public void bind(int position, ItemModel<Category> itemModel, OnItemClickListener<ItemModel<Category>> listener, boolean isHeartActive) {
            super.bind(position, itemModel, listener, isHeartActive);
            // Clearing the listener makes header taps do nothing, because the base click handler
            // checks for null.
            if(itemModel.isHeader())
                mOnItemClickListener = null;

            // Headers show their own title; items show the name of the wrapped category.
            mTitle.setText(itemModel.isHeader() ? itemModel.getTitle() : itemModel.getModel().getName());
        }
    }
}
