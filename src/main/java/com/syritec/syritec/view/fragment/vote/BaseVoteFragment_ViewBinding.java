/*
 * Fills the view fields of a BaseVoteFragment from its inflated layout and clears them again on
 * unbind, while the superclass handles the BaseFragment fields.
 */
package com.syritec.syritec.view.fragment.vote;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.fragment.base.BaseFragment_ViewBinding;

public class BaseVoteFragment_ViewBinding extends BaseFragment_ViewBinding {
  private BaseVoteFragment target;

  public BaseVoteFragment_ViewBinding(BaseVoteFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required: ButterKnife throws if source has no view with the id or the view is
    // not of the given type.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srlSwipeRefresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.likesPlaceholder = Utils.findRequiredView(source, R.id.rlLikesPlaceholder, "field 'likesPlaceholder'");
    target.inviteFriends = Utils.findRequiredViewAsType(source, R.id.tvInviteFriendsText, "field 'inviteFriends'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseVoteFragment target = this.target;
    // Clearing target first makes a second unbind throw rather than run again; the superclass
    // bindings are cleared last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.refreshLayout = null;
    target.likesPlaceholder = null;
    target.inviteFriends = null;

    super.unbind();
  }
}
