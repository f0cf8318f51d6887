/*
 * Binds recycler_view into BaseFullGalleryActivity's mRecyclerView when constructed, and clears
 * that field on unbind before the parent binding clears its own.
 */
package com.syritec.syritec.view.activity.gallery;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.activity.base.BasePresenterActivity_ViewBinding;

public class BaseFullGalleryActivity_ViewBinding extends BasePresenterActivity_ViewBinding {
  private BaseFullGalleryActivity target;

  @UiThread
  public BaseFullGalleryActivity_ViewBinding(BaseFullGalleryActivity target) {
    // The window's decor view serves as the root searched for the id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseFullGalleryActivity_ViewBinding(BaseFullGalleryActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BaseFullGalleryActivity target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
