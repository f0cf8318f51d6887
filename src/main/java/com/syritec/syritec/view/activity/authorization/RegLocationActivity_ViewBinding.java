/*
 * Binds RegLocationActivity's results list and search field to views found under a root view, and
 * sets both to null in unbind before the base class unbinds. There are no click bindings, so only
 * the two fields are tracked.
 */
package com.syritec.syritec.view.activity.authorization;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.activity.base.BasePresenterActivity_ViewBinding;
import com.syritec.syritec.view.widget.CustomEditText;

public class RegLocationActivity_ViewBinding extends BasePresenterActivity_ViewBinding {
  /**
   * Set to null in unbind so that a second unbind call throws.
   */
  private RegLocationActivity target;

  public RegLocationActivity_ViewBinding(RegLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegLocationActivity_ViewBinding(RegLocationActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both lookups throw if the id is missing or the view is not of the requested type.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvContent'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", CustomEditText.class);
  }

  @Override
  public void unbind() {
    RegLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.etSearch = null;

    super.unbind();
  }
}
