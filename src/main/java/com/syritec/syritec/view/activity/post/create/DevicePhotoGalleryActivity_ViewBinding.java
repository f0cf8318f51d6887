/*
 * Binds three more views of DevicePhotoGalleryActivity, the limit banner, the location banner and
 * the camera container, on top of the bindings its base class makes, and clears them again on
 * unbind. Each lookup throws when its id is absent from the source view, so the constructor has to
 * run after the activity's content is in place.
 */
package com.syritec.syritec.view.activity.post.create;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.syritec.syritec.R;
import com.syritec.syritec.view.activity.base.BasePresenterActivity_ViewBinding;

public class DevicePhotoGalleryActivity_ViewBinding extends BasePresenterActivity_ViewBinding {

    private DevicePhotoGalleryActivity target;

    /**
     * When no root is given, lookups search the whole window through its decor view.
     */
    public DevicePhotoGalleryActivity_ViewBinding(DevicePhotoGalleryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DevicePhotoGalleryActivity_ViewBinding(DevicePhotoGalleryActivity target, View source) {
        super(target, source);
        this.target = target;

        target.photoLimitBanner = Utils.findRequiredView(source, R.id.photoPickLimitBanner, "field 'photoLimitBanner'");
        target.photoGpsBanner = Utils.findRequiredView(source, R.id.photoPickGeoBanner, "field 'photoGpsBanner'");
        target.flCameraContainer = Utils.findRequiredViewAsType(source, R.id.fl_camera_container, "field 'flCameraContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        DevicePhotoGalleryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared first, so any later unbind call throws at the check above.
        this.target = null;

        target.photoLimitBanner = null;
        target.photoGpsBanner = null;
        target.flCameraContainer = null;

        super.unbind();
    }
}
