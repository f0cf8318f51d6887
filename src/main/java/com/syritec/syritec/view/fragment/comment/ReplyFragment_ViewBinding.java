/*
 * Binds ReplyFragment's comment input field to its view in the layout and clears it on unbind,
 * with the base fragment binding handled by the super calls.
 */
package com.syritec.syritec.view.fragment.comment;

import android.view.View;

import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.fragment.base.BaseFragment_ViewBinding;
import com.syritec.syritec.view.widget.mention.MentionsEditText;

public class ReplyFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ReplyFragment target;

  public ReplyFragment_ViewBinding(ReplyFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no view with this id, so a successful bind never leaves the field
    // null.
    target.etCommentInputField = Utils.findRequiredViewAsType(source, R.id.etCommentInputField, "field 'etCommentInputField'", MentionsEditText.class);
  }

  @Override
  public void unbind() {
    ReplyFragment target = this.target;
    // A second unbind fails fast because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCommentInputField = null;

    super.unbind();
  }
}
