/*
 * Shows trending posts in a two-column grid with pull-to-refresh, endless loading and a horizontal
 * filter strip. It asks TrendingPostsPresenter for posts filtered by currentFeatureId, where -1
 * means no filter, and gets the results back through showPosts, showTrendingFeatures and
 * showProgress. The EventBus subscription lasts from onStart to onStop; sticky refresh and
 * tag-click events are removed as they are consumed. The scroll position is saved in onPause and
 * reapplied when the view is created again.
 */
package com.syritec.syritec.view.fragment.trending;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.Post;
import com.syritec.syritec.model.dto.TrendingFiltersModelList;
import com.syritec.syritec.model.dto.trending.TrendingFilterItem;
import com.syritec.syritec.model.event.EventLocationChanged;
import com.syritec.syritec.model.event.EventOpenSearchTrending;
import com.syritec.syritec.model.event.EventTagClick;
import com.syritec.syritec.model.event.EventUpdateTrending;
import com.syritec.syritec.presenter.trending.TrendingPostsPresenter;
import com.syritec.syritec.presenter.view.feed.TrendingPostsView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.util.manager.FlurryManager;
import com.syritec.syritec.view.activity.base.BaseActivity;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.activity.base.LocationActivity;
import com.syritec.syritec.view.adapter.BaseAdapter;
import com.syritec.syritec.view.adapter.trendig.TrendingsAdapter;
import com.syritec.syritec.view.fragment.base.BaseFragment;
import com.syritec.syritec.view.fragment.search.MainSearchFragment;
import com.syritec.syritec.view.listener.EndlessRecyclerViewScrollListener;
import com.syritec.syritec.view.util.FragmentNavigator;
import com.syritec.syritec.view.widget.dividers.TrendingItemDecoration;
import com.syritec.syritec.view.widget.trending.TrendingFilterView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TrendingPostsFragment extends BaseFragment<TrendingPostsPresenter, TrendingPostsView>
        implements TrendingPostsView, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.rvData)
    RecyclerView rvData;

    @BindView(R.id.srlSwipeRefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.tfTrendingFeatures)
    TrendingFilterView trendingFilterView;

    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;

    /**
     * The adapter is created only on the first onViewCreated, so the loaded posts survive view
     * recreation; the layout manager is rebuilt each time.
     */
    TrendingsAdapter adapter;
    GridLayoutManager layoutManager;

    /**
     * -1 means no scroll position has been saved yet; onPause fills both fields and onViewCreated
     * applies them.
     */
    private int currentPosition = -1;
    private int top = -1;

    /**
     * -1 in either field means no filter is selected; the position is the index in the filter
     * strip, reapplied after view recreation.
     */
    private Long currentFeatureId;
    private int currentFeaturePosition;

    public TrendingPostsFragment() {
        currentFeatureId = (long) -1;
        currentFeaturePosition = -1;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check avoids registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (adapter == null) {
            adapter = new TrendingsAdapter();

            adapter.setListener(new TrendingsAdapter.OnTrendingPostClickListener() {
                @Override
                public void onPostClick(Post post) {
                    FragmentNavigator.navigateToPostDetail(TrendingPostsFragment.this, post);
                }
            });

            // Asks the host activity for a location when none is known; the cast requires the
            // activity to be a LocationActivity.
            if (ApplicationState.getCurrentLocation() == null) {
                ((LocationActivity) getActivity()).callLocationService();
            }

        }

        layoutManager = new GridLayoutManager(getContext(), 2);
        rvData.setAdapter(adapter);
        rvData.setLayoutManager(layoutManager);
        rvData.addItemDecoration(new TrendingItemDecoration(3, 2));
        swipeRefreshLayout.setOnRefreshListener(this);

        // The cast holds because GridLayoutManager extends LinearLayoutManager; each further page
        // is requested with refresh set to false and the current filter.
        rvData.addOnScrollListener(new EndlessRecyclerViewScrollListener((LinearLayoutManager) rvData.getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                getPresenter().getTrendingPosts(false, currentFeatureId);
            }
        });

        trendingFilterView.hideInfoIcon();
        // Restores the saved first item and its pixel offset; for example, item 14 saved with top
        // -37 scrolls so that item 14 sits 37 pixels above the list's top.
        if (currentPosition != -1) {
            layoutManager.scrollToPositionWithOffset(currentPosition, top);
        }

        trendingFilterView.addScrollListener(new EndlessRecyclerViewScrollListener(trendingFilterView.getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                getPresenter().getTrendingFeatures(false);
            }
        });

        trendingFilterView.setClickListener(new BaseAdapter.OnItemClickListener<TrendingFilterItem>() {
            @Override
            public void onItemClick(int position, TrendingFilterItem item, View view) {
                // Compares primitive values rather than Long references; clicking the filter that
                // is already selected sends no request.
                if (currentFeatureId.longValue() != item.getId().longValue()) {
                    if (item.getId() != -1) {
                        currentFeatureId = item.getId();
                    } else {
                        currentFeatureId = (long) -1;
                    }

                    currentFeaturePosition = position;
                    // The refresh spinner shown here is cleared by showPosts or by
                    // showProgress(false).
                    swipeRefreshLayout.setRefreshing(true);
                    getPresenter().getTrendingPosts(true, currentFeatureId);
                }
            }
        });

        if (currentFeaturePosition != -1) {
            trendingFilterView.setSelectedItemPosition(currentFeaturePosition);
        }
        // The strip stays hidden until showTrendingFeatures receives a non-empty filter list.
        trendingFilterView.setVisibility(View.GONE);
    }

    @Override
    public void pagerDataUpdate() {
        updateToolbar();
    }

    @Override
    public void onResume() {
        super.onResume();
        FlurryManager.TrackUptimeEvent.trackEvent("TrendingUptime");
    }

    @Override
    public void onPause() {
        super.onPause();

        FlurryManager.TrackUptimeEvent.stopTrackEvent("TrendingUptime");
        // Records the first child's top relative to the list padding, or 0 when the list has no
        // children, together with the first visible adapter position.
        View v = rvData.getChildAt(0);
        top = (v == null) ? 0 : (v.getTop() - rvData.getPaddingTop());
        currentPosition = layoutManager.findFirstVisibleItemPosition();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * As a sticky event, it is delivered even when it was posted before this fragment registered;
     * removing it straight away means it is handled once. It resets the filter to none, selects
     * the first strip item and reloads the first page.
     */
    @Subscribe(sticky = true)
    public void onRefreshTrendingEvent(EventUpdateTrending eventUpdateTrending) {
        EventBus.getDefault().removeStickyEvent(EventUpdateTrending.class);
        currentFeatureId = (long) -1;
        currentFeaturePosition = -1;
        trendingFilterView.setSelectedItemPosition(0);
        // When posts are already shown, the main progress indicator is hidden so the reload does
        // not cover the existing list.
        if (adapter.getItemCount() > 0) {
            pbMainProgress.setVisibility(View.GONE);
        }
        getPresenter().getTrendingPosts(true, currentFeatureId);
        getPresenter().setRefreshTrennding(true);
    }

    @Subscribe(sticky = true)
    public void onTagClickEvent(EventTagClick event) {
        EventBus.getDefault().removeStickyEvent(EventTagClick.class);
        FragmentNavigator.navigateToSearch(this, event.getTag(), 2);
    }

    @Subscribe
    public void onLocationChanged(EventLocationChanged event) {
        // Reloads only while visible and unfiltered; a selected filter keeps its current results.
        if (isVisible()) {
            if (currentFeatureId == -1) {
                getPresenter().getTrendingPosts(true, currentFeatureId);
            }
        }
    }

    @Override
    public void showPosts(List<Post> posts) {
        pbMainProgress.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        // Replaces the adapter's data and clears both loading indicators.
        adapter.setData(posts);
    }

    @Override
    public void showTrendingFeatures(TrendingFiltersModelList filters) {
        // An empty filter list hides the strip entirely.
        if (!filters.getData().isEmpty()) {
            trendingFilterView.setVisibility(View.VISIBLE);
            trendingFilterView.setData(filters);
        } else {
            trendingFilterView.setVisibility(View.GONE);
        }

    }

    @Override
    public void showProgress(boolean show) {
        pbProgress.setVisibility(show ? View.VISIBLE : View.GONE);
        // Hiding progress also stops a pull-to-refresh spinner that is still running.
        if (swipeRefreshLayout.isRefreshing() && !show) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void updateToolbar() {
        // Posts the toolbar change to a later message on this thread's looper; the activity is
        // checked when it runs because the fragment may have detached by then, and both casts
        // require a BaseActivity.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    ((BaseActivity) getActivity()).hideAllToolbarItems();
                    ((BaseActivity) getActivity()).setTrendingSearchLabelVisible(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The sticky post is made before navigating so the search screen
                            // receives it even if it subscribes afterwards.
                            EventBus.getDefault().postSticky(new EventOpenSearchTrending());
                            FragmentNavigator.navigateBase((BaseActivity) getActivity(), MainSearchFragment.newInstance(0, null));
                        }
                    });
                }
            }
        });
    }

    @Override
    public void showErrorMessage(String message) {

    }

    @Override
    public TrendingPostsPresenter providePresenter() {
        return new TrendingPostsPresenter((BasePresenterActivity) getActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_trending;
    }

    /**
     * Pull-to-refresh reloads the first page with the current filter.
     */
    @Override
    public void onRefresh() {
        getPresenter().getTrendingPosts(true, currentFeatureId);
    }

    @Override
    public void scrollToTop() {
        super.scrollToTop();
        appBarLayout.setExpanded(true, true);
        // When more than 10 items down, the list first jumps to item 10 and then animates to 0;
        // from item 250, for example, only the last 10 items are animated.
        if (layoutManager.findFirstVisibleItemPosition() > 10 && rvData != null) {
            rvData.scrollToPosition(10);
            rvData.smoothScrollToPosition(0);
        } else {
            if (rvData != null) {
                rvData.smoothScrollToPosition(0);
            }
        }
    }
}
