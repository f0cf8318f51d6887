/*
 * Page indicator that builds its icons as IconPageIndicator does but adds horizontal padding
 * around each one. It keeps its own references to the pager and selected index, which
 * notifyDataSetChanged needs to rebuild the icons; setViewPager and setCurrentItem keep those
 * copies current.
 */
package com.syritec.syritec.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.IconPageIndicator;
import com.viewpagerindicator.IconPagerAdapter;
import com.syritec.syritec.R;

public class PaddingPageIconIndicator extends IconPageIndicator {

    private final ViewGroup mIconsLayout;
    private ViewPager mViewPager;
    private int mSelectedIndex;
    /**
     * Left and right padding per icon, in pixels, since setPadding takes pixels.
     */
    private int mPadding = 10;

    public PaddingPageIconIndicator(Context context) {
        this(context, null);
    }

    public PaddingPageIconIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The icon container is taken to be the first child added by the superclass constructor.
        mIconsLayout = (ViewGroup) this.getChildAt(0);
    }

    @Override
    public void notifyDataSetChanged() {
        mIconsLayout.removeAllViews();
        IconPagerAdapter iconAdapter = (IconPagerAdapter) mViewPager.getAdapter();
        int count = iconAdapter.getCount();
        for (int i = 0; i < count; i++) {
            ImageView view = new ImageView(getContext(), null, R.attr.vpiIconPageIndicatorStyle);
            view.setImageResource(iconAdapter.getIconResId(i));
            view.setPadding(mPadding, 0, mPadding, 0);
            mIconsLayout.addView(view);
        }

        // Clamps the selection to the new icon count: index 5 with 3 pages becomes 2, and with no
        // pages it becomes -1.
        if (mSelectedIndex >= count) {
            mSelectedIndex = count - 1;
        }

        setCurrentItem(mSelectedIndex);
        requestLayout();
    }

    @Override
    public void setViewPager(ViewPager view) {
        if (mViewPager == view) {
            return;
        }

        // Stored before calling super, so any rebuild started from there finds the pager.
        mViewPager = view;
        super.setViewPager(view);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
        mSelectedIndex = item;
    }
}
