/*
 * Hosts two feed pages, titled "Feed" and "NearMe", in a swipeable pager with custom icon tabs,
 * with a horizontal strip of trending users and a filter banner above them. onCreate builds the
 * two FeedFragment pages and hands that same list to the pager adapter. The clear-filter banner,
 * page selection, reentry and scroll-to-top all reach the child pages through that shared list.
 * onViewCreated wires the toolbar, banner and trending strip, then sets up the pager. While this
 * screen is started, the host activity's own toolbar stays hidden. An uptime analytics event runs
 * from resume to pause.
 */
package com.syritec.syritec.view.fragment.feed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.syritec.syritec.R;
import com.syritec.syritec.model.dto.TrendingFiltersModelList;
import com.syritec.syritec.model.dto.trending.TrendingFilterItem;
import com.syritec.syritec.presenter.feed.MainFeedsPresenter;
import com.syritec.syritec.presenter.view.feed.MainFeedView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.util.manager.FilterManager;
import com.syritec.syritec.util.manager.FlurryManager;
import com.syritec.syritec.view.activity.base.BaseActivity;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.activity.base.LocationActivity;
import com.syritec.syritec.view.activity.main.MainActivity;
import com.syritec.syritec.view.dialog.AlertDialogFragment;
import com.syritec.syritec.view.fragment.base.BaseFragment;
import com.syritec.syritec.view.listener.EndlessRecyclerViewScrollListener;
import com.syritec.syritec.view.util.FragmentNavigator;
import com.syritec.syritec.view.widget.FilterBannerView;
import com.syritec.syritec.view.widget.ViewSwitch;
import com.syritec.syritec.view.widget.spotlight.SpotlightView;

import java.util.ArrayList;
import java.util.List;

public class FeedMainFragment extends BaseFragment<MainFeedsPresenter, MainFeedView> implements MainFeedView {

    //region fields

    private static final String TAG = FeedMainFragment.class.getSimpleName();
    @BindView(R.id.filterBanner)
    FilterBannerView filterBanner;
    @BindView(R.id.tfTrendingUsers)
    SpotlightView tfTrendingsUser;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.ivRightActionFeed)
    ImageView ivRightAction;
    @BindView(R.id.ivActionLeftIconFeed)
    ImageView ivLeftAction;
    @BindView(R.id.tvToolbarTitleFeed)
    TextView tvToolbarTitle;
    @BindView(R.id.topTabFeed)
    ViewSwitch topTabBarView;
    /**
     * Recreated on every onCreate, but always given the fragmentList object itself, so both names
     * refer to the same pages.
     */
    private FragmentViewPagerAdapter adapter;
    /**
     * Pager order matters: index 0 comes from newInstance(false) and index 1 from
     * newInstance(true), and onPageSelected treats index 1 as the location page.
     */
    private List<BaseFragment> fragmentList;
    //endregion

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null check keeps the existing pages if onCreate runs again on this same instance, so
        // the pages are not rebuilt a second time.
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
            FeedFragment mainFeedListFragment = FeedFragment.newInstance(false);
            FeedFragment geoFeedListFragment = FeedFragment.newInstance(true);
            fragmentList.add(mainFeedListFragment);
            fragmentList.add(geoFeedListFragment);
        }
        // The child fragment manager makes the pages children of this fragment, so their lifecycle
        // follows this one.
        adapter = new FragmentViewPagerAdapter(getChildFragmentManager(), getContext());
        adapter.setFragmentList(fragmentList);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateToolbar();
        filterBanner.setListener(new FilterBannerView.OnClearFilterBannerClickListener() {
            @Override
            public void onClearClick() {
                // Global filters and the feed filter flag are reset first, so each page's refresh
                // below reloads without filters.
                FilterManager.clear();
                ApplicationState.getFilterState().disableFeedFilter();
                // getmFragmentList returns the outer fragmentList, which is the list the adapter
                // was handed in onCreate.
                for (BaseFragment fragment : adapter.getmFragmentList()) {
                    fragment.refreshData();
                }
            }
        });
        // Stays hidden until showTrendingFeatures receives a non-empty list.
        tfTrendingsUser.setVisibility(View.GONE);
        // Each time scrolling nears the end of the strip, the presenter fetches more trending
        // users, and the results come back through showTrendingFeatures.
        tfTrendingsUser.addScrollListener(new EndlessRecyclerViewScrollListener(tfTrendingsUser.getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                getPresenter().getTrendingUsers();
            }
        });
        tfTrendingsUser.setClickListener((int position, TrendingFilterItem item, View view1) -> FragmentNavigator.navigateToOtherUserScreen(FeedMainFragment.this, item.getUser()));
        // The info dialog is shown through the child fragment manager, so it is tied to this
        // fragment rather than the activity.
        tfTrendingsUser.setInfoListener((String title, String content) -> AlertDialogFragment.getAlertDialog(title, content).show(getChildFragmentManager(), null));
        setupViewPager();
    }

    private void setupViewPager() {
        vpContent.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both alive, so switching tabs does not recreate
        // either page.
        vpContent.setOffscreenPageLimit(2);
        // setupWithViewPager creates the tabs from getPageTitle, and the loop below only works
        // after this because it needs those tabs to exist.
        tabLayout.setupWithViewPager(vpContent);
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page changes are ignored while this fragment is not visible, so hidden swipes
                // trigger no reloads.
                if (isVisible()) {
                    adapter.getItem(position).pagerDataUpdate();
                    // On the location page with no known location, the host is cast to
                    // LocationActivity to start location updates. The page is refreshed right away
                    // either way, without waiting for a location.
                    if (position == 1) {
                        if (ApplicationState.getCurrentLocation() == null)
                            ((LocationActivity) getActivity()).callLocationService();
                        adapter.getItem(position).refreshData();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Swaps each tab's default label for an inflated title-and-icon view; getTabView indexes
        // two-entry arrays, so this relies on there being at most two tabs.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(adapter.getTabView(i));
        }

    }

    @Override
    public void onReenter(Intent data) {
        // Only the page currently on screen receives the reentry data.
        adapter.getItem(vpContent.getCurrentItem()).onReenter(data);
    }

    @Override
    public void showProgress(boolean progress) {

    }

    @Override
    public void showErrorMessage(String text) {

    }

    @Override
    public void scrollToTop() {
        // The app bar is expanded first so the top of the list is not left under a collapsed bar;
        // the adapter check guards calls made before onCreate.
        appBarLayout.setExpanded(true, true);
        if (adapter != null) {
            adapter.getItem(vpContent.getCurrentItem()).scrollToTop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the uptime event started in onResume; the event name must match exactly for the
        // pair to close.
        FlurryManager.TrackUptimeEvent.stopTrackEvent("FeedFollowingUptime");
    }

    @Override
    public void onStop() {
        // Undoes the toolbar hiding done in onStart and onResume when this screen leaves view.
        super.onStop();
        ((BaseActivity) getActivity()).showToolbar();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only onStart guards against a detached activity; onResume and onStop cast getActivity()
        // without a null check.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).hideToolbar();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((BaseActivity) getActivity()).hideToolbar();
        // The banner is re-shown on every resume while any filter is active, for example after
        // returning from the filters screen.
        if (FilterManager.isFiltersEnabled())
            filterBanner.showBanner();
        FlurryManager.TrackUptimeEvent.trackEvent("FeedFollowingUptime");
    }

    @Override
    public void showTrendingFeatures(TrendingFiltersModelList data) {
        // getData() must be non-null here; an empty result hides the strip instead of showing an
        // empty row.
        if (!data.getData().isEmpty()) {
            tfTrendingsUser.setVisibility(View.VISIBLE);
            tfTrendingsUser.setData(data);
        } else {
            tfTrendingsUser.setVisibility(View.GONE);
        }
    }

    /**
     * The host must be a BaseActivity, and a MainActivity for switch callbacks. Its own toolbar
     * and items are hidden and the top bar is shown and selected. Invite and filter actions go
     * into this layout's toolbar views.
     */
    @Override
    public void updateToolbar() {
        ((BaseActivity) getActivity()).hideToolbar();
        ((BaseActivity) getActivity()).hideAllToolbarItems();
        ((BaseActivity) getActivity()).setTopBarVisibility(true);
        ((BaseActivity) getActivity()).selectTopBarPosition(true);
        // Each switch change is forwarded to the host with the second argument fixed to false.
        topTabBarView.setOnStatusChangeListener(new ViewSwitch.SwitchStatusListner() {
            @Override
            public void onSwitchStatus(int state) {
                ((MainActivity) getActivity()).onTopBarClick(state, false);
            }
        });
        ivLeftAction.setImageResource(R.drawable.ic_invite_user_blue);
        ivLeftAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentNavigator.navigateToInviteFriends(FeedMainFragment.this);
            }
        });
        ivRightAction.setImageResource(R.drawable.ic_filter);
        ivRightAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentNavigator.navigateToFilters(FeedMainFragment.this);
            }
        });
    }

    @Override
    public MainFeedsPresenter providePresenter() {
        // The host activity must be a BasePresenterActivity, or this cast throws.
        return new MainFeedsPresenter((BasePresenterActivity) getActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.feed_main_fragment;
    }


    /**
     * Serves pages from the shared list, with titles and icons from two fixed parallel arrays
     * indexed by page position.
     */
    class FragmentViewPagerAdapter extends FragmentStatePagerAdapter {
        private List<BaseFragment> mFragmentList;
        private int[] iconRes = new int[]{R.drawable.tab_icon_feed_selector, R.drawable.icon_near_selector};
        private String[] titleList = new String[]{"Feed", "NearMe"};
        private Context context;

        public FragmentViewPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            // Starts empty, so getCount is 0 until setFragmentList swaps in the real list.
            mFragmentList = new ArrayList<>();
            this.context = context;
        }

        public List<BaseFragment> getmFragmentList() {
            return fragmentList;
        }

        @Override
        public BaseFragment getItem(int position) {
            // Returns the stored instance instead of creating a page, so every call for a position
            // yields the same fragment.
            return mFragmentList.get(position);
        }

        public View getTabView(int position) {
            // Inflated with no parent so it can be attached later as a tab's custom view.
            View view = LayoutInflater.from(context).inflate(R.layout.layout_profile_tab, null);
            TextView tabTitle = view.findViewById(R.id.tvTabTitle);
            tabTitle.setText(titleList[position]);
            ImageView icon = view.findViewById(R.id.ivTabIcon);
            icon.setImageResource(iconRes[position]);
            return view;
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void setFragmentList(List<BaseFragment> mFragmentList) {
            this.mFragmentList = mFragmentList;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList[position];
        }

        /**
         * Returning null means the adapter writes no page states into the pager's saved state.
         */
        @Nullable
        @Override
        public Parcelable saveState() {
            return null;
        }
    }

}
