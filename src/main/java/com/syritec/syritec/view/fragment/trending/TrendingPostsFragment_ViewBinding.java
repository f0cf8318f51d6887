/*
 * Binds a TrendingPostsFragment's recycler view, refresh layout, filter strip and app bar fields
 * from its inflated view when constructed, and nulls all four on unbind after the base binding has
 * handled its part.
 */
package com.syritec.syritec.view.fragment.trending;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.syritec.syritec.R;
import com.syritec.syritec.view.fragment.base.BaseFragment_ViewBinding;
import com.syritec.syritec.view.widget.trending.TrendingFilterView;

public class TrendingPostsFragment_ViewBinding extends BaseFragment_ViewBinding {

    private TrendingPostsFragment target;

    @UiThread
    public TrendingPostsFragment_ViewBinding(TrendingPostsFragment target, View source) {
        super(target, source);
        this.target = target;

        // Each lookup throws if the id is missing from the layout or has another type, so the
        // fragment layout must contain all four views with these types.
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srlSwipeRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.trendingFilterView = Utils.findRequiredViewAsType(source, R.id.tfTrendingFeatures, "field 'trendingFilterView'", TrendingFilterView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    }

    @Override
    public void unbind() {
        TrendingPostsFragment target = this.target;
        // Unbinding twice throws, because the first call clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding views after they are released; code
        // that runs after unbind sees null fields.
        target.rvData = null;
        target.swipeRefreshLayout = null;
        target.trendingFilterView = null;
        target.appBarLayout = null;

        // The base binding's own fields are released only after this subclass's fields are
        // cleared.
        super.unbind();
    }
}
