/*
 * Binds a TrendingFilterVH's title and image fields to the views with the matching ids inside its
 * item view, and clears them again on unbind. Construction throws if a view is absent or has the
 * wrong type. unbind may run only once: a second call throws IllegalStateException because the
 * target has already been released.
 */
package com.syritec.syritec.view.widget.spotlight;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.syritec.syritec.R;

public class SpotlightsAdapter$TrendingFilterVH_ViewBinding implements Unbinder {
  private SpotlightsAdapter.TrendingFilterVH target;

  public SpotlightsAdapter$TrendingFilterVH_ViewBinding(SpotlightsAdapter.TrendingFilterVH target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTrendingFilterItemTitle, "field 'tvTitle'", TextView.class);
    target.ivFilterImage = Utils.findRequiredViewAsType(source, R.id.iTrendingFilterItemImage, "field 'ivFilterImage'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    SpotlightsAdapter.TrendingFilterVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivFilterImage = null;
  }
}
