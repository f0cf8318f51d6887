/*
 * Hosts two favorite tabs, logged posts and places, in a ViewPager with a TabLayout whose tabs use
 * a custom view. The child fragments are built once in onCreate and given to a
 * FragmentStatePagerAdapter on the child fragment manager. onViewCreated then wires the pager,
 * selects the tab passed to newInstance and sets up the toolbar. A page-change listener,
 * registered while the fragment is started, asks each newly selected page to refresh its data. The
 * start position also picks the toolbar mode: 0 uses the top bar, and any other value a titled
 * toolbar with a back icon.
 */
package com.syritec.syritec.view.fragment.me.favorite;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.syritec.syritec.R;
import com.syritec.syritec.presenter.base.EmptyPresenter;
import com.syritec.syritec.presenter.view.base.EmptyView;
import com.syritec.syritec.util.manager.FlurryManager;
import com.syritec.syritec.view.activity.base.BaseActivity;
import com.syritec.syritec.view.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class FavoriteMainFragment extends BaseFragment<EmptyPresenter, EmptyView> implements EmptyView {

    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    private FragmentViewPagerAdapter adapter;

    /**
     * The list order is the tab order: index 0 is posts and index 1 is places, and the titles
     * built in onCreate must follow it.
     */
    private List<BaseFragment> fragmentList;

    private FavoriteLogFragment favoriteLogFragment;
    private FavoritePlaceFragment favoritePlaceFragment;

    private static final String OPEN_POSITION_KEY = "OPEN_POSITION_KEY";

    /**
     * Example: newInstance(1) opens on the places tab and, because the value is not 0, shows the
     * favorites title with a back icon.
     */
    public static FavoriteMainFragment newInstance(int openPosition) {
        Bundle args = new Bundle();
        args.putInt(OPEN_POSITION_KEY, openPosition);
        FavoriteMainFragment fragment = new FavoriteMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Children are created only when no list exists yet, so this instance keeps its same two
        // fragments, while the adapter and titles are rebuilt on every onCreate.
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
            favoriteLogFragment = new FavoriteLogFragment();
            favoritePlaceFragment = new FavoritePlaceFragment();
            fragmentList.add(favoriteLogFragment);
            fragmentList.add(favoritePlaceFragment);
        }

        List<String> mFragmentTitleList = new ArrayList<>();
        mFragmentTitleList.add(getString(R.string.log_post_tab));
        mFragmentTitleList.add(getString(R.string.places_tab));

        adapter = new FragmentViewPagerAdapter(getChildFragmentManager());
        adapter.setFragmentList(fragmentList, mFragmentTitleList);
    }

    @Override
    public void updateToolbar() {
        ((BaseActivity) getActivity()).hideAllToolbarItems();
        // A missing argument bundle counts as position 0 and takes the top-bar branch.
        if (getArguments() != null && getArguments().getInt(OPEN_POSITION_KEY, 0) != 0) {
            ((BaseActivity) getActivity()).setToolbarTitle(R.string.favorites_title);
            ((BaseActivity) getActivity()).setBackIconVisibility(true);
        } else {
            ((BaseActivity) getActivity()).setTopBarVisibility(true);
            ((BaseActivity) getActivity()).selectTopBarPosition(false);
        }
    }

    @Override
    public EmptyPresenter providePresenter() {
        return new EmptyPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViewPager();
        updateToolbar();
    }

    @Override
    public void onResume() {
        super.onResume();
        FlurryManager.TrackUptimeEvent.trackEvent("FavoritesUptime");
    }

    @Override
    public void onPause() {
        super.onPause();
        FlurryManager.TrackUptimeEvent.stopTrackEvent("FavoritesUptime");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_favorite_main;
    }

    private void setupViewPager() {
        // A limit of 3 is more than the two pages, so both tab fragments stay attached while the
        // user switches tabs.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
        // setupWithViewPager rebuilds the tabs from the adapter's titles, so the custom tab views
        // are set afterwards in the loop below.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(this.listener);

        // Without arguments the pager stays on its first page.
        if (getArguments() != null)
            viewPager.setCurrentItem(getArguments().getInt(OPEN_POSITION_KEY, 0));

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            tabLayout.getTabAt(i).setCustomView(adapter.getTabView(i));
        }
    }

    @Override
    public void onReenter(Intent data) {
        // Any page other than 0 is treated as the places tab.
        if (viewPager.getCurrentItem() != 0)
            favoritePlaceFragment.onReenter(data);
        else
            favoriteLogFragment.onReenter(data);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Removing before adding keeps a single registration, since setupViewPager already added
        // the listener when the view was created.
        viewPager.removeOnPageChangeListener(this.listener);
        viewPager.addOnPageChangeListener(this.listener);
    }

    @Override
    public void onStop() {
        super.onStop();
        viewPager.removeOnPageChangeListener(this.listener);
    }

    private ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Skipped while this fragment is not visible, so a page change then triggers no
            // reload.
            if (isVisible())
                adapter.getItem(position).pagerDataUpdate();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            
        }
    };

    /**
     * Returns the prebuilt fragments by index instead of creating new ones when the state adapter
     * asks for a page's fragment.
     */
    class FragmentViewPagerAdapter extends FragmentStatePagerAdapter {

        private List<BaseFragment> mFragmentList = new ArrayList<>();
        private List<String> mFragmentTitleList = new ArrayList<>();

        FragmentViewPagerAdapter(FragmentManager fm) {
            super(fm);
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
         * Stores the given lists as they are, without copying. Both must have the same size,
         * because titles are looked up by page index.
         */
        public void setFragmentList(List<BaseFragment> fragmentList, List<String> fragmentTitleList) {
            mFragmentList = fragmentList;
            mFragmentTitleList = fragmentTitleList;
        }

        public View getTabView(int position) {
            // Inflated without a parent because the TabLayout attaches it as the tab's custom
            // view.
            @SuppressLint("InflateParams")
            View v = LayoutInflater.from(getContext()).inflate(R.layout.tab_favorite, null);
            TextView tvTitle = v.findViewById(R.id.tvTabTitle);
            tvTitle.setText(mFragmentTitleList.get(position));
            return v;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        /**
         * Returning null means the pager saves no adapter state, so the adapter restores no page
         * fragment states after recreation.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }
    }
}
