/*
 * ButterKnife-style binding for FindFriendsMainFragment. The constructor finds the required rvData
 * view and assigns it to the fragment, and unbind clears it. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.syritec.syritec.view.fragment.me;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.fragment.base.BaseFragment_ViewBinding;

public class FindFriendsMainFragment_ViewBinding extends BaseFragment_ViewBinding {
  private FindFriendsMainFragment target;

  public FindFriendsMainFragment_ViewBinding(FindFriendsMainFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FindFriendsMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;

    super.unbind();
  }
}
