/*
 * Binds the item_trending_filter layout: a FrameLayout root holding an image and a title text
 * view. inflate builds the tree and then calls bind. bind either returns a binding with both
 * children found or throws, naming the first child that is missing, so callers never see a null
 * field.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class ItemTrendingFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView iTrendingFilterItemImage;

  @NonNull
  public final WorkSansTextView tvTrendingFilterItemTitle;

  private ItemTrendingFilterBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView iTrendingFilterItemImage,
      @NonNull WorkSansTextView tvTrendingFilterItemTitle) {
    this.rootView = rootView;
    this.iTrendingFilterItemImage = iTrendingFilterItemImage;
    this.tvTrendingFilterItemTitle = tvTrendingFilterItemTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrendingFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrendingFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return this layout's root; the optional parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.item_trending_filter, parent, false);
    if (attachToParent) {
      // A caller passing true without a parent reaches this call with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrendingFilterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iTrendingFilterItemImage;
      SimpleDraweeView iTrendingFilterItemImage = ViewBindings.findChildViewById(rootView, id);
      if (iTrendingFilterItemImage == null) {
        break missingId;
      }

      id = R.id.tvTrendingFilterItemTitle;
      WorkSansTextView tvTrendingFilterItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendingFilterItemTitle == null) {
        break missingId;
      }

      // Only reached once both lookups have succeeded; a root that is not a FrameLayout fails this
      // cast.
      return new ItemTrendingFilterBinding((FrameLayout) rootView, iTrendingFilterItemImage,
          tvTrendingFilterItemTitle);
    }
    // Turns the integer id of the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
