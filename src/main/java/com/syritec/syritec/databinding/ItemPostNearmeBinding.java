/*
 * Holds the ten child views of the item_post_nearme layout. It uses the same field names, types
 * and lookup order as the item_post binding but inflates its own layout resource. inflate reads
 * the layout, optionally adds the root to the parent, and passes it to bind. bind looks up every
 * child by ID under the LinearLayout root and either builds the binding with all of them or throws
 * a NullPointerException naming the first ID not found.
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

public final class ItemPostNearmeBinding implements ViewBinding {
  /**
   * Root returned by getRoot. It is filled by casting the view given to bind, so the layout's root
   * must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPostEditBtn;

  @NonNull
  public final ImageView ivPostKind;

  @NonNull
  public final LinearLayout llPicturesContainer;

  @NonNull
  public final LinearLayout llPostEditBtnContainer;

  @NonNull
  public final WorkSansTextView tvCommentsCount;

  @NonNull
  public final WorkSansTextView tvCoolCount;

  @NonNull
  public final WorkSansTextView tvPhotosCount;

  @NonNull
  public final WorkSansTextView tvPostDescription;

  @NonNull
  public final WorkSansTextView tvPostKind;

  @NonNull
  public final WorkSansTextView tvSyritecCount;

  /**
   * Private, so an instance exists only after bind has found each child. All fields are final and
   * never reassigned afterwards.
   */
  private ItemPostNearmeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPostEditBtn,
      @NonNull ImageView ivPostKind, @NonNull LinearLayout llPicturesContainer,
      @NonNull LinearLayout llPostEditBtnContainer, @NonNull WorkSansTextView tvCommentsCount,
      @NonNull WorkSansTextView tvCoolCount, @NonNull WorkSansTextView tvPhotosCount,
      @NonNull WorkSansTextView tvPostDescription, @NonNull WorkSansTextView tvPostKind,
      @NonNull WorkSansTextView tvSyritecCount) {
    this.rootView = rootView;
    this.ivPostEditBtn = ivPostEditBtn;
    this.ivPostKind = ivPostKind;
    this.llPicturesContainer = llPicturesContainer;
    this.llPostEditBtnContainer = llPostEditBtnContainer;
    this.tvCommentsCount = tvCommentsCount;
    this.tvCoolCount = tvCoolCount;
    this.tvPhotosCount = tvPhotosCount;
    this.tvPostDescription = tvPostDescription;
    this.tvPostKind = tvPostKind;
    this.tvSyritecCount = tvSyritecCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostNearmeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attach; the root's layout_ attributes stay unresolved until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostNearmeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching. The parent, when present, still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.item_post_nearme, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostNearmeBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching, so leaving the block early keeps the ID of
    // the first missing view. Example: if tvCommentsCount is absent, the four lookups before it
    // succeed, id becomes R.id.tvCommentsCount, and the lookups from tvCoolCount through
    // tvSyritecCount never run.
    missingId: {
      id = R.id.ivPostEditBtn;
      ImageView ivPostEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivPostEditBtn == null) {
        break missingId;
      }

      id = R.id.ivPostKind;
      ImageView ivPostKind = ViewBindings.findChildViewById(rootView, id);
      if (ivPostKind == null) {
        break missingId;
      }

      id = R.id.llPicturesContainer;
      LinearLayout llPicturesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPicturesContainer == null) {
        break missingId;
      }

      id = R.id.llPostEditBtnContainer;
      LinearLayout llPostEditBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPostEditBtnContainer == null) {
        break missingId;
      }

      id = R.id.tvCommentsCount;
      WorkSansTextView tvCommentsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsCount == null) {
        break missingId;
      }

      id = R.id.tvCoolCount;
      WorkSansTextView tvCoolCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoolCount == null) {
        break missingId;
      }

      id = R.id.tvPhotosCount;
      WorkSansTextView tvPhotosCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotosCount == null) {
        break missingId;
      }

      id = R.id.tvPostDescription;
      WorkSansTextView tvPostDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPostDescription == null) {
        break missingId;
      }

      id = R.id.tvPostKind;
      WorkSansTextView tvPostKind = ViewBindings.findChildViewById(rootView, id);
      if (tvPostKind == null) {
        break missingId;
      }

      id = R.id.tvSyritecCount;
      WorkSansTextView tvSyritecCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSyritecCount == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned views. The root cast throws ClassCastException
      // if the layout's root is not a LinearLayout.
      return new ItemPostNearmeBinding((LinearLayout) rootView, ivPostEditBtn, ivPostKind,
          llPicturesContainer, llPostEditBtnContainer, tvCommentsCount, tvCoolCount, tvPhotosCount,
          tvPostDescription, tvPostKind, tvSyritecCount);
    }
    // Only runs after a break. getResourceName turns the numeric ID into its package:type/name
    // form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
