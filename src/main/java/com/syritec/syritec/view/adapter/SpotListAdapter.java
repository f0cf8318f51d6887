/*
 * Shows saved spots as rows, each with a title and a delete icon, using the generic BaseAdapter.
 * The adapter holds one delete listener and passes it to each holder every time a row is bound.
 * Each holder sets its delete click handler once, reads the listener only when a tap happens, and
 * reports the row view together with the holder's mItemModel.
 */
package com.syritec.syritec.view.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Spot;

/**
 * Spot list Adapter.
 */

public class SpotListAdapter extends BaseAdapter<Spot> {

    /**
     * Private because only this adapter creates these holders and casts to this type.
     */
    private class SpotViewHolder extends BaseViewHolder<Spot> {
        private TextView mNameTextView;
        private ImageView mDeleteImageView;

        private OnDeleteClickListener mOnDeleteClickListener;

        public SpotViewHolder(View itemView) {
            super(itemView);

            mNameTextView = (TextView) itemView.findViewById(R.id.tv_name);
            mDeleteImageView = (ImageView) itemView.findViewById(R.id.iv_delete);

            // Added once for each inflated row; the handler reads the listener field when the tap
            // happens, so a listener passed in on a later bind is used.
            mDeleteImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on delete does nothing while no listener has been passed to the
                    // holder.
                    if (mOnDeleteClickListener != null) {
                        // mItemModel is the item from the holder's latest bind, so the report
                        // matches the spot the row shows now.
                        mOnDeleteClickListener.OnDeleteClick(itemView, mItemModel);
                    }
                }
            });
        }

        @Override
        public void bind(int position, Spot spot, OnItemClickListener<Spot> listener, boolean isSelected) {
            super.bind(position, spot, listener, isSelected);
            mNameTextView.setText(spot.getTitle());
        }

        public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
            mOnDeleteClickListener = onDeleteClickListener;
        }
    }

    public interface OnDeleteClickListener {
        void OnDeleteClick(View view, Spot spot);
    }

    /**
     * The value is copied into holders only during onBindViewHolder, so rows already on screen
     * keep their old listener until they are bound again.
     */
    private OnDeleteClickListener mOnDeleteClickListener;

    @Override
    public BaseViewHolder<Spot> onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewGroup.inflate(parent.getContext(), R.layout.item_spot, null);
        return new SpotViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<Spot> holder, int position) {
        // The base bind runs first; the cast is valid because onCreateViewHolder only ever creates
        // SpotViewHolder.
        super.onBindViewHolder(holder, position);

        ((SpotViewHolder) holder).setOnDeleteClickListener(mOnDeleteClickListener);
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        mOnDeleteClickListener = onDeleteClickListener;
    }
}
