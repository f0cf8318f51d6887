/*
 * Gives typed access to the banner in R.layout.dialog_congrat_banner: a RelativeLayout root, an
 * AppCompatButton, three LinearLayout sections and two WorkSansTextView labels. inflate builds the
 * tree and passes it to bind. bind looks up the six children in the order they are declared and
 * constructs the object only once all are present. A missing child stops the lookups and produces
 * a NullPointerException whose message carries that child's resource name.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class DialogCongratBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnCreatePost;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final WorkSansTextView tvCongratPerson;

  @NonNull
  public final WorkSansTextView tvSkip;

  /**
   * Takes the children in the same order bind finds them. Keeping the two orders aligned matters
   * because several parameters share a type, so swapping llTop and llBottom would compile and bind
   * the wrong views.
   */
  private DialogCongratBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnCreatePost, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llCenter, @NonNull LinearLayout llTop,
      @NonNull WorkSansTextView tvCongratPerson, @NonNull WorkSansTextView tvSkip) {
    this.rootView = rootView;
    this.btnCreatePost = btnCreatePost;
    this.llBottom = llBottom;
    this.llCenter = llCenter;
    this.llTop = llTop;
    this.tvCongratPerson = tvCongratPerson;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCongratBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCongratBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches only through the explicit addView, so a true attachToParent with a null parent
    // throws there.
    View root = inflater.inflate(R.layout.dialog_congrat_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCongratBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks run in declaration order, so with both btnCreatePost and tvSkip missing, the
    // message names btnCreatePost.
    missingId: {
      id = R.id.btnCreatePost;
      AppCompatButton btnCreatePost = ViewBindings.findChildViewById(rootView, id);
      if (btnCreatePost == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llCenter;
      LinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tvCongratPerson;
      WorkSansTextView tvCongratPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratPerson == null) {
        break missingId;
      }

      id = R.id.tvSkip;
      WorkSansTextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // Needs the layout's root to be a RelativeLayout for this cast.
      return new DialogCongratBannerBinding((RelativeLayout) rootView, btnCreatePost, llBottom,
          llCenter, llTop, tvCongratPerson, tvSkip);
    }
    // Maps the integer id back to a package:type/name string, so the message shows a name ending
    // in id/tvSkip rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
