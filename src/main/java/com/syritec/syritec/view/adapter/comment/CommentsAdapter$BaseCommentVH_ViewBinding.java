/*
 * Looks up the five views every comment row shares (avatar, name, timestamp, content and center
 * container) in an inflated row and stores them in a BaseCommentVH's fields; unbind nulls them
 * again. The owner and other-user bindings call this constructor first, then bind their own extra
 * view.
 */
package com.syritec.syritec.view.adapter.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public class CommentsAdapter$BaseCommentVH_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the holder's fields; it is nulled on the first unbind, so a second
   * unbind throws.
   */
  private CommentsAdapter.BaseCommentVH target;

  @UiThread
  public CommentsAdapter$BaseCommentVH_ViewBinding(CommentsAdapter.BaseCommentVH target,
      View source) {
    this.target = target;

    // Each lookup fails if source has no view with the id or the view is not of the given class;
    // the quoted text names the field in that error.
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.ivUserAvatar, "field 'ivUserAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", WorkSansTextView.class);
    target.tvTimestamp = Utils.findRequiredViewAsType(source, R.id.tvTimestamp, "field 'tvTimestamp'", WorkSansTextView.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tvCommentContent, "field 'tvCommentContent'", WorkSansTextView.class);
    target.rlCenterView = Utils.findRequiredViewAsType(source, R.id.rlCenterView, "field 'rlCenterView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CommentsAdapter.BaseCommentVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserAvatar = null;
    target.tvUserName = null;
    target.tvTimestamp = null;
    target.tvCommentContent = null;
    target.rlCenterView = null;
  }
}
