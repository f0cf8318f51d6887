/*
 * Binds view_filter_preview's GPUImageView preview and its filter-name text view against a parent.
 * inflate places the layout's content into the non-null parent and binds the parent, so getRoot
 * gives back that parent. bind looks up the preview first, then the name, and throws naming the
 * first id it cannot find.
 */
package com.syritec.syritec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syritec.syritec.R;
import com.syritec.syritec.view.widget.WorkSansTextView;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public final class ViewFilterPreviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GPUImageView ivFilterPreview;

  @NonNull
  public final WorkSansTextView tvFilterName;

  private ViewFilterPreviewBinding(@NonNull View rootView, @NonNull GPUImageView ivFilterPreview,
      @NonNull WorkSansTextView tvFilterName) {
    this.rootView = rootView;
    this.ivFilterPreview = ivFilterPreview;
    this.tvFilterName = tvFilterName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_filter_preview, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFilterPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_filter_preview;
      // The generic return of findChildViewById is cast to GPUImageView here. A view with this id
      // but of another type throws ClassCastException instead of yielding null.
      GPUImageView ivFilterPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterPreview == null) {
        break missingId;
      }

      id = R.id.tv_filter_name;
      WorkSansTextView tvFilterName = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterName == null) {
        break missingId;
      }

      return new ViewFilterPreviewBinding(rootView, ivFilterPreview, tvFilterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
