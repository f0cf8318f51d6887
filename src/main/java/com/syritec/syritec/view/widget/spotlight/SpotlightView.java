/*
 * Shows a titled row of trending filter items that scrolls sideways, with an info icon, and fills
 * the row through a SpotlightsAdapter. Each constructor runs init, which inflates the layout and
 * connects the list, adapter and info click. Callers then attach listeners and pass a
 * TrendingFiltersModelList to setData. The data last given to setData is shared state: setData
 * fills the header and adapter from it, and the info click reads its meta when tapped.
 */
package com.syritec.syritec.view.widget.spotlight;

import android.content.Context;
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

public class SpotlightView extends FrameLayout {
    private RecyclerView rvData;
    private WorkSansTextView tvTitle;
    private WorkSansTextView tvDescription;
    private ImageView ivInfo;
    private LinearLayoutManager layoutManager;
    private SpotlightsAdapter adapter;
    private TrendingFiltersModelList data;
    private InfoListener infoListener;

    public SpotlightView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public SpotlightView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SpotlightView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflating into this view must come first, because every findViewById below searches the
     * children it adds. The adapter is created here once and kept for the view's life, so later
     * listener and data calls reach the same instance.
     */
    private void init(Context context) {
        inflate(context, R.layout.layout_spotlights_view, this);
        rvData = findViewById(R.id.rvTrendingFilters);
        tvTitle = findViewById(R.id.tvTrendingFilterTitle);
        tvDescription = findViewById(R.id.tvTrendingFilterDescription);
        ivInfo = findViewById(R.id.ivInfo);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvData.setLayoutManager(layoutManager);
        if (adapter == null) {
            adapter = new SpotlightsAdapter();
        }
        rvData.setAdapter(adapter);
        // Spacing between items comes from the spotlights_divider dimension, converted to whole
        // pixels.
        rvData.addItemDecoration(new VerticalItemDecoration(getResources()
                .getDimensionPixelOffset(R.dimen.spotlights_divider)));
        ivInfo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Meta is read at tap time, so the tap reports the info carried by the latest
                // setData. Without a listener, or before any data with meta arrives, the tap does
                // nothing.
                if(infoListener != null && data != null && data.getMeta() != null) {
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

    /**
     * Item clicks from the adapter are passed on unchanged to listener. Unlike the trending view,
     * nothing here changes the header or the selection.
     */
    public void setClickListener(final BaseAdapter.OnItemClickListener<TrendingFilterItem> listener) {
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<TrendingFilterItem>() {
            @Override
            public void onItemClick(int position, TrendingFilterItem item, View view) {
                listener.onItemClick(position, item, view);
            }
        });
    }

    /**
     * Scroll listeners are added, not replaced, so each call registers one more.
     */
    public void addScrollListener(RecyclerView.OnScrollListener listener) {
        rvData.addOnScrollListener(listener);
    }

    /**
     * data and its item list must be non-null, because both are dereferenced. When meta is absent,
     * the header keeps whatever text it showed before.
     */
    public void setData(TrendingFiltersModelList data) {
        this.data = data;
        if(data.getMeta() != null) {
            tvTitle.setText(data.getMeta().getTitle());
            tvDescription.setText(data.getMeta().getDescription());
        }
        adapter.setData(data.getData());
    }

    public interface InfoListener {
        void onInfoClick(String title, String description);
    }
}
