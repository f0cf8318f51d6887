/*
 * Binds a MainTrendingScreenFragment's tab layout and view pager fields from its inflated view
 * when constructed, and nulls them on unbind after the base binding has handled its own fields.
 */
package com.syritec.syritec.view.fragment.trending;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.syritec.syritec.R;
import com.syritec.syritec.view.fragment.base.BaseFragment_ViewBinding;

public class MainTrendingScreenFragment_ViewBinding extends BaseFragment_ViewBinding {

    private MainTrendingScreenFragment target;

    @UiThread
    public MainTrendingScreenFragment_ViewBinding(MainTrendingScreenFragment target, View source) {
        super(target, source);
        this.target = target;

        // Butter Knife's findRequiredViewAsType throws if the id is missing from the layout or has
        // another type, so the layout must contain both views.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MainTrendingScreenFragment target = this.target;
        // A second unbind fails here because the target reference is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;

        // The subclass fields are cleared before the base binding releases its own.
        super.unbind();
    }
}
