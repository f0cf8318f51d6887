/*
 * Supplies onboarding pages to a ViewPager as fragments with titles, plus an indicator icon per
 * page for the page indicator library.
 */
package com.syritec.syritec.view.adapter.onboarding;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.viewpagerindicator.IconPagerAdapter;
import com.syritec.syritec.R;
import com.syritec.syritec.view.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class OnboardingViewPageAdapter extends FragmentStatePagerAdapter implements IconPagerAdapter {

    /**
     * getIconResId indexes this array directly, so valid page indices are 0 to 3.
     */
    protected static final int[] ICONS = new int[]{
            R.drawable.indicator_arrow,
            R.drawable.indicator_calendar,
            R.drawable.indicator_nearme,
            R.drawable.indicator_lock
    };
    /**
     * addFragment fills this list and the title list together, so index i in both refers to the
     * same page.
     */
    private final List<BaseFragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();

    public OnboardingViewPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public BaseFragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getIconResId(int index) {
        return ICONS[index];
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    /**
     * The order of calls sets the page order; getCount grows with each call.
     */
    public void addFragment(BaseFragment fragment, String title) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }
}
