/*
 * Lists place suggestions during registration, showing one description for each row. addData swaps
 * in a new list and rebinds every row. Tapping a row sends that row's Place to the
 * OnAdapterItemClickListener.
 */
package com.syritec.syritec.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Place;
import com.syritec.syritec.view.listener.OnAdapterItemClickListener;
import com.syritec.syritec.view.widget.WorkSansTextView;

import java.util.ArrayList;
import java.util.List;

public class RegLocationAdapter extends RecyclerView.Adapter<RegLocationAdapter.RegLocationVH> {

    /**
     * Starts out as an empty list, so the item count is 0 until addData is called.
     */
    private List<Place> data = new ArrayList<>();
    private OnAdapterItemClickListener<Place> listener;

    public RegLocationAdapter(OnAdapterItemClickListener<Place> listener) {
        this.listener = listener;
    }

    public void addData(List<Place> data) {
        // Replaces the whole list rather than appending to it, and keeps the caller's list object
        // itself.
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RegLocationVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_place_registration, parent, false);
        return new RegLocationVH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RegLocationVH holder, int position) {
        final Place item = data.get(position);
        // The click listener is set again on every bind, so a recycled row always reports the
        // place it shows now, not the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(item);
            }
        });
        holder.content.setText(item.getDescription());
    }

    @Override
    public int getItemCount() {
        // A null list from addData counts as empty instead of throwing.
        return data != null ? data.size() : 0;
    }

    class RegLocationVH extends RecyclerView.ViewHolder {

        @BindView(R.id.tvPlace)
        WorkSansTextView content;

        public RegLocationVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
