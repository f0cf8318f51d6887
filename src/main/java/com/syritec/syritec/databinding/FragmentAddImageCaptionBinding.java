/*
 * Binds fragment_add_image_caption, a RelativeLayout root with one required EditText for the
 * caption. inflate creates the tree without attaching it and optionally adds it to parent; bind
 * then looks up the text field and throws with its resource name if it is absent.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;

public final class FragmentAddImageCaptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etImageCaption;

  private FragmentAddImageCaptionBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etImageCaption) {
    this.rootView = rootView;
    this.etImageCaption = etImageCaption;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddImageCaptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddImageCaptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the new layout itself and uses parent only
    // for layout params; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_image_caption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddImageCaptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_image_caption;
      EditText etImageCaption = ViewBindings.findChildViewById(rootView, id);
      if (etImageCaption == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a RelativeLayout, for example
      // when bind is handed the root of a different layout.
      return new FragmentAddImageCaptionBinding((RelativeLayout) rootView, etImageCaption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
