/*
 * Base RecyclerView adapter that keeps a list of items and hands each holder its position, item,
 * click listener and heart flag on bind. The holder's own click handler reads those values, so a
 * click always reports what was bound last. Changing the data or heart flag redraws every row.
 */
package com.syritec.syritec.view.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter.BaseViewHolder<T>> {

    /**
     * The caller's list is kept as is, so later changes to it appear only after a refresh.
     */
    protected List<T> mData;
    private OnItemClickListener<T> mOnItemClickListener;

    /**
     * Passed to every bind call; activeHeart and disableHeart redraw all rows so they see the new
     * value.
     */
    protected boolean isHeartActive = true;

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setData(List<T> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    public void activeHeart(){
        isHeartActive = true;
        notifyDataSetChanged();;
    }

    public void disableHeart(){
        isHeartActive = false;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
        holder.bind(position, mData.get(position), mOnItemClickListener, isHeartActive);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setData.
        return mData == null ? 0 : mData.size();
    }

    public static class BaseViewHolder<T> extends RecyclerView.ViewHolder {
        protected OnItemClickListener<T> mOnItemClickListener;
        protected T mItemModel;
        protected int mPosition;

        public BaseViewHolder(final View itemView) {
            super(itemView);

            // Set once per view; the values it reads are replaced on each bind, so a recycled view
            // reports its current row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(mPosition, mItemModel, itemView);
                    }
                }
            });
        }

        public void bind(int position, T itemModel, OnItemClickListener<T> listener, boolean isHeartActive) {
            mItemModel = itemModel;
            mOnItemClickListener = listener;
            mPosition = position;
        }
    }

    public interface OnItemClickListener<T> {

        void onItemClick(int position, T clickedItem, View itemView);
    }
}
