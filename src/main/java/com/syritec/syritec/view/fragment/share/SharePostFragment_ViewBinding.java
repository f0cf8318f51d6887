/*
 * Connects SharePostFragment's comment box and letter counter to its layout by id after the base
 * bindings are made. unbind clears them and then the base bindings.
 */
package com.syritec.syritec.view.fragment.share;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.fragment.base.BaseFragment_ViewBinding;
import com.syritec.syritec.view.widget.WorkSansTextView;

public class SharePostFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SharePostFragment target;

  public SharePostFragment_ViewBinding(SharePostFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the expected type.
    target.etShare = Utils.findRequiredViewAsType(source, R.id.etShareComment, "field 'etShare'", EditText.class);
    target.tvLetterCount = Utils.findRequiredViewAsType(source, R.id.tvLettersCount, "field 'tvLetterCount'", WorkSansTextView.class);
  }

  @Override
  public void unbind() {
    SharePostFragment target = this.target;
    // Clearing target first makes a second unbind call throw here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etShare = null;
    target.tvLetterCount = null;

    super.unbind();
  }
}
