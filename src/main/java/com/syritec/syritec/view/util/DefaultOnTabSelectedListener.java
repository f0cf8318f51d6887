/*
 * Implements all three TabLayout tab callbacks as no-ops, so a subclass overrides only the
 * callbacks it uses.
 */
package com.syritec.syritec.view.util;

import com.google.android.material.tabs.TabLayout;

public class DefaultOnTabSelectedListener implements TabLayout.OnTabSelectedListener
{
    @Override
    public void onTabSelected(TabLayout.Tab tab)
    {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab)
    {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab)
    {

    }
}
