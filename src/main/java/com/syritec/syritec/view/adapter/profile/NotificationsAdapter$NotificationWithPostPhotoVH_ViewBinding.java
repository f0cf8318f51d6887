/*
 * Adds the post thumbnail view to the base notification binding for photo rows. The superclass
 * constructor binds the shared optional views first. ivPostPhoto is then looked up as required, so
 * a photo layout without it fails when the holder is created. unbind clears the thumbnail and then
 * defers to the superclass.
 */
package com.syritec.syritec.view.adapter.profile;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.syritec.syritec.R;

public class NotificationsAdapter$NotificationWithPostPhotoVH_ViewBinding extends NotificationsAdapter$NotificationVH_ViewBinding {
  private NotificationsAdapter.NotificationWithPostPhotoVH target;

  public NotificationsAdapter$NotificationWithPostPhotoVH_ViewBinding(
      NotificationsAdapter.NotificationWithPostPhotoVH target, View source) {
    super(target, source);

    this.target = target;

    target.ivPostPhoto = Utils.findRequiredViewAsType(source, R.id.ivPostPhoto, "field 'ivPostPhoto'", ImageView.class);
  }

  @Override
  public void unbind() {
    NotificationsAdapter.NotificationWithPostPhotoVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPostPhoto = null;

    super.unbind();
  }
}
