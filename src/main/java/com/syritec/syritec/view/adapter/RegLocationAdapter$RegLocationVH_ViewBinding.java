/*
 * Copies the place text view of a registration location row into RegLocationVH.content, and sets
 * it back to null on unbind. The tvPlace view must exist in the row, and unbind may be called only
 * once.
 */
package com.syritec.syritec.view.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public class RegLocationAdapter$RegLocationVH_ViewBinding implements Unbinder {
  private RegLocationAdapter.RegLocationVH target;

  @UiThread
  public RegLocationAdapter$RegLocationVH_ViewBinding(RegLocationAdapter.RegLocationVH target,
      View source) {
    this.target = target;

    // Required binding: the constructor throws if the row has no tvPlace view.
    target.content = Utils.findRequiredViewAsType(source, R.id.tvPlace, "field 'content'", WorkSansTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegLocationAdapter.RegLocationVH target = this.target;
    // The first unbind sets target to null, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
  }
}
