/*
 * Connects a TrendingFilterVH to its item view by assigning the title, typed as WorkSansTextView,
 * and the image from their ids, and undoes this on unbind. A missing or mistyped view makes
 * construction throw. After unbind the holder's fields are null, and calling unbind again throws
 * IllegalStateException.
 */
package com.syritec.syritec.view.widget.trending;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public class TrendingFilterAdapter$TrendingFilterVH_ViewBinding implements Unbinder {
  private TrendingFilterAdapter.TrendingFilterVH target;

  public TrendingFilterAdapter$TrendingFilterVH_ViewBinding(TrendingFilterAdapter.TrendingFilterVH target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTrendingFilterItemTitle, "field 'tvTitle'", WorkSansTextView.class);
    target.ivFilterImage = Utils.findRequiredViewAsType(source, R.id.iTrendingFilterItemImage, "field 'ivFilterImage'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    TrendingFilterAdapter.TrendingFilterVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivFilterImage = null;
  }
}
