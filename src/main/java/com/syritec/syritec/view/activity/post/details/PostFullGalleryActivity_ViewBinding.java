/*
 * Binds the activity's RecyclerView out of the view hierarchy when constructed and clears it again
 * on unbind, on top of the base binding.
 */
package com.syritec.syritec.view.activity.post.details;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.activity.base.BasePresenterActivity_ViewBinding;

public class PostFullGalleryActivity_ViewBinding extends BasePresenterActivity_ViewBinding {
  private PostFullGalleryActivity target;

  public PostFullGalleryActivity_ViewBinding(PostFullGalleryActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public PostFullGalleryActivity_ViewBinding(PostFullGalleryActivity target, View source) {
    super(target, source);

    this.target = target;

    // Butter Knife's findRequiredViewAsType fails at bind time if the layout has no recycler_view.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PostFullGalleryActivity target = this.target;
    // A second unbind throws, because target is nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
