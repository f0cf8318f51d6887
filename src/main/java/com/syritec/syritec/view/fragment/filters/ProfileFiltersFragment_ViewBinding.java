/*
 * Binds a ProfileFiltersFragment to its view. It fills the fragment's recycler view and
 * apply-button fields and sends debounced button clicks to onApplyFilterClick. unbind clears those
 * fields and the click listener, then lets the base binding undo its own work.
 */
package com.syritec.syritec.view.fragment.filters;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.fragment.base.BaseFragment_ViewBinding;

public class ProfileFiltersFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ProfileFiltersFragment target;

  private View btnApplyFilterView;

  public ProfileFiltersFragment_ViewBinding(final ProfileFiltersFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils
        .findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // One lookup serves both the button field and the click handler, so the same view is cast for
    // the field and kept here for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_apply_filters, "field 'btnApplyFilter' and method 'onApplyFilterClick'");
    target.btnApplyFilter = Utils.castView(view, R.id.btn_apply_filters, "field 'btnApplyFilter'", AppCompatButton.class);
    btnApplyFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApplyFilterClick();
      }
    });
  }

  @Override
  public void unbind() {
    ProfileFiltersFragment target = this.target;
    // A second unbind throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.btnApplyFilter = null;

    // The listener holds the fragment, so it is removed before the view reference is dropped.
    btnApplyFilterView.setOnClickListener(null);
    btnApplyFilterView = null;

    super.unbind();
  }
}
