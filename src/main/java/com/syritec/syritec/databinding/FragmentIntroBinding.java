/*
 * Holds typed references to the intro layout's image view and its title and content text views,
 * under a RelativeLayout root. Instances come either from inflate, which builds the tree and
 * passes it to bind, or from bind on an existing tree. bind throws on the first required child
 * that is absent.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

public final class FragmentIntroBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView civGif;

  @NonNull
  public final WorkSansTextView tvIntroContent;

  @NonNull
  public final WorkSansTextView tvIntroTitle;

  private FragmentIntroBinding(@NonNull RelativeLayout rootView, @NonNull SimpleDraweeView civGif,
      @NonNull WorkSansTextView tvIntroContent, @NonNull WorkSansTextView tvIntroTitle) {
    this.rootView = rootView;
    this.civGif = civGif;
    this.tvIntroContent = tvIntroContent;
    this.tvIntroTitle = tvIntroTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to the parent only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroBinding bind(@NonNull View rootView) {
    int id;
    // id is set to each view's ID before its lookup, so a break out of this block reports that
    // view; if only tvIntroTitle is missing, civGif and tvIntroContent are found and id ends as
    // R.id.tvIntroTitle.
    missingId: {
      id = R.id.civGif;
      SimpleDraweeView civGif = ViewBindings.findChildViewById(rootView, id);
      if (civGif == null) {
        break missingId;
      }

      id = R.id.tvIntroContent;
      WorkSansTextView tvIntroContent = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroContent == null) {
        break missingId;
      }

      id = R.id.tvIntroTitle;
      WorkSansTextView tvIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentIntroBinding((RelativeLayout) rootView, civGif, tvIntroContent,
          tvIntroTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
