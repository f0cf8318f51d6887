/*
 * Holds references to the item_post_banner layout's LinearLayout root and its three children, an
 * action button and two text views. Either inflate overload inflates the layout without attaching
 * it, optionally adds it to the parent, then calls bind. bind finds the children by ID in order
 * and builds the binding only if all three exist; otherwise it throws a NullPointerException
 * naming the missing resource.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class ItemPostBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnBannerAction;

  @NonNull
  public final WorkSansTextView tvBannerTitle;

  @NonNull
  public final WorkSansTextView tvBannermessage;

  private ItemPostBannerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnBannerAction, @NonNull WorkSansTextView tvBannerTitle,
      @NonNull WorkSansTextView tvBannermessage) {
    this.rootView = rootView;
    this.btnBannerAction = btnBannerAction;
    this.tvBannerTitle = tvBannerTitle;
    this.tvBannermessage = tvBannermessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the parent, if given, only supplies layout params.
    // Attaching is done by the addView call below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_post_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so the code after the block can report which
    // one failed. For example, a missing tvBannerTitle leaves id at R.id.tvBannerTitle and skips
    // the tvBannermessage lookup.
    missingId: {
      id = R.id.btnBannerAction;
      AppCompatButton btnBannerAction = ViewBindings.findChildViewById(rootView, id);
      if (btnBannerAction == null) {
        break missingId;
      }

      id = R.id.tvBannerTitle;
      WorkSansTextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTitle == null) {
        break missingId;
      }

      id = R.id.tvBannermessage;
      WorkSansTextView tvBannermessage = ViewBindings.findChildViewById(rootView, id);
      if (tvBannermessage == null) {
        break missingId;
      }

      // All three children were found by this point. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ItemPostBannerBinding((LinearLayout) rootView, btnBannerAction, tvBannerTitle,
          tvBannermessage);
    }
    // Reached only by a break. getResourceName turns the numeric ID into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
