/*
 * Binds FavoriteMainFragment's tab layout and pager by id after the base bindings, failing if
 * either is missing, and sets them to null on unbind.
 */
package com.syritec.syritec.view.fragment.me.favorite;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.syritec.syritec.R;
import com.syritec.syritec.view.fragment.base.BaseFragment_ViewBinding;

public class FavoriteMainFragment_ViewBinding extends BaseFragment_ViewBinding {
  private FavoriteMainFragment target;

  public FavoriteMainFragment_ViewBinding(FavoriteMainFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    FavoriteMainFragment target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;

    super.unbind();
  }
}
