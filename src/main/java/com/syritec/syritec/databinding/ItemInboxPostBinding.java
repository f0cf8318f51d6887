/*
 * Binds an inbox entry: a LinearLayout root with a sender avatar, a plain TextView for deletion,
 * and three WorkSansTextViews for the sender's name, a shared comment and a timestamp. A caller
 * gets a binding either from inflate, which creates the tree and then calls bind, or by passing an
 * existing view straight to bind. Both paths end in the same five lookups.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class ItemInboxPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView ivSenderAvatar;

  /**
   * This field is typed as the platform TextView rather than WorkSansTextView, so any TextView
   * with this id satisfies it.
   */
  @NonNull
  public final TextView tvDeleteInbox;

  @NonNull
  public final WorkSansTextView tvSenderName;

  @NonNull
  public final WorkSansTextView tvSharedComment;

  @NonNull
  public final WorkSansTextView tvTimestamp;

  private ItemInboxPostBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView ivSenderAvatar, @NonNull TextView tvDeleteInbox,
      @NonNull WorkSansTextView tvSenderName, @NonNull WorkSansTextView tvSharedComment,
      @NonNull WorkSansTextView tvTimestamp) {
    this.rootView = rootView;
    this.ivSenderAvatar = ivSenderAvatar;
    this.tvDeleteInbox = tvDeleteInbox;
    this.tvSenderName = tvSenderName;
    this.tvSharedComment = tvSharedComment;
    this.tvTimestamp = tvTimestamp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInboxPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInboxPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_inbox_post, parent, false);
    // The parent is used for layout parameters during inflation. Only this addView call attaches
    // the root, and it needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInboxPostBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order. For example, with tvSharedComment and tvTimestamp both missing,
    // the first three lookups succeed, id stops at R.id.tvSharedComment, and only that name
    // appears in the exception.
    missingId: {
      id = R.id.ivSenderAvatar;
      RoundedImageView ivSenderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSenderAvatar == null) {
        break missingId;
      }

      id = R.id.tvDeleteInbox;
      TextView tvDeleteInbox = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteInbox == null) {
        break missingId;
      }

      id = R.id.tvSenderName;
      WorkSansTextView tvSenderName = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderName == null) {
        break missingId;
      }

      id = R.id.tvSharedComment;
      WorkSansTextView tvSharedComment = ViewBindings.findChildViewById(rootView, id);
      if (tvSharedComment == null) {
        break missingId;
      }

      id = R.id.tvTimestamp;
      WorkSansTextView tvTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimestamp == null) {
        break missingId;
      }

      return new ItemInboxPostBinding((LinearLayout) rootView, ivSenderAvatar, tvDeleteInbox,
          tvSenderName, tvSharedComment, tvTimestamp);
    }
    // The failed id is turned into its qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
