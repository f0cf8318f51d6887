/*
 * Splits a list of item models into header and item rows and lays them out as linear SuperSLIM
 * sections. Each row's layout params get the linear section manager and the position of its
 * section's first row, so rows stack under their header. Subclasses only supply the header and
 * item holders.
 */
package com.syritec.syritec.view.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.tonicartos.superslim.GridSLM;
import com.tonicartos.superslim.LinearSLM;
import com.syritec.syritec.view.util.ItemModel;

public abstract class BaseGroupedListAdapter<T> extends BaseAdapter<ItemModel<T>> {
    protected static final int TYPE_HEADER = 0;
    protected static final int TYPE_ITEM = 1;

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).isHeader() ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public BaseViewHolder<ItemModel<T>> onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_HEADER ? onCreateHeaderViewHolder(parent) : onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<ItemModel<T>> holder, int position) {
        super.onBindViewHolder(holder, position);

        // GridSLM params are used, but the manager is set to LinearSLM, so rows are stacked one
        // per line.
        final GridSLM.LayoutParams lp = GridSLM.LayoutParams.from(holder.itemView.getLayoutParams());
        lp.setSlm(LinearSLM.ID);
        // mItemModel is available here only because the base bind ran above.
        lp.setFirstPosition(holder.mItemModel.getSectionFirstPosition());
        holder.itemView.setLayoutParams(lp);
    }

    protected abstract BaseViewHolder<ItemModel<T>> onCreateHeaderViewHolder(ViewGroup parent);

    protected abstract BaseViewHolder<ItemModel<T>> onCreateItemViewHolder(ViewGroup parent, int viewType);

    public static class BaseItemViewHolder<T> extends BaseViewHolder<ItemModel<T>> {

        protected BaseItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
