/*
 * Binds a FiltersFragment to its inflated view. The constructor puts the required recycler view
 * into the fragment's field and sends debounced apply-button clicks to onFilterApplyClick. unbind
 * undoes both before the base binding undoes its own work.
 */
package com.syritec.syritec.view.fragment.filters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.fragment.base.BaseFragment_ViewBinding;

public class FiltersFragment_ViewBinding extends BaseFragment_ViewBinding {
  private FiltersFragment target;

  private View btnApplyFiltersView;

  public FiltersFragment_ViewBinding(final FiltersFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils
        .findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_apply_filters, "method 'onFilterApplyClick'");
    btnApplyFiltersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterApplyClick();
      }
    });
  }

  @Override
  public void unbind() {
    FiltersFragment target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind attempt fail at the check above instead of
    // touching a released view.
    this.target = null;

    target.mRecyclerView = null;

    btnApplyFiltersView.setOnClickListener(null);
    btnApplyFiltersView = null;

    super.unbind();
  }
}
