/*
 * Drives the screen for creating or editing a post, keeping the draft both in inherited fields and
 * in a bound CreatePostService. Once the binder arrives, createWrapper copies the service's
 * photos, visibility, cuisine, place and date into the presenter, and later user choices are
 * written back through the binder. Photo uploads and the final send are handed to the service,
 * which reports per-photo updates through a subject the presenter follows only while awake.
 * Changes that arrive while the view is asleep are parked in fields and applied by
 * wakeUpFunctionality on the next wake-up.
 */
package com.syritec.syritec.presenter;

import android.location.Location;
import android.media.ExifInterface;
import android.net.Uri;
import android.util.Log;

import com.syritec.syritec.model.dto.Category;
import com.syritec.syritec.model.dto.CreatePostBody;
import com.syritec.syritec.model.dto.DevicePhoto;
import com.syritec.syritec.model.dto.Post;
import com.syritec.syritec.model.dto.Restaurant;
import com.syritec.syritec.model.dto.Spot;
import com.syritec.syritec.model.dto.create.CreatePostItem;
import com.syritec.syritec.model.dto.mention.MentionsAttributes;
import com.syritec.syritec.service.CreatePostService;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.util.DateUtils;
import com.syritec.syritec.util.LocationUtils;
import com.syritec.syritec.util.manager.FlurryManager;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.util.EmptySubscriber;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewPostPresenter extends BasePostCreationPresenter {
    private static final String TAG = "NewPostPresenter";
    /**
     * Upper bound on the photos in one post; onPhotosAdded trims any batch that would go over it.
     */
    public static final int MAX_PHOTOS_TO_UPLOAD = 15;

    /**
     * Becomes true once createWrapper runs. Both setBinder and onCreate can trigger that method,
     * and this flag keeps the state copy to a single run.
     */
    private boolean isCreateCall = false;
    private CreatePostService.CreatePostBinder binder;
    /**
     * Kept so onSleep can stop photo updates and subscribeToPhotoUpdates can tell whether a live
     * subscription already exists.
     */
    private Subscription mUpdatePhotoSubscription;

    /**
     * Called when the service connection is established. The first call runs createWrapper; later
     * calls only replace the binder.
     */
    public void setBinder(CreatePostService.CreatePostBinder binder) {
        Log.d(TAG, "service binded");
        this.binder = binder;
        if (!isCreateCall) {
            createWrapper();
        }
    }

    public NewPostPresenter(BasePresenterActivity activity, Post post) {
        super(activity, post);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        Log.d(TAG, "created");
        // Covers the case where the binder is present at this lifecycle step but the state copy
        // has not yet run.
        if (binder != null) {
            if (!isCreateCall) {
                createWrapper();
            }
        }
    }

    private void createWrapper() {
        Log.d(TAG, "create wrapper call");

        // Always reset, so only photos restored from the service in this run are queued for the
        // view.
        mDevicePhotoListAddToView = new ArrayList<>();

        // Restores the draft only when the service already holds a photo list; otherwise the
        // presenter keeps its current values.
        if (binder.getService().getDevicePhotoList() != null) {
            mDevicePhotoList = binder.getService().getDevicePhotoList();
            // Each restored photo is also queued, so wakeUpFunctionality adds it to the view.
            for (DevicePhoto item : mDevicePhotoList) {
                mDevicePhotoListAddToView.add(item);
            }

            mIsPublic = binder.getService().ismIsPublic();
            mCuisine = binder.getService().getmCuisine();
            mRestaurant = binder.getService().getmRestaurant();
            mSpot = binder.getService().getmSpot();

            Log.d(TAG, "is public "+ mIsPublic);

            mCreateDate = binder.getService().getmCreateDate();
        }
        isCreateCall = true;

        subscribeToPhotoUpdates();
    }

    private void subscribeToPhotoUpdates() {
        // Returns early while a subscription is active, which prevents a second subscriber from
        // delivering each update twice. After onSleep unsubscribes, the next call subscribes
        // again.
        if (mUpdatePhotoSubscription != null && !mUpdatePhotoSubscription.isUnsubscribed()) {
            return;
        }
        mUpdatePhotoSubscription = binder.getService().getUpdatePhotoPublishSubject().subscribe(new EmptySubscriber<DevicePhoto>(){
            @Override
            public void onNext(DevicePhoto devicePhoto) {
                // Updates reach the view only while it is attached.
                if (isAwake()) {
                    getView().updatePhoto(devicePhoto);
                }
            }
        });
    }

    public CreatePostService.CreatePostBinder getBinder() {
        return binder;
    }

    @Override
    protected void onWakeUp() {
        super.onWakeUp();
        Log.d(TAG, "on WakeUp");
        // Without a binder nothing is restored; createWrapper supplies the state once setBinder is
        // called.
        if (binder != null) {
            subscribeToPhotoUpdates();
            wakeUpFunctionality();
        }

    }

    /**
     * Replays all stored draft state into the view. It reads the service without a null check, so
     * the binder must be set.
     */
    public void wakeUpFunctionality() {
        Log.d(TAG, "wakeUpFunctionality");
        // Automatic posting is switched off while this screen is in front.
        binder.getService().setAutoPostEnabled(false);
        if (binder.getService().getPostToSend() != null) {
            getView().updateDraftPostDescription(binder.getService().getPostToSend());
        }
        // Set by onPhotosAdded when the gallery returned nothing for an empty draft. The view is
        // told to cancel, and no other state is shown.
        if (mCancelPostCreationProcess) {
            getView().cancelPostCreation();
            return;
        }
        // The flag is consumed here, so the overflow message appears once.
        if (mPhotosQueueOverFlow){
            mPhotosQueueOverFlow = false;
            getView().showPhotosQueueOverflowMessage();
        }
        Log.d(TAG, "is public "+ mIsPublic);
        getView().updateVisibilityChooser(mIsPublic);

        if (mCuisine != null) {
            getView().updateCuisine(mCuisine.getName());
        }
        if (mCreateDate != null) {
            Log.d(TAG, "created date not null");
            getView().updateDateChooser(mCreateDate);
        }

        // A brand-new draft with no photos opens the gallery straight away.
        if (mDevicePhotoList == null && mPost == null) {
            getView().getPhotosFromDeviceGallery();
        }

        if (mDevicePhotoListAddToView != null) {
            getView().addPhotos(mDevicePhotoListAddToView);
            // Nulled after use, so the same photos are not added to the view again on the next
            // wake-up.
            mDevicePhotoListAddToView = null;
        }

        // A restaurant takes precedence over a spot when naming the place.
        if (mRestaurant != null) {
            getView().updatePlaceChooser(mRestaurant.getName());
        } else if (mSpot != null) {
            getView().updatePlaceChooser(mSpot.getTitle());
        }

        // Applies an edit that onPhotoEdited made while the view was asleep, then clears the pair.
        if ( mPhotoToUpdate != null){
            getView().updatePhoto(mOldPhoto,mPhotoToUpdate);
            mPhotoToUpdate = null;
            mOldPhoto = null;
        }

        getView().updateViews();
    }

    @Override
    public void onPhotoRemoved(DevicePhoto photo) {
        // For an existing post the service is also asked to delete the photo; for a new draft only
        // the local list changes.
        mDevicePhotoList.remove(photo);
        if ( mPost != null){
            binder.getService().deletePhoto(photo);
        }
    }

    @Override
    public void onPhotosAdded(List<DevicePhoto> photos) {
        // With no list yet, a null result means nothing was picked for a new draft, so the
        // creation is marked to be cancelled.
        if (mDevicePhotoList == null) {
            if (photos != null) {
                mDevicePhotoList = new ArrayList<>();
            } else {
                mCancelPostCreationProcess = true;
            }
        }

        if (photos != null) {
            // Trims the batch to fit the cap. For example, with 12 photos already present and 5
            // new ones, 17 exceeds 15, so subList(0, 3) keeps the first 3. With 15 already present
            // the sublist is empty and nothing is added.
            if (mDevicePhotoList.size() + photos.size() > MAX_PHOTOS_TO_UPLOAD) {
                photos = photos.subList(0, MAX_PHOTOS_TO_UPLOAD - mDevicePhotoList.size());
                mPhotosQueueOverFlow = true;

                // If the view is attached, the message is shown now and the flag is cleared;
                // otherwise wakeUpFunctionality shows it later.
                if (isAwake()) {
                    mPhotosQueueOverFlow = false;
                    getView().showPhotosQueueOverflowMessage();
                }
            }

            if (photos.size() > 0) {
                mDevicePhotoList.addAll(photos);
                // The accepted photos are queued for the view and passed to uploadNewPhotos.
                mDevicePhotoListAddToView = photos;
                uploadNewPhotos(photos);
            }

            // Keeps the service's photo list and date in step with the presenter, so a later
            // createWrapper restores them.
            if ((binder != null) && (binder.getService() != null)) {
                binder.getService().setDevicePhotoList(mDevicePhotoList);
                setupDate();
                binder.getService().setmCreateDate(mCreateDate);
            }
        }
    }

    @Override
    public void onDescriptionUpdated(String description) {
        mPostDescription = description;
    }

    @Override
    public void onAddPhotosClicked() {
        getView().getPhotosFromDeviceGallery();
    }

    @Override
    public void onCancel() {
        if (binder != null) {
            binder.getService().onCancel();
        }
    }

    @Override
    public void onChooseLocationClicked() {
        if (isAwake()) {
            getView().getLocation(getPhotoLocation());
        }
    }

    @Override
    public void onPlaceSelected(Restaurant place) {
        mRestaurant = place;
        // A restaurant brings its own category, which becomes the cuisine. The spot is cleared so
        // only one kind of place is set.
        mCuisine = mRestaurant.getCategory();
        mSpot = null;

        if ((binder != null) && (binder.getService() != null)) {
            binder.getService().setmRestaurant(mRestaurant);
            binder.getService().setmCuisine(mRestaurant.getCategory());
            binder.getService().setmSpot(null);
        }

        if (isAwake()) {
            getView().updatePlaceChooser(place.getName());
            getView().updateCuisine(place.getCategory().getName());
        }
    }

    @Override
    public void onPlaceSelected(Spot place) {
        mSpot = place;
        // Choosing a spot clears the restaurant both locally and in the service, and the service's
        // cuisine is also set to null. The local mCuisine is left as it was.
        mRestaurant = null;

        if ((binder != null) && (binder.getService() != null)) {
            binder.getService().setmRestaurant(mRestaurant);
            binder.getService().setmCuisine(null);
            binder.getService().setmSpot(mSpot);
        }

        if (isAwake()) {
            getView().updatePlaceChooser(place.getTitle());
        }
    }

    @Override
    public void onChooseDateClicked() {
        if (isAwake()) {
            // Falls back to the current time when no date has been chosen.
            Date chosenDate = mCreateDate != null ? mCreateDate : new Date();
            getView().selectDate(chosenDate);
        }
    }

    @Override
    public void onDateSelected(Date date) {
        mCreateDate = date;
        // Written to the service without a null check, so the binder must already be set.
        binder.getService().setmCreateDate(mCreateDate);
        if (isAwake()) {
            getView().updateDateChooser(mCreateDate);
        }
    }

    @Override
    public void onChooseVisibilityClicked() {
        // Toggles between public and private and stores the new value in the service.
        mIsPublic = !mIsPublic;
        binder.getService().setmIsPublic(mIsPublic);
        getView().updateVisibilityChooser(mIsPublic);
    }

    @Override
    public void onChooseCuisineClicked() {
        getView().selectCuisine();
    }

    @Override
    public void onCuisineSelected(Category category) {
        mCuisine = category;
        binder.getService().setmCuisine(mCuisine);
        // When editing an existing post, its category is updated as well and the header is redrawn
        // from it.
        if (mPost != null){
            mPost.setCategory(category);
        }
        if (isAwake()) {
            getView().updateCuisine(category.getName());

            if (mPost != null){
                getView().updateHeaderInfo(mPost);
            }
        }
    }

    @Override
    public void onSendPost(MentionsAttributes attributes) {
        // sendPost relies on canSendPost having confirmed photos, a place and a cuisine.
        if (canSendPost()) {
            sendPost(attributes);
        }
    }

    @Override
    public void onPhotoEdited(int currentPosition, String resultPath, String description) {
        // Builds a new photo from the edited file and puts it at the same position, in place of
        // the old one.
        DevicePhoto devicePhoto = new DevicePhoto(Uri.fromFile(new File(resultPath)));
        devicePhoto.setTitle(description);
        DevicePhoto old = mDevicePhotoList.get(currentPosition);

        mDevicePhotoList.remove(currentPosition);
        mDevicePhotoList.add(currentPosition, devicePhoto);

        // The old photo is deleted in the service, and the new one is uploaded as a one-item list.
        binder.getService().deletePhoto(old);

        List<DevicePhoto> list = new ArrayList<>();
        list.add(devicePhoto);

        binder.getService().uploadPhoto(list);

        if (isAwake()) {
            getView().updatePhoto(old, devicePhoto);
        } else {
            // While asleep, the old and new photos are kept so wakeUpFunctionality can swap them
            // in the view.
            mOldPhoto = old;
            mPhotoToUpdate = devicePhoto;
        }
    }

    private void sendPost(MentionsAttributes attributes) {
        // canSendPost has ensured that a restaurant or a spot exists and that mCuisine is set, so
        // whichever analytics branch runs can read them.
        if (mRestaurant != null) {
            FlurryManager.TrackOneEvent.trackPostCreated(true, mRestaurant.getPlaceId(), mCuisine.getName(), String.valueOf(mDevicePhotoList.size()));
        } else {
            FlurryManager.TrackOneEvent.trackPostCreated(false, mSpot.getId().toString(), mCuisine.getName(), String.valueOf(mDevicePhotoList.size()));
        }
        CreatePostItem createPostItem;
        binder.getService().setmIsPublic(mIsPublic);
        getView().showProgress(true);
        // Place ids are sent as strings, with null for whichever of restaurant or spot is not set.
        // The date goes as an ISO string and the cuisine id as an int.
        createPostItem = new CreatePostItem(createPostBody(attributes),
                DateUtils.convertDateToISOString(
                        mCreateDate.getTime()), mIsPublic,
                mRestaurant == null ? null : String.valueOf(mRestaurant.getPlaceId()),
                mCuisine.getId().intValue(),
                mSpot == null ? null : String.valueOf(mSpot.getId()),
                rate);

        // Subscribing before sendPost is called means a completion signalled during that call is
        // still observed. On completion the view hides progress and closes with false.
        binder.getService().getPostCreatedSubject().subscribe(new EmptySubscriber<Post>() {
            @Override
            public void onError(Throwable e) {
                if (isAwake()) {
                    getView().showProgress(false);
                }
            }

            @Override
            public void onCompleted() {
                if (isAwake()) {
                    getView().showProgress(false);
                    getView().close(false);
                }
            }
        });

        // The full restaurant, spot and category objects are attached in addition to the ids
        // above.
        createPostItem.setRestaurant(mRestaurant);
        createPostItem.setSpot(mSpot);
        createPostItem.setCategory(mCuisine);

        binder.getService().sendPost(createPostItem);
    }

    private CreatePostBody createPostBody(MentionsAttributes attributes) {
        CreatePostBody body = new CreatePostBody();
        body.setMentionsAttributes(attributes);
        return body;
    }

    @Override
    public boolean canSendPost() {
        // Checks run in the order photos, place, cuisine, and only the first failing check shows
        // its error.
        if ((mDevicePhotoList == null)
                || (mDevicePhotoList.isEmpty())) {
            getView().showEmptyPhotoListError();
            return false;
        } else if ((mSpot == null) && (mRestaurant == null)) {
            getView().showEmptyPlaceError();
            return false;
        } else if (mCuisine == null) {
            getView().showEmptyCuisineError();
            return false;
        }
        return true;
    }

    @Override
    protected void uploadNewPhotos(List<DevicePhoto> photos) {
        Log.d(TAG, "Start Uploading");
        // Skipped when there is no live binder.
        if ((binder != null) && (binder.isBinderAlive()))
            binder.getService().uploadPhoto(photos);
    }

    // Returns the EXIF location of the first photo that has one, or null.
    private Location getPhotoLocation() {
        // Reads EXIF from each photo's file path in list order, skipping a photo whose file cannot
        // be read and trying the next. mDevicePhotoList must be non-null.
        for (DevicePhoto item : mDevicePhotoList) {
            Location photoLocation = null;
            try {
                photoLocation = LocationUtils.getLocationFromExif(new ExifInterface(item.getUri().getPath()));
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (photoLocation != null) {
                return photoLocation;
            }
        }
        return null;
    }

    @Override
    public void onDeletePostClicked() {
        getView().showProgress(true);
        // Deletes the post being edited, so mPost must be set. It closes the view with true, where
        // sendPost closes with false.
        ApplicationState.getApiManager().getPostApiService().deletePostById(mPost.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new EmptySubscriber<ResponseBody>(){
                    @Override
                    public void onError(Throwable e) {
                        if (isAwake()) {
                            getView().showProgress(false);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (isAwake()) {
                            getView().showProgress(false);
                            getView().close(true);
                        }
                    }
                });
    }

    @Override
    protected void onSleep() {
        super.onSleep();
        // Clears isLoading and stops photo updates; subscribeToPhotoUpdates renews them on the
        // next wake-up.
        isLoading = false;
        if (mUpdatePhotoSubscription != null) {
            mUpdatePhotoSubscription.unsubscribe();
        }
    }
}
