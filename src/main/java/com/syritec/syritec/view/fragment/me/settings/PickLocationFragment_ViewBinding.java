/*
 * Binds the results list, search field and my-location row of PickLocationFragment, and routes
 * clicks on that row to onPickMyLocationClick. Unbind nulls the fields and detaches the click
 * listener.
 */
package com.syritec.syritec.view.fragment.me.settings;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.fragment.base.BaseFragment_ViewBinding;
import com.syritec.syritec.view.widget.CustomEditText;

public class PickLocationFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PickLocationFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View view2131362808;

  public PickLocationFragment_ViewBinding(final PickLocationFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvContent'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", CustomEditText.class);
    view2131362808 = Utils.findRequiredView(source, R.id.tvMyLocation, "field 'myLocation' and method 'onPickMyLocationClick'");
    target.myLocation = view2131362808;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // triggers one geocoding request.
    view2131362808.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPickMyLocationClick();
      }
    });
  }

  @Override
  public void unbind() {
    PickLocationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.etSearch = null;
    target.myLocation = null;

    // Detaching the listener stops the view from keeping a reference to the unbound fragment.
    view2131362808.setOnClickListener(null);
    view2131362808 = null;

    super.unbind();
  }
}
