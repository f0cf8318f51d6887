/*
 * Attaches tvComment of PostDetailCommentsAdapter.CommentVH with findRequiredViewAsType, which
 * throws when the view is missing or has another type. unbind clears the field, and a second
 * unbind throws because the target is already cleared.
 */
package com.syritec.syritec.view.adapter.feed;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public class PostDetailCommentsAdapter$CommentVH_ViewBinding implements Unbinder {
  private PostDetailCommentsAdapter.CommentVH target;

  public PostDetailCommentsAdapter$CommentVH_ViewBinding(PostDetailCommentsAdapter.CommentVH target,
      View source) {
    this.target = target;

    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", WorkSansTextView.class);
  }

  @Override
  public void unbind() {
    PostDetailCommentsAdapter.CommentVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvComment = null;
  }
}
