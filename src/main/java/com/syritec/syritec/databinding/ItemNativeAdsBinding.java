/*
 * Binds the item_native_ads layout, whose root is a FrameLayout holding an ads TemplateView and a
 * ProgressBar. inflate builds the view and hands it to bind. bind resolves the two children by ID
 * and throws a NullPointerException naming the first one that is absent.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.ads.TemplateView;

/**
 * getRoot returns a FrameLayout, unlike the LinearLayout roots of the other item bindings, so
 * callers that type the root must use FrameLayout.
 */
public final class ItemNativeAdsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TemplateView ads;

  @NonNull
  public final ProgressBar pbProgress;

  private ItemNativeAdsBinding(@NonNull FrameLayout rootView, @NonNull TemplateView ads,
      @NonNull ProgressBar pbProgress) {
    this.rootView = rootView;
    this.ads = ads;
    this.pbProgress = pbProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNativeAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNativeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the item root, not the parent, reaches bind. Attaching is done
    // by addView just below.
    View root = inflater.inflate(R.layout.item_native_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNativeAdsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ads;
      TemplateView ads = ViewBindings.findChildViewById(rootView, id);
      if (ads == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException, after both children
      // have been found.
      return new ItemNativeAdsBinding((FrameLayout) rootView, ads, pbProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
