/*
 * Binds the reply icon of an other-user comment row on top of the shared comment-row binding, and
 * clears it on unbind.
 */
package com.syritec.syritec.view.adapter.comment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.syritec.syritec.R;

public class CommentsAdapter$OtherCommentVH_ViewBinding extends CommentsAdapter$BaseCommentVH_ViewBinding {
  private CommentsAdapter.OtherCommentVH target;

  @UiThread
  public CommentsAdapter$OtherCommentVH_ViewBinding(CommentsAdapter.OtherCommentVH target,
      View source) {
    super(target, source);

    this.target = target;

    target.ivReply = Utils.findRequiredViewAsType(source, R.id.ivReply, "field 'ivReply'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommentsAdapter.OtherCommentVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReply = null;

    // This class clears its own field and target first; the base then clears the shared fields
    // through the target it holds separately.
    super.unbind();
  }
}
