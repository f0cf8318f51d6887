/*
 * Connects ExploreDetailFragment's view fields to views found by id in the source layout, and
 * clears them again on unbind. The constructor lets BaseFragment_ViewBinding bind its own fields
 * first, then looks up each view here; unbind clears this class's fields before handing over to
 * the superclass.
 */
package com.syritec.syritec.view.fragment.explore;

import android.view.View;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.fragment.base.BaseFragment_ViewBinding;
import com.syritec.syritec.view.widget.CustomRatingBar;
import com.syritec.syritec.view.widget.WorkSansTextView;

public class ExploreDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Held only so unbind can reach the fragment; it is set to null on unbind, which marks the
   * binding as cleared.
   */
  private ExploreDetailFragment target;

  public ExploreDetailFragment_ViewBinding(ExploreDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    // Required lookups fail at bind time with an error naming the field if the id is absent or the
    // view has a different type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vpImages, "field 'viewPager'", ViewPager.class);
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rvImages, "field 'rvImages'", RecyclerView.class);
    target.tvRestaurantName = Utils.findRequiredViewAsType(source, R.id.tvRestaurantName, "field 'tvRestaurantName'", WorkSansTextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tvDistance, "field 'tvDistance'", WorkSansTextView.class);
    target.tvWorkHours = Utils.findRequiredViewAsType(source, R.id.tvWorkHours, "field 'tvWorkHours'", WorkSansTextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tvPhoneNumber, "field 'tvPhoneNumber'", WorkSansTextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", WorkSansTextView.class);
    target.tvWebSite = Utils.findRequiredViewAsType(source, R.id.tvWebSite, "field 'tvWebSite'", WorkSansTextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // The two rating bars are optional: when the layout lacks these ids the fields stay null, so
    // fragment code must check them before use.
    target.negativeRate = Utils.findOptionalViewAsType(source, R.id.rbRatingNegative, "field 'negativeRate'", CustomRatingBar.class);
    target.positiveRate = Utils.findOptionalViewAsType(source, R.id.rbRatingPositive, "field 'positiveRate'", CustomRatingBar.class);
  }

  @Override
  public void unbind() {
    ExploreDetailFragment target = this.target;
    // A second unbind call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.rvImages = null;
    target.tvRestaurantName = null;
    target.tvDistance = null;
    target.tvWorkHours = null;
    target.tvPhoneNumber = null;
    target.tvLocation = null;
    target.tvWebSite = null;
    target.scrollView = null;
    target.negativeRate = null;
    target.positiveRate = null;

    super.unbind();
  }
}
