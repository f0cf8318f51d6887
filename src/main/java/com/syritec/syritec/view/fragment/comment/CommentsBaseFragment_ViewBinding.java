/*
 * Assigns CommentsBaseFragment's view fields from views found by id in the comments layout, and
 * sets them back to null on unbind.
 */
package com.syritec.syritec.view.fragment.comment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.fragment.base.BaseFragment_ViewBinding;
import com.syritec.syritec.view.widget.WorkSansTextView;
import com.syritec.syritec.view.widget.mention.MentionsEditText;

public class CommentsBaseFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CommentsBaseFragment target;

  public CommentsBaseFragment_ViewBinding(CommentsBaseFragment target, View source) {
    // The base binding runs first; each required lookup throws if the layout lacks the id or the
    // view has the wrong type.
    super(target, source);

    this.target = target;

    target.srlSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.srlSwipeRefresh, "field 'srlSwipeRefresh'", SwipeRefreshLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.etCommentInput = Utils.findRequiredViewAsType(source, R.id.etCommentInputField, "field 'etCommentInput'", MentionsEditText.class);
    target.tvAddComment = Utils.findRequiredViewAsType(source, R.id.tvSendComment, "field 'tvAddComment'", WorkSansTextView.class);
    target.placeHolderComment = Utils.findRequiredView(source, R.id.placeHolderComment, "field 'placeHolderComment'");
    target.inviteFriends = Utils.findRequiredViewAsType(source, R.id.tvInviteFriendsText, "field 'inviteFriends'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentsBaseFragment target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are released before super.unbind so the fragment holds no views after unbinding.
    target.srlSwipeRefresh = null;
    target.rvData = null;
    target.etCommentInput = null;
    target.tvAddComment = null;
    target.placeHolderComment = null;
    target.inviteFriends = null;

    super.unbind();
  }
}
