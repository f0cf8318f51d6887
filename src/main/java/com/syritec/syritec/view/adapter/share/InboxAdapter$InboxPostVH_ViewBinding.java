/*
 * Looks up the inbox row's seven views by id in the source view and stores them in the InboxPostVH
 * fields, after the base binding has filled its own post views; unbind nulls the same fields and
 * then lets the base class clear its own.
 */
package com.syritec.syritec.view.adapter.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.syritec.syritec.R;
import com.syritec.syritec.view.adapter.base.viewholder.BasePostViewHolder_ViewBinding;
import com.syritec.syritec.view.widget.WorkSansTextView;

public class InboxAdapter$InboxPostVH_ViewBinding extends BasePostViewHolder_ViewBinding {
  private InboxAdapter.InboxPostVH target;

  @UiThread
  public InboxAdapter$InboxPostVH_ViewBinding(InboxAdapter.InboxPostVH target, View source) {
    // The base binding runs first, so fields declared in BasePostViewHolder are filled before the
    // inbox ones; each lookup fails at once if an id is absent or its view has another type.
    super(target, source);

    this.target = target;

    target.ivSenderAvatar = Utils.findRequiredViewAsType(source, R.id.ivSenderAvatar, "field 'ivSenderAvatar'", RoundedImageView.class);
    target.tvTimeStamp = Utils.findRequiredViewAsType(source, R.id.tvTimestamp, "field 'tvTimeStamp'", WorkSansTextView.class);
    target.tvSenderName = Utils.findRequiredViewAsType(source, R.id.tvSenderName, "field 'tvSenderName'", WorkSansTextView.class);
    // Id and field name differ here: R.id.tvSharedComment fills tvSenderComment.
    target.tvSenderComment = Utils.findRequiredViewAsType(source, R.id.tvSharedComment, "field 'tvSenderComment'", WorkSansTextView.class);
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.ivUserAvatar, "field 'ivUserAvatar'", ImageView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDeleteInbox, "field 'tvDelete'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", WorkSansTextView.class);
  }

  @Override
  public void unbind() {
    InboxAdapter.InboxPostVH target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSenderAvatar = null;
    target.tvTimeStamp = null;
    target.tvSenderName = null;
    target.tvSenderComment = null;
    target.ivUserAvatar = null;
    target.tvDelete = null;
    target.tvUserName = null;

    // The base class unbinds last, the reverse of the constructor's order.
    super.unbind();
  }
}
