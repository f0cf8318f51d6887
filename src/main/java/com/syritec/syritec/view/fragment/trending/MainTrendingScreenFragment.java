/*
 * Hosts two child pages in a ViewPager with a TabLayout: an ExploreFragment at index 0 and a
 * TrendingPostsFragment at index 1. onCreate builds the page list and the adapter, and
 * onViewCreated wires the pager, tabs, custom tab views and the starting page taken from the
 * arguments. A page's pagerDataUpdate is called whenever it becomes current: after the first
 * layout, on resume and on selection. Selection also retints the end drawable of the second tab's
 * title. Scroll-to-top and reentry requests are forwarded to the page that is showing.
 */
package com.syritec.syritec.view.fragment.trending;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.syritec.syritec.R;
import com.syritec.syritec.presenter.base.EmptyPresenter;
import com.syritec.syritec.presenter.view.base.EmptyView;
import com.syritec.syritec.util.manager.FlurryManager;
import com.syritec.syritec.view.fragment.base.BaseFragment;
import com.syritec.syritec.view.fragment.explore.ExploreFragment;

import java.util.ArrayList;
import java.util.List;

public class MainTrendingScreenFragment extends BaseFragment<EmptyPresenter, EmptyView> implements EmptyView {

    /**
     * Argument key holding the page index to open first; setupViewPager reads it with 0 as the
     * default.
     */
    private static final String OPEN_POSITION_KEY = "OPEN_POSITION_KEY";
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    private FragmentViewPagerAdapter adapter;
    private List<BaseFragment> fragmentList;

    private ExploreFragment exploreFragment;
    private TrendingPostsFragment trendingPostFragment;

    /**
     * Stores the requested page index in the arguments so it survives fragment recreation; 0 opens
     * the ExploreFragment page and 1 the TrendingPostsFragment page.
     */
    public static MainTrendingScreenFragment newInstance(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt(OPEN_POSITION_KEY, position);

        MainTrendingScreenFragment fragment = new MainTrendingScreenFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void scrollToTop() {
        // Forwards only while page 0 is current; when page 1 is showing, the request is ignored.
        if (adapter != null && viewPager != null && viewPager.getCurrentItem() == 0) {
            adapter.getItem(viewPager.getCurrentItem()).scrollToTop();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates the child fragments only once per instance so the same page objects keep being
        // reused; the title list is rebuilt each time and must keep the same order, with index 0
        // pairing the surprise_me_title string with exploreFragment.
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();

            trendingPostFragment = new TrendingPostsFragment();
            exploreFragment = new ExploreFragment();
            fragmentList.add(exploreFragment);
            fragmentList.add(trendingPostFragment);
        }

        List<String> mFragmentTitleList = new ArrayList<>();
        mFragmentTitleList.add(getString(R.string.surprise_me_title));
        mFragmentTitleList.add(getString(R.string.explore));

        // Uses the child fragment manager so the pages are nested in this fragment rather than in
        // the activity.
        adapter = new FragmentViewPagerAdapter(getChildFragmentManager());
        adapter.setFragmentList(fragmentList, mFragmentTitleList);
    }

    @Override
    public EmptyPresenter providePresenter() {
        return new EmptyPresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViewPager();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewPager.addOnPageChangeListener(listener);
        // Any index other than 0 is treated as page 1, so this relies on there being exactly the
        // two pages added in onCreate.
        if (viewPager.getCurrentItem() == 0) {
            adapter.getItem(0).pagerDataUpdate();
        } else {
            adapter.getItem(1).pagerDataUpdate();
        }
        // Starts the uptime event that onPause stops; both calls must use the same event name.
        FlurryManager.TrackUptimeEvent.trackEvent("FavoritesUptime");
    }

    @Override
    public void onPause() {
        super.onPause();
        viewPager.removeOnPageChangeListener(listener);
        FlurryManager.TrackUptimeEvent.stopTrackEvent("FavoritesUptime");
    }

    private void setupViewPager() {
        // A limit of 3 is larger than the two pages, so neither page is ever torn down while the
        // pager is alive.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
        // Creates one tab per adapter page from getPageTitle; the custom-view loop below must run
        // after this call because the tabs only exist from this point.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(listener);

        if (getArguments() != null) {
            viewPager.setCurrentItem(getArguments().getInt(OPEN_POSITION_KEY, 0));
        }

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(adapter.getTabView(i));
        }

        // One-shot layout listener: once the pager has laid out its pages, it removes itself and
        // notifies the current page, including a page chosen from the arguments.
        viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (viewPager != null && viewPager.getViewTreeObserver() != null) {
                    viewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    adapter.getItem(viewPager.getCurrentItem()).pagerDataUpdate();
                }
            }
        });
    }

    /**
     * Registered in setupViewPager and onResume and removed in onPause; only page selection is
     * handled.
     */
    private ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            // Skips the work when the fragment isn't visible, so hidden or detached instances
            // neither update pages nor touch tab views.
            if (isVisible()) {
                adapter.getItem(i).pagerDataUpdate();

                // Index 2 of getCompoundDrawables is the end drawable of the second tab's title;
                // it is tinted grey while page 0 is selected and with the active color otherwise.
                Drawable img = ((TextView) tabLayout.getTabAt(1)
                        .getCustomView()
                        .findViewById(R.id.tvTabTitle)).getCompoundDrawables()[2];
                if (i == 0 && getActivity() != null && img != null) {
                    DrawableCompat.setTint(img, ContextCompat.getColor(getActivity(), R.color.grey_text_reg));
                } else if (getActivity() != null && img != null) {
                    DrawableCompat.setTint(img, ContextCompat.getColor(getActivity(), R.color.me_tab_active_text));
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    /**
     * Routes the reentry intent to whichever page is current; every index other than 0 goes to the
     * trending posts page.
     */
    @Override
    public void onReenter(Intent data) {
        if (viewPager.getCurrentItem() != 0) {
            trendingPostFragment.onReenter(data);
        } else {
            exploreFragment.onReenter(data);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_trending;
    }

    @Override
    public void updateToolbar() {
    }

    /**
     * Serves the fragments held in the outer list, so getItem returns the same instances that the
     * outer class calls pagerDataUpdate and scrollToTop on.
     */
    class FragmentViewPagerAdapter extends FragmentStatePagerAdapter {

        private List<BaseFragment> mFragmentList = new ArrayList<>();
        private List<String> mFragmentTitleList = new ArrayList<>();

        FragmentViewPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Parcelable saveState() {
            // Returning null means the adapter persists no page state for later restoration.
            return null;
        }

        @Override
        public BaseFragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Keeps the passed lists by reference; indexes in fragments and titles must line up.
         */
        public void setFragmentList(List<BaseFragment> fragments, List<String> titles) {
            mFragmentList = fragments;
            mFragmentTitleList = titles;
        }

        /**
         * Position 1 inflates tab_favorite with a title only; every other position inflates
         * layout_tab_explore with its title plus a grey swipe icon. Both layouts are inflated
         * without a parent.
         */
        public View getTabView(int position) {
            View v;
            if (position == 1) {
                v = LayoutInflater.from(getContext()).inflate(R.layout.tab_favorite, null);
                TextView tab = v.findViewById(R.id.tvTabTitle);
                tab.setText(mFragmentTitleList.get(position));
            } else {
                v = LayoutInflater.from(getContext()).inflate(R.layout.layout_tab_explore, null);
                TextView tab = v.findViewById(R.id.tvTabTitle);
                ImageView tabIcon = v.findViewById(R.id.ivTabIcon);

                tabIcon.setImageResource(R.drawable.ic_swipe_tab_grey);
                tab.setText(mFragmentTitleList.get(position));
            }
            return v;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

    }
}
