/*
 * ButterKnife binding for ProgressPostView. The constructor looks up the two annotated views in
 * source and assigns them to target's fields; ButterKnife fails with an exception if either view
 * is missing or of the wrong type. unbind clears those fields.
 */
package com.syritec.syritec.view.widget;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritec.syritec.R;

public class ProgressPostView_ViewBinding implements Unbinder {
  private ProgressPostView target;

  public ProgressPostView_ViewBinding(ProgressPostView target) {
    // Uses the target view itself as the root for the lookups.
    this(target, target);
  }

  public ProgressPostView_ViewBinding(ProgressPostView target, View source) {
    this.target = target;

    target.pbPostUploadingStatus = Utils.findRequiredViewAsType(source, R.id.pbImageUploading, "field 'pbPostUploadingStatus'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
  }

  @Override
  public void unbind() {
    ProgressPostView target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbPostUploadingStatus = null;
    target.tvProgress = null;
  }
}
