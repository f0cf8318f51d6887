/*
 * Binds the delete button of a comment row owned by the current profile on top of the shared
 * comment-row binding; the view id tvDeleteBtn fills the field tvDelete.
 */
package com.syritec.syritec.view.adapter.comment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public class CommentsAdapter$OwnerCommentVH_ViewBinding extends CommentsAdapter$BaseCommentVH_ViewBinding {
  private CommentsAdapter.OwnerCommentVH target;

  @UiThread
  public CommentsAdapter$OwnerCommentVH_ViewBinding(CommentsAdapter.OwnerCommentVH target,
      View source) {
    super(target, source);

    this.target = target;

    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDeleteBtn, "field 'tvDelete'", WorkSansTextView.class);
  }

  @Override
  public void unbind() {
    CommentsAdapter.OwnerCommentVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the base unbind runs, so a second unbind throws here.
    this.target = null;

    target.tvDelete = null;

    super.unbind();
  }
}
