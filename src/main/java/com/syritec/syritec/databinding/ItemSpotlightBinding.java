/*
 * Binds the item_spotlight layout, whose FrameLayout root holds an image view and a title text
 * view. inflate creates the tree and then calls bind, and bind can also wrap a view inflated
 * elsewhere. bind checks the image first and then the title, and throws on the first one that is
 * absent, so a returned binding always has both fields set.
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

public final class ItemSpotlightBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView iTrendingFilterItemImage;

  @NonNull
  public final WorkSansTextView tvTrendingFilterItemTitle;

  private ItemSpotlightBinding(@NonNull FrameLayout rootView,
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
  public static ItemSpotlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpotlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root, which is what bind needs;
    // the parent is only used for layout params here.
    View root = inflater.inflate(R.layout.item_spotlight, parent, false);
    if (attachToParent) {
      // Adding to the parent only when requested lets list adapters pass false and leave attaching
      // to the list.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpotlightBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iTrendingFilterItemImage;
      // findChildViewById returns null when no matching child exists, which sends control to the
      // throw after the block.
      SimpleDraweeView iTrendingFilterItemImage = ViewBindings.findChildViewById(rootView, id);
      if (iTrendingFilterItemImage == null) {
        break missingId;
      }

      id = R.id.tvTrendingFilterItemTitle;
      WorkSansTextView tvTrendingFilterItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendingFilterItemTitle == null) {
        break missingId;
      }

      // The root has to be a FrameLayout for this cast to succeed.
      return new ItemSpotlightBinding((FrameLayout) rootView, iTrendingFilterItemImage,
          tvTrendingFilterItemTitle);
    }
    // The resource name comes from the last id assigned before the break, which is the missing
    // view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
