/*
 * Fills FeedMainFragment's view fields from its inflated layout, after the base class binding
 * runs, and clears them again on unbind. Each lookup is required, so a missing id or a view of the
 * wrong type fails at bind time rather than later at first use. unbind nulls the fields before
 * handing off to the base class, and a second unbind throws because the target reference is
 * already cleared.
 */
package com.syritec.syritec.view.fragment.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.syritec.syritec.R;
import com.syritec.syritec.view.fragment.base.BaseFragment_ViewBinding;
import com.syritec.syritec.view.widget.FilterBannerView;
import com.syritec.syritec.view.widget.ViewSwitch;
import com.syritec.syritec.view.widget.spotlight.SpotlightView;

public class FeedMainFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null only between construction and unbind; unbind uses it to detect a repeated call.
   */
  private FeedMainFragment target;

  @UiThread
  public FeedMainFragment_ViewBinding(FeedMainFragment target, View source) {
    super(target, source);

    this.target = target;

    target.filterBanner = Utils.findRequiredViewAsType(source, R.id.filterBanner, "field 'filterBanner'", FilterBannerView.class);
    target.tfTrendingsUser = Utils.findRequiredViewAsType(source, R.id.tfTrendingUsers, "field 'tfTrendingsUser'", SpotlightView.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.ivRightAction = Utils.findRequiredViewAsType(source, R.id.ivRightActionFeed, "field 'ivRightAction'", ImageView.class);
    target.ivLeftAction = Utils.findRequiredViewAsType(source, R.id.ivActionLeftIconFeed, "field 'ivLeftAction'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitleFeed, "field 'tvToolbarTitle'", TextView.class);
    target.topTabBarView = Utils.findRequiredViewAsType(source, R.id.topTabFeed, "field 'topTabBarView'", ViewSwitch.class);
  }

  @Override
  public void unbind() {
    FeedMainFragment target = this.target;
    // Clearing this.target before nulling the fields makes any later unbind call fail fast instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterBanner = null;
    target.tfTrendingsUser = null;
    target.vpContent = null;
    target.tabLayout = null;
    target.appBarLayout = null;
    target.ivRightAction = null;
    target.ivLeftAction = null;
    target.tvToolbarTitle = null;
    target.topTabBarView = null;

    // The base binding is released last, after this class has cleared its own fields.
    super.unbind();
  }
}
