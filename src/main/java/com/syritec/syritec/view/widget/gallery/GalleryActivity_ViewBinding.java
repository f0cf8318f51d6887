/*
 * Binds GalleryActivity's mImageViewer to the view with ID image_viewer_view and fails if that
 * view is missing or of the wrong type. unbind clears the field and then hands off to the base
 * binding.
 */
package com.syritec.syritec.view.widget.gallery;

import android.view.View;

import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.activity.base.BasePresenterActivity_ViewBinding;

public class GalleryActivity_ViewBinding extends BasePresenterActivity_ViewBinding {
  private GalleryActivity target;

  public GalleryActivity_ViewBinding(GalleryActivity target) {
    // The one-argument form searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GalleryActivity_ViewBinding(GalleryActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mImageViewer = Utils.findRequiredViewAsType(source, R.id.image_viewer_view, "field 'mImageViewer'", ImageViewerView.class);
  }

  @Override
  public void unbind() {
    GalleryActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the field is cleared, and the base unbind runs last.
    this.target = null;

    target.mImageViewer = null;

    super.unbind();
  }
}
