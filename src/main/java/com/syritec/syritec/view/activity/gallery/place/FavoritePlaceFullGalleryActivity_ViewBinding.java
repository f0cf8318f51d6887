/*
 * Binds the activity's RecyclerView from the inflated layout and clears it again on unbind, on top
 * of the base activity's own bindings.
 */
package com.syritec.syritec.view.activity.gallery.place;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.activity.base.BasePresenterActivity_ViewBinding;

public class FavoritePlaceFullGalleryActivity_ViewBinding extends BasePresenterActivity_ViewBinding {
  private FavoritePlaceFullGalleryActivity target;

  @UiThread
  public FavoritePlaceFullGalleryActivity_ViewBinding(FavoritePlaceFullGalleryActivity target) {
    // Without an explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FavoritePlaceFullGalleryActivity_ViewBinding(FavoritePlaceFullGalleryActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Throws with a message naming the field if the layout has no recycler_view or it is not a
    // RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FavoritePlaceFullGalleryActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
