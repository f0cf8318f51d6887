/*
 * Attaches the header row's text view to a HeaderVH and later detaches it. The constructor looks
 * up tvHeader in the given view tree, and unbind releases it.
 */
package com.syritec.syritec.view.adapter.profile;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public class NotificationsAdapter$HeaderVH_ViewBinding implements Unbinder {
  private NotificationsAdapter.HeaderVH target;

  public NotificationsAdapter$HeaderVH_ViewBinding(NotificationsAdapter.HeaderVH target, View source) {
    this.target = target;

    // This lookup is required, so a view tree without a tvHeader of this type throws, and the
    // quoted description names the field in the message.
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", WorkSansTextView.class);
  }

  @Override
  public void unbind() {
    NotificationsAdapter.HeaderVH target = this.target;
    // target is nulled before the field, so a second unbind fails here with this exception instead
    // of quietly repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
  }
}
