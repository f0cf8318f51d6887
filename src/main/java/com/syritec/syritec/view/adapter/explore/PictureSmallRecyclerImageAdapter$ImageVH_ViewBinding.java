/*
 * Connects an ImageVH to its layout by finding the required ivPicture view inside the source view,
 * and unbind clears that reference again. Because target is set to null on the first unbind, a
 * second call throws IllegalStateException.
 */
package com.syritec.syritec.view.adapter.explore;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syritec.syritec.R;

public class PictureSmallRecyclerImageAdapter$ImageVH_ViewBinding implements Unbinder {
  private PictureSmallRecyclerImageAdapter.ImageVH target;

  public PictureSmallRecyclerImageAdapter$ImageVH_ViewBinding(PictureSmallRecyclerImageAdapter.ImageVH target,
      View source) {
    this.target = target;

    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.ivPicture, "field 'ivPicture'", ImageView.class);
  }

  @Override
  public void unbind() {
    PictureSmallRecyclerImageAdapter.ImageVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPicture = null;
  }
}
