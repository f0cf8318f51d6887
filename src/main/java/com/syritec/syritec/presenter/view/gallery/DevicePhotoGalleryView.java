/*
 * Screen contract for device photos: list albums and photos, show permission settings, return a
 * list of photos through sendResult, and close.
 */
package com.syritec.syritec.presenter.view.gallery;

import com.syritec.syritec.model.dto.DeviceAlbum;
import com.syritec.syritec.model.dto.DevicePhoto;
import com.syritec.syritec.presenter.view.base.BaseView;

import java.util.List;

public interface DevicePhotoGalleryView extends BaseView {
    void showAlbums(List<DeviceAlbum> albums);

    void showPhotos(List<DevicePhoto> photos);

    void showPermissionSettings();

    void sendResult(List<DevicePhoto> photos);

    void close();
}
