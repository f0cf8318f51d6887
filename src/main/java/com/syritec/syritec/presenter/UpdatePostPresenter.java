/*
 * Edits an existing post, using the fields shared through BasePostCreationPresenter. onCreate
 * copies the post's category, place, visibility, description and pictures into those fields; the
 * pictures become DevicePhotos marked Uploaded. PostImagesManager uploads newly added photos and
 * reports each photo's state through a PublishSubject, which forwards it to the view. onWakeUp
 * replays the stored state onto the view, and user actions change the fields. onSendPost checks
 * the fields with canSendPost and sends one update request built from them; onDeletePostClicked
 * deletes the post. Both close the view on completion.
 */
package com.syritec.syritec.presenter;

import android.location.Location;
import android.media.ExifInterface;
import android.net.Uri;
import android.util.Log;

import com.syritec.syritec.model.dto.Category;
import com.syritec.syritec.model.dto.CreatePostBody;
import com.syritec.syritec.model.dto.DevicePhoto;
import com.syritec.syritec.model.dto.ImageId;
import com.syritec.syritec.model.dto.Picture;
import com.syritec.syritec.model.dto.Post;
import com.syritec.syritec.model.dto.Restaurant;
import com.syritec.syritec.model.dto.Spot;
import com.syritec.syritec.model.dto.UploadPicture;
import com.syritec.syritec.model.dto.UploadPictureList;
import com.syritec.syritec.model.dto.mention.MentionsAttributes;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.util.LocationUtils;
import com.syritec.syritec.util.manager.PostImagesManager;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.util.EmptySubscriber;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class UpdatePostPresenter extends BasePostCreationPresenter {
    private static final String TAG = "NewPostPresenter";
    /**
     * Carries photo progress and results from PostImagesManager to the view.
     */
    private PublishSubject<DevicePhoto> updatePhotoSubject;

    public UpdatePostPresenter(BasePresenterActivity activity, Post post) {
        super(activity, post);
        mPost = post;
        updatePhotoSubject = PublishSubject.create();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // With no post, visibility defaults to public.
        mIsPublic = mPost == null ? true : mPost.getVisibility();
        mPostImagesManager = new PostImagesManager();
        // A PublishSubject does not replay earlier items, so the view subscriber is attached
        // before the manager is given the subject; otherwise early progress events would be lost.
        updatePhotoSubject.subscribe(new EmptySubscriber<DevicePhoto>() {
            @Override
            public void onNext(DevicePhoto devicePhoto) {
                super.onNext(devicePhoto);
                if (isAwake()) {
                    getView().updatePhoto(devicePhoto);
                }
            }
        });
        mPostImagesManager.subscribeToUploadingProgress(updatePhotoSubject);
        mPostImagesManager.subscribe(updatePhotoSubject);
        if (mPost != null) {
            mCuisine = mPost.getCategory();
            if (mPost.getRestaurant() != null) {
                mRestaurant = mPost.getRestaurant();
            }
            if (mPost.getSpot() != null) {
                mSpot = mPost.getSpot();
            }
            mIsPublic = mPost.getVisibility();
            if (mPost.getMentionContent() != null) {
                mPostDescription = mPost.getMentionContent().getContent();
            } else {
                mPostDescription = "";
            }

            // Both lists hold the same DevicePhoto objects: the AddToView list is a one-off batch
            // for the view, while mDevicePhotoList is the working set used for the request body,
            // validation and photo location.
            mDevicePhotoListAddToView = new ArrayList<>();
            mDevicePhotoList = new ArrayList<>();
            for (Picture picture : mPost.getPictures()) {
                DevicePhoto devicePhoto = new DevicePhoto();
                devicePhoto.setTitle(picture.getTitle());
                // Existing pictures point at their large avatar URL and keep the server picture
                // id, narrowed to int, as their image id, so createUploadPictureList puts them in
                // the body.
                devicePhoto.setUri(Uri.parse(picture.getAvatar().getLarge()));
                ImageId imageId = new ImageId();
                imageId.setId(picture.getId().intValue());
                devicePhoto.setImageId(imageId);
                devicePhoto.setState(DevicePhoto.State.Uploaded);
                mDevicePhotoListAddToView.add(devicePhoto);
                mDevicePhotoList.add(devicePhoto);
            }
        }
    }

    @Override
    protected void onWakeUp() {
        super.onWakeUp();

        // Editing layout: place and cuisine choosers are shown, date and visibility choosers are
        // hidden.
        getView().setPlaceChooserVisible(true);
        getView().setDateChooserVisible(false);
        getView().setCuisineVisible(true);
        getView().setVisibilityChooserVisible(false);
        getView().setHeaderVisibility(true);

        getView().updateHeaderInfo(mPost);
        getView().updatePostDescription(mPostDescription);
        // If canceling process started
        if (mCancelPostCreationProcess) {
            // Returning here skips the rest of the refresh once cancellation is under way.
            getView().cancelPostCreation();
            return;
        }
        // If maximum photos num checker inform that
        if (mPhotosQueueOverFlow) {
            // The flag is cleared before the message, so the overflow notice appears only once.
            mPhotosQueueOverFlow = false;
            getView().showPhotosQueueOverflowMessage();
        }

        getView().updateVisibilityChooser(mIsPublic);

        if (mCuisine != null) {
            getView().updateCuisine(mCuisine.getName());
        }

        if (mCreateDate != null) {
            getView().updateDateChooser(mCreateDate);
        }

        // The gallery opens by itself only when there are no photos and no post to edit.
        if (mDevicePhotoList == null && mPost == null) {
            getView().getPhotosFromDeviceGallery();
        }

        if (mDevicePhotoListAddToView != null) {
            getView().addPhotos(mDevicePhotoListAddToView);
            // Cleared after handing over so a later wake-up does not add the same photos twice.
            mDevicePhotoListAddToView = null;
        }

        // A restaurant takes precedence over a spot in the place label.
        if (mRestaurant != null) {
            getView().updatePlaceChooser(mRestaurant.getName());
        } else if (mSpot != null) {
            getView().updatePlaceChooser(mSpot.getTitle());
        }

        if (mPhotoToUpdate != null) {
            getView().updatePhoto(mOldPhoto, mPhotoToUpdate);
            // A pending photo replacement is applied once and then cleared with the old photo.
            mPhotoToUpdate = null;
            mOldPhoto = null;
        }
        getView().updateViews();
    }

    @Override
    public void onPhotoRemoved(DevicePhoto photoToRemove) {
        // The photo always leaves the local list, but the manager is asked to delete it only when
        // a post is being edited.
        mDevicePhotoList.remove(photoToRemove);
        if (mPost != null) {
            mPostImagesManager.delete(photoToRemove);
        }
    }

    @Override
    public void onDescriptionUpdated(String newDescription) {
        mPostDescription = newDescription;
    }

    @Override
    public void onAddPhotosClicked() {
        getView().getPhotosFromDeviceGallery();
    }

    @Override
    public void onCancel() {
        mPostImagesManager.cancelAllRequests();
    }

    @Override
    public void onChooseLocationClicked() {
        if (isAwake()) {
            getView().getLocation(getPhotoLocation());
        }
    }

    @Override
    public void onPlaceSelected(Restaurant restaurant) {
        // Choosing a restaurant also takes its category as the cuisine and clears any spot;
        // choosing a spot clears the restaurant but keeps the cuisine.
        mRestaurant = restaurant;
        mCuisine = restaurant.getCategory();
        mSpot = null;
        if (isAwake()) {
            getView().updatePlaceChooser(restaurant.getName());
            getView().updateCuisine(restaurant.getCategory().getName());
        }
    }

    @Override
    public void onPlaceSelected(Spot spot) {
        mSpot = spot;
        mRestaurant = null;
        if (isAwake()) {
            getView().updatePlaceChooser(spot.getTitle());
        }
    }

    @Override
    public void onChooseDateClicked() {
        if (isAwake()) {
            // With no date chosen yet, the picker starts at the current time.
            Date dateToSet = mCreateDate == null ? new Date() : mCreateDate;
            getView().selectDate(dateToSet);
        }

    }

    @Override
    public void onDateSelected(Date date) {
        mCreateDate = date;
        if (isAwake()) {
            getView().updateDateChooser(mCreateDate);
        }
    }

    @Override
    public void onChooseVisibilityClicked() {
        mIsPublic = !mIsPublic;
        getView().updateVisibilityChooser(mIsPublic);
    }

    @Override
    public void onChooseCuisineClicked() {
        getView().selectCuisine();
    }

    @Override
    public void onCuisineSelected(Category category) {
        mCuisine = category;
        // The category is also written into the post so that updateHeaderInfo shows the new
        // cuisine.
        if (mPost != null) {
            mPost.setCategory(mCuisine);
        }
        if (isAwake()) {
            getView().updateCuisine(category.getName());
            if (mPost != null) {
                getView().updateHeaderInfo(mPost);
            }
        }
    }


    @Override
    public void onSendPost(MentionsAttributes mentionsAttributes) {
        // canSendPost shows its own error, so a failed check sends nothing.
        if (canSendPost()) {
            updatePost(mentionsAttributes);
        }
    }

    private void updatePost(MentionsAttributes mentionsAttributes) {
        getView().showProgress(true);
        // mCuisine is non-null here because canSendPost checked it. The restaurant place id and
        // spot id go as strings, e.g. spot id 7 as "7", or null when unset; rate is an inherited
        // field.
        ApplicationState.getApiManager().getPostApiService().updatePost(mPost.getId(),
                createPostBody(mentionsAttributes),
                mIsPublic, mCuisine.getId().longValue(),
                mRestaurant == null ? null : String.valueOf(mRestaurant.getPlaceId()),
                mSpot == null ? null : String.valueOf(mSpot.getId()),
                rate)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new EmptySubscriber<Post>() {
                    @Override
                    public void onError(Throwable e) {
                        // On failure only the spinner is hidden; the view stays open.
                        Log.e(TAG, "post failed");
                        if (getView() != null) {
                            getView().showProgress(false);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (getView() != null) {
                            getView().showProgress(false);
                            // close receives false here, whereas deletion passes true.
                            getView().close(false);
                        }

                    }
                });
    }


    private UploadPictureList createUploadPictureList() {
        UploadPictureList uploadPictureList = new UploadPictureList();
        uploadPictureList.setPictures(new ArrayList<UploadPicture>());
        // A photo whose upload failed has no image id and is left out. The order of
        // mDevicePhotoList is the order of the pictures in the body.
        for (DevicePhoto devicePhoto : mDevicePhotoList) {
            if (devicePhoto.getImageId() == null) continue;
            UploadPicture uploadPicture = new UploadPicture();
            uploadPicture.setId(devicePhoto.getImageId().getId());
            uploadPicture.setTitle(devicePhoto.getTitle());
            uploadPictureList.getPictures().add(uploadPicture);
        }
        return uploadPictureList;
    }

    /**
     * Only mentions and pictures go in the body; visibility, cuisine, place and rate are separate
     * arguments to updatePost.
     */
    private CreatePostBody createPostBody(MentionsAttributes mentionsAttributes) {
        UploadPictureList uploadPictureList = createUploadPictureList();
        CreatePostBody body = new CreatePostBody();
        body.setMentionsAttributes(mentionsAttributes);
        body.setPictures(uploadPictureList.getPictures());
        return body;
    }


    @Override
    public boolean canSendPost() {
        // Checks run in order (photos, place, cuisine, uploads in progress) and only the first
        // failure is shown; e.g. no place and no cuisine shows just the place error.
        if (mDevicePhotoList != null && !mDevicePhotoList.isEmpty()) {
            if (mSpot == null && mRestaurant == null) {
                getView().showEmptyPlaceError();
                return false;
            } else if (mCuisine == null) {
                getView().showEmptyCuisineError();
                return false;
            } else if (mPostImagesManager.isUploadingInProgress()) {
                getView().showPhotosNotUploadedError();
                return false;
            } else {
                return true;
            }
        } else {
            getView().showEmptyPhotoListError();
            return false;
        }
    }

    @Override
    protected void uploadNewPhotos(List<DevicePhoto> photosList) {
        Log.d(TAG, "Start Uploading");
        // Upload progress for these photos reaches the view through updatePhotoSubject.
        mPostImagesManager.upload(photosList);
    }

    // Returns the EXIF location of the first photo that has one
    private Location getPhotoLocation() {
        // Returns null when no photo has EXIF coordinates; an IOException for one photo is logged
        // and the loop moves on to the next.
        Location photoLocation = null;
        for (DevicePhoto photo : mDevicePhotoList) {
            try {
                ExifInterface exifInterface = new ExifInterface(photo.getUri().getPath());
                photoLocation = LocationUtils.getLocationFromExif(exifInterface);
                if (photoLocation != null) {
                    break;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return photoLocation;
    }

    @Override
    public void onDeletePostClicked() {
        // Deletes the post by id; on completion the view is closed with true, and on failure only
        // the spinner is hidden.
        getView().showProgress(true);
        ApplicationState
                .getApiManager()
                .getPostApiService()
                .deletePostById(mPost.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new EmptySubscriber<ResponseBody>() {
                    @Override
                    public void onError(Throwable e) {
                        if (getView() != null) {
                            getView().showProgress(false);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (getView() != null) {
                            getView().showProgress(false);
                            getView().close(true);
                        }
                    }
                });

    }

    @Override
    protected void onSleep() {
        super.onSleep();
        // The inherited loading flag is cleared each time the presenter goes to sleep.
        isLoading = false;
    }
}
