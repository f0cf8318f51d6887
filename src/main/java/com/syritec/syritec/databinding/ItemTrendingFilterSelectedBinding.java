/*
 * Binds the item_trending_filter_selected layout, which has the same two child ids as the
 * unselected filter item but a LinearLayout root. inflate produces the tree and calls bind. bind
 * checks the image before the title and throws on the first one it cannot find. A returned binding
 * thus always has both views set.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class ItemTrendingFilterSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView iTrendingFilterItemImage;

  @NonNull
  public final WorkSansTextView tvTrendingFilterItemTitle;

  private ItemTrendingFilterSelectedBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView iTrendingFilterItemImage,
      @NonNull WorkSansTextView tvTrendingFilterItemTitle) {
    this.rootView = rootView;
    this.iTrendingFilterItemImage = iTrendingFilterItemImage;
    this.tvTrendingFilterItemTitle = tvTrendingFilterItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrendingFilterSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrendingFilterSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation makes the returned view the layout root rather than parent, so bind
    // gets the right view.
    View root = inflater.inflate(R.layout.item_trending_filter_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrendingFilterSelectedBinding bind(@NonNull View rootView) {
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

      // Because the root type differs from the unselected item's, passing that item's root here
      // would fail this LinearLayout cast.
      return new ItemTrendingFilterSelectedBinding((LinearLayout) rootView, iTrendingFilterItemImage,
          tvTrendingFilterItemTitle);
    }
    // Because id is overwritten before each lookup, it names whichever view caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
