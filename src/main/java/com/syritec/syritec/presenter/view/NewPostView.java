/*
 * View contract for composing a post: the presenter pushes photos, description, date, place,
 * cuisine and visibility values into the screen, toggles which choosers are visible, and reports
 * each validation problem through its own error callback. It extends BaseMentioningView, so the
 * same implementor also receives user lists for mentioning.
 */
package com.syritec.syritec.presenter.view;

import android.location.Location;

import com.syritec.syritec.model.dto.DevicePhoto;
import com.syritec.syritec.model.dto.Post;
import com.syritec.syritec.model.dto.create.CreatePostItem;
import com.syritec.syritec.presenter.view.base.BaseMentioningView;

import java.util.Date;
import java.util.List;

public interface NewPostView extends BaseMentioningView {

    void setHeaderVisibility(boolean visible);

    void getPhotosFromDeviceGallery();

    void addPhotos(List<DevicePhoto> photos);

    void updatePhoto(DevicePhoto newPhoto);

    /**
     * Overload of the single-argument form that also receives the photo being replaced.
     */
    void updatePhoto(DevicePhoto oldPhoto, DevicePhoto newPhoto);

    void updateViews();

    void updatePostDescription(String description);

    void selectDate(Date date);

    void updateDateChooser(Date date);

    void setPlaceChooserVisible(boolean visible);

    void updatePlaceChooser(String place);

    void cancelPostCreation();

    void showPhotosNotUploadedError();

    void showEmptyCuisineError();

    void selectCuisine();

    void setCuisineVisible(boolean visible);

    void updateCuisine(String cuisine);

    void showEmptyPhotoListError();

    void showEmptyPlaceError();

    void setDateChooserVisible(boolean visible);

    void setVisibilityChooserVisible(boolean visible);

    void updateVisibilityChooser(boolean visible);

    void updateDraftPostDescription(CreatePostItem editable);

    void showPhotosQueueOverflowMessage();

    /**
     * Despite its get- prefix, this receives a Location and returns nothing.
     */
    void getLocation(Location location);

    /**
     * The flag tells the implementor whether the close follows a publish.
     */
    void close(boolean withPublish);

    void openPhotoEditor(DevicePhoto photo, int position);

    void reloadPhoto(DevicePhoto item);

    void updateHeaderInfo(Post response);

}
