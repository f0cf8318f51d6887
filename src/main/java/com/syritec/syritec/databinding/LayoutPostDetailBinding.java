/*
 * Gives typed access to the layout_post_detail layout. Under a LinearLayout root it exposes two
 * image views, two nested LinearLayouts and six text views. inflate builds the tree from the
 * layout resource and can add it to a parent, then gives the root to bind. bind resolves all ten
 * children by id, in field order, before calling the private constructor. One missing id fails the
 * whole bind, so a returned binding has no null field. The binding only holds references; filling
 * counts, text, icons or pictures is done by whoever uses it.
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

public final class LayoutPostDetailBinding implements ViewBinding {
  /**
   * Root of the post detail tree, returned by getRoot. bind's cast requires it to be a
   * LinearLayout, the same type used for the two nested container fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPostEditBtn;

  @NonNull
  public final ImageView ivPostKind;

  /**
   * llPicturesContainer and llPostEditBtnContainer are LinearLayouts inside the root, not the root
   * itself. They are found by id like every other field.
   */
  @NonNull
  public final LinearLayout llPicturesContainer;

  @NonNull
  public final LinearLayout llPostEditBtnContainer;

  /**
   * The six count, description and kind fields are all WorkSansTextView. The views with these ids
   * must be that type, because the lookups are typed by their variable declarations.
   */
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

  private LayoutPostDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPostEditBtn, @NonNull ImageView ivPostKind,
      @NonNull LinearLayout llPicturesContainer, @NonNull LinearLayout llPostEditBtnContainer,
      @NonNull WorkSansTextView tvCommentsCount, @NonNull WorkSansTextView tvCoolCount,
      @NonNull WorkSansTextView tvPhotosCount, @NonNull WorkSansTextView tvPostDescription,
      @NonNull WorkSansTextView tvPostKind, @NonNull WorkSansTextView tvSyritecCount) {
    // Assignments only: every argument has already been checked non-null in bind, so the
    // constructor does no validation of its own.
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

  /**
   * Inflates with no container, so the root has no parent LayoutParams and is not attached.
   */
  @NonNull
  public static LayoutPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes resolve against it while attachToRoot stays
    // false. Attaching happens through addView only when asked, which needs a non-null parent. The
    // root is then handed to bind either way.
    View root = inflater.inflate(R.layout.layout_post_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPostDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Ten lookups run in the order the fields are declared, each writing its id first. Example: in
    // a layout that lacks tvCoolCount and tvSyritecCount, the first six lookups succeed,
    // tvCoolCount breaks with id set to it, and tvSyritecCount is never checked.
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

      // Only reached when all ten views were found. The argument order must match the
      // constructor's parameter order, since several parameters share a type and a swap would
      // still compile.
      return new LayoutPostDetailBinding((LinearLayout) rootView, ivPostEditBtn, ivPostKind,
          llPicturesContainer, llPostEditBtnContainer, tvCommentsCount, tvCoolCount, tvPhotosCount,
          tvPostDescription, tvPostKind, tvSyritecCount);
    }
    // id still holds the lookup that failed. Its resource name, such as package:id/tvCoolCount, is
    // appended to the message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
