/*
 * Lists a restaurant's opening hours, one row per item. setData passes the raw Period list through
 * PeriodHelper before storing it. Each row then shows that item's day name and its open and close
 * text.
 */
package com.syritec.syritec.view.adapter.restaurant;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Period;
import com.syritec.syritec.util.PeriodHelper;
import com.syritec.syritec.view.widget.WorkSansTextView;

import java.util.List;

public class WorkHourAdapter extends RecyclerView.Adapter<WorkHourAdapter.WorkInfoVH> {

    /**
     * Holds the converted items, not the Periods passed to setData; it stays null until setData
     * runs, which gives zero rows.
     */
    private List<PeriodHelper.ItemPeriod> data;

    public WorkHourAdapter() {
    }

    public void setData(List<Period> data) {
        // Conversion happens once here, so binding only reads ready values, and the row count
        // follows the converted list.
        this.data = PeriodHelper.getConvertedPeriodItems(data);
        notifyDataSetChanged();
    }

    @Override
    public WorkInfoVH onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_work_hour, parent, false);

        return new WorkInfoVH(view);
    }

    @Override
    public void onBindViewHolder(WorkInfoVH holder, int position) {
        holder.bindItem(data.get(position));
    }

    @Override
    public int getItemCount() {
        if (data != null) {
            return data.size();
        } else {
            return 0;
        }
    }

    /**
     * Inner holder whose two text views are attached by ButterKnife in the constructor; bindItem
     * must only run after that.
     */
    class WorkInfoVH extends RecyclerView.ViewHolder {

        @BindView(R.id.tvWorkDay)
        WorkSansTextView tvWorkDay;

        @BindView(R.id.tvWorkHours)
        WorkSansTextView tvWorkHours;

        public WorkInfoVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindItem(PeriodHelper.ItemPeriod itemPeriod) {
            tvWorkDay.setText(itemPeriod.getDayName());
            tvWorkHours.setText(itemPeriod.getOpenCloseTime());
        }
    }
}
