/*
 * Binds the dialog_first_post_congrat layout: a LinearLayout root with an image and two
 * WorkSansTextView children. The inflate overloads create the tree and delegate to bind. bind
 * looks up the three children in declaration order and throws on the first one it cannot find, so
 * every public field is non-null in any instance that exists.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class DialogFirstPostCongratBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is bound as an ImageView despite its tv prefix, so only ImageView methods are
   * available on it.
   */
  @NonNull
  public final ImageView tvCongratEmoji;

  @NonNull
  public final WorkSansTextView tvCongratGotIt;

  @NonNull
  public final WorkSansTextView tvCongrtPopupCoins;

  private DialogFirstPostCongratBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView tvCongratEmoji, @NonNull WorkSansTextView tvCongratGotIt,
      @NonNull WorkSansTextView tvCongrtPopupCoins) {
    this.rootView = rootView;
    this.tvCongratEmoji = tvCongratEmoji;
    this.tvCongratGotIt = tvCongratGotIt;
    this.tvCongrtPopupCoins = tvCongrtPopupCoins;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstPostCongratBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is always false at inflation, and the parent only provides layout params. A true
   * attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static DialogFirstPostCongratBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_first_post_congrat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstPostCongratBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the exception can name exactly which required view was
    // absent. Only the first missing one in the order emoji, got-it, coins is reported.
    int id;
    missingId: {
      id = R.id.tvCongratEmoji;
      ImageView tvCongratEmoji = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratEmoji == null) {
        break missingId;
      }

      id = R.id.tvCongratGotIt;
      WorkSansTextView tvCongratGotIt = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratGotIt == null) {
        break missingId;
      }

      id = R.id.tvCongrtPopupCoins;
      WorkSansTextView tvCongrtPopupCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCongrtPopupCoins == null) {
        break missingId;
      }

      return new DialogFirstPostCongratBinding((LinearLayout) rootView, tvCongratEmoji,
          tvCongratGotIt, tvCongrtPopupCoins);
    }
    // The resource name has the form package:id/entry, for example ending in
    // :id/tvCongrtPopupCoins when the coins text is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
