/*
 * Shows a row of trending filters with a header title, description and info icon, and fills the
 * row through a TrendingFilterAdapter. The constructors chain to the three-argument one, which
 * inflates the layout before init looks up the children. The isSearchScreen flag decides what
 * controls the header. It starts true, so item taps rewrite the header and move the selection. A
 * setData call carrying meta turns it off for good and leaves the header to meta.
 */
package com.syritec.syritec.view.widget.trending;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.TrendingFiltersModelList;
import com.syritec.syritec.model.dto.trending.TrendingFilterItem;
import com.syritec.syritec.view.adapter.BaseAdapter;
import com.syritec.syritec.view.widget.WorkSansTextView;
import com.syritec.syritec.view.widget.dividers.VerticalItemDecoration;

public class TrendingFilterView extends FrameLayout {

    private RecyclerView rvData;
    private WorkSansTextView tvTitle;
    private WorkSansTextView tvDescription;
    private ImageView ivInfo;
    private LinearLayoutManager layoutManager;
    private TrendingFilterAdapter adapter;
    private boolean isSearchScreen = true;
    private TrendingFiltersModelList data;
    private InfoListener infoListener;

    public TrendingFilterView(@NonNull Context context) {
        this(context, null);
    }

    public TrendingFilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrendingFilterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating first is required, because init's findViewById calls search the children this
        // adds.
        inflate(context, R.layout.layout_trending_filters_view, this);
        init();
    }

    private void init() {
        rvData = findViewById(R.id.rvTrendingFilters);
        tvTitle = findViewById(R.id.tvTrendingFilterTitle);
        tvDescription = findViewById(R.id.tvTrendingFilterDescription);
        ivInfo = findViewById(R.id.ivInfo);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvData.setLayoutManager(layoutManager);
        if (adapter == null) {
            adapter = new TrendingFilterAdapter();
        }
        rvData.setAdapter(adapter);
        rvData.addItemDecoration(new VerticalItemDecoration(getResources()
                .getDimensionPixelOffset(R.dimen.trending_spotlights_divider)));

        ivInfo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The data is read when the icon is tapped, so the info comes from the latest
                // setData. Nothing happens until both a listener and data with meta are present.
                if (infoListener != null && data != null && data.getMeta() != null) {
                    infoListener.onInfoClick(
                            data.getMeta().getInfoTitle(),
                            data.getMeta().getInfoDescription()
                    );
                }
            }
        });
    }

    public void setInfoListener(InfoListener infoListener) {
        this.infoListener = infoListener;
    }

    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setClickListener(final BaseAdapter.OnItemClickListener<TrendingFilterItem> listener) {
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<TrendingFilterItem>() {
            @Override
            public void onItemClick(int position, TrendingFilterItem item, View view) {
                listener.onItemClick(position, item, view);
                if (isSearchScreen) {
                    tvTitle.setText(item.getTitle());
                    tvDescription.setText(item.getDescription());
                    adapter.setSelectedItemPosition(position);
                }
            }
        });
    }

    /**
     * The icon is removed from layout, not just made invisible, and nothing here shows it again.
     */
    public void hideInfoIcon(){
            ivInfo.setVisibility(GONE);
    }

    public void addScrollListener(RecyclerView.OnScrollListener listener) {
        rvData.addOnScrollListener(listener);
    }

    /**
     * This goes straight to the adapter, so it works whatever isSearchScreen holds, unlike
     * selection by tap.
     */
    public void setSelectedItemPosition(int position) {
        adapter.setSelectedItemPosition(position);
    }

    /**
     * data and its list must be non-null. The header fallback below only fills an empty title, so
     * text left by meta, an earlier setData or a tap is kept. Example: with no meta, an empty
     * title and a first item with id -1 and title T, the header shows T and that item's
     * description.
     */
    public void setData(TrendingFiltersModelList data) {
        this.data = data;
        if (data.getMeta() != null) {
            tvTitle.setText(data.getMeta().getTitle());
            tvDescription.setText(data.getMeta().getDescription());
            isSearchScreen = false;
        }
        // Without a header from meta, the leading id -1 item supplies title and description
        if (!data.getData().isEmpty() &&
                data.getData().get(0).getId() != null &&
                data.getData().get(0).getId() == -1 && TextUtils.isEmpty(tvTitle.getText())) {
            tvTitle.setText(data.getData().get(0).getTitle());
            tvDescription.setText(data.getData().get(0).getDescription());
        }
        adapter.setData(data.getData());
    }

    public interface InfoListener {
        void onInfoClick(String title, String description);
    }
}
