/*
 * Connects SelectFriendsFragment's bound fields to its layout. The constructor looks up the list
 * and the search box by id after the base bindings are made. unbind clears them again.
 */
package com.syritec.syritec.view.fragment.share;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.fragment.base.BaseFragment_ViewBinding;

public class SelectFriendsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SelectFriendsFragment target;

  public SelectFriendsFragment_ViewBinding(SelectFriendsFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    SelectFriendsFragment target = this.target;
    // The target is cleared first, so a second unbind call fails here instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.etSearch = null;

    super.unbind();
  }
}
