/*
 * Binds FeedFiltersFragment's views. The constructor finds the recycler view and the apply button
 * inside the source view, stores them in the fragment's fields and sends button clicks through a
 * debouncing listener to onApplyFilterClick. unbind clears those fields and the click listener,
 * then hands over to the base binding.
 */
package com.syritec.syritec.view.fragment.filters;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.fragment.base.BaseFragment_ViewBinding;

public class FeedFiltersFragment_ViewBinding extends BaseFragment_ViewBinding {
  private FeedFiltersFragment target;

  private View btnApplyFilterView;

  @UiThread
  public FeedFiltersFragment_ViewBinding(FeedFiltersFragment target, View source) {
    super(target, source);
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_apply_filters, "field 'btnApplyFilter' and method 'onApplyFilterClick'");
    target.btnApplyFilter = Utils.castView(view, R.id.btn_apply_filters, "field 'btnApplyFilter'", AppCompatButton.class);
    // Kept so unbind can detach the click listener.
    btnApplyFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onApplyFilterClick();
      }
    });
  }

  @Override
  public void unbind() {
    FeedFiltersFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.btnApplyFilter = null;

    btnApplyFilterView.setOnClickListener(null);
    btnApplyFilterView = null;

    super.unbind();
  }
}
