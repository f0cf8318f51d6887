/*
 * Finds the tab_layout and viewpager views in the given source view and assigns them to the
 * fragment's fields after the base binding runs. unbind clears both fields and then the base
 * bindings. Because target is set to null on the first unbind, a second unbind throws
 * IllegalStateException.
 */
package com.syritec.syritec.view.fragment.search;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.syritec.syritec.R;
import com.syritec.syritec.view.fragment.base.BaseFragment_ViewBinding;

public class MainSearchFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MainSearchFragment target;

  public MainSearchFragment_ViewBinding(MainSearchFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MainSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    super.unbind();
  }
}
