/*
 * Implements every ViewPager page-change callback as a no-op, so subclasses need only override the
 * ones they use.
 */
package com.syritec.syritec.view.util;

import androidx.viewpager.widget.ViewPager;

public class DefaultOnPageChengeListener implements ViewPager.OnPageChangeListener
{
    @Override
    public void onPageScrolled(int i, float v, int i1)
    {

    }

    @Override
    public void onPageSelected(int i)
    {

    }

    @Override
    public void onPageScrollStateChanged(int i)
    {

    }
}
