/*
 * Drives a post creation screen. It collects device photos, a place (a restaurant or a spot), a
 * cuisine, a date, a rate, a description and a visibility flag. Most view updates are guarded by
 * isAwake, and canSendPost checks photos, place, cuisine and pending uploads before a send. Photo
 * uploads and deletions go through mPostImagesManager, which is not assigned here, and through the
 * abstract uploadNewPhotos. Sending and deleting are left to subclasses. The paginated base also
 * pages mention candidates, with isLoading blocking overlapping requests.
 */
package com.syritec.syritec.presenter;

import android.location.Location;
import android.media.ExifInterface;
import android.net.Uri;
import android.text.TextUtils;

import com.syritec.syritec.model.dto.Category;
import com.syritec.syritec.model.dto.CreatePostBody;
import com.syritec.syritec.model.dto.DevicePhoto;
import com.syritec.syritec.model.dto.ModelList;
import com.syritec.syritec.model.dto.Post;
import com.syritec.syritec.model.dto.Restaurant;
import com.syritec.syritec.model.dto.Spot;
import com.syritec.syritec.model.dto.UploadPicture;
import com.syritec.syritec.model.dto.UploadPictureList;
import com.syritec.syritec.model.dto.User;
import com.syritec.syritec.model.dto.mention.MentionsAttributes;
import com.syritec.syritec.presenter.base.BasePaginatedPresenter;
import com.syritec.syritec.presenter.subscriber.BaseSubscriber;
import com.syritec.syritec.presenter.view.NewPostView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.util.DateUtils;
import com.syritec.syritec.util.LocationUtils;
import com.syritec.syritec.util.manager.PostImagesManager;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class BasePostCreationPresenter extends BasePaginatedPresenter<User, NewPostView> {

    private static final String TAG = "NewPostPresenter";

    /**
     * Cap on photos per post; onPhotosAdded trims any batch that would pass it.
     */
    public static final int MAX_PHOTOS_TO_UPLOAD = 15;

    /**
     * Photos in post order. It stays null until the first non-null batch reaches onPhotosAdded,
     * and the methods that iterate it assume it exists.
     */
    protected List<DevicePhoto> mDevicePhotoList;

    /**
     * Posts start public; onChooseVisibilityClicked flips this.
     */
    protected boolean mIsPublic = true;

    /**
     * Set only when the first onPhotosAdded call gets a null list while no photos are held.
     */
    protected boolean mCancelPostCreationProcess;
    /**
     * Stays true only if an overflow happened while the view was not awake. When the view is
     * awake, the message is shown and the flag is cleared at once.
     */
    protected boolean mPhotosQueueOverFlow;
    protected Restaurant mRestaurant;
    protected Spot mSpot;
    protected Category mCuisine;

    /**
     * Null until setupDate or onDateSelected fills it.
     */
    protected Date mCreateDate;
    /**
     * Last value from onCheckedPostRate; 0 until that is called.
     */
    protected int rate;
    /**
     * The most recently accepted batch, after trimming.
     */
    protected List<DevicePhoto> mDevicePhotoListAddToView;
    /**
     * These hold the replaced and the replacement photo from an edit made while the view was not
     * awake. They are set nowhere else here.
     */
    protected DevicePhoto mOldPhoto;
    protected DevicePhoto mPhotoToUpdate;
    protected PostImagesManager mPostImagesManager;
    protected String mPostDescription;
    /**
     * Null for a new post. When it is non-null, removals also go to mPostImagesManager.delete and
     * cuisine changes are copied into it.
     */
    protected Post mPost;

    public BasePostCreationPresenter(BasePresenterActivity activity, Post post) {
        super(activity);
        this.mPost = post;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onWakeUp() {
        super.onWakeUp();
    }

    /**
     * List.remove matches by equals. The manager delete runs only for an existing post, so a
     * removal in a new post just drops the photo from the list.
     */
    public void onPhotoRemoved(DevicePhoto photo) {

        mDevicePhotoList.remove(photo);

        if (mPost != null) {
            mPostImagesManager.delete(photo);
        }
    }

    public void onPhotosAdded(List<DevicePhoto> devicePhotoList) {
        // On the first call, the list is created if photos came in. If none came in, the whole
        // creation is marked cancelled and nothing else happens.
        if (mDevicePhotoList == null) {
            if (devicePhotoList != null) {
                mDevicePhotoList = new ArrayList<>();
            } else {
                mCancelPostCreationProcess = true;
            }
        }

        if (devicePhotoList != null) {
            // Trims the batch to the room left. Example: 12 held and 5 picked gives 17 > 15, so
            // subList(0, 3) keeps the first 3 picked.
            if (mDevicePhotoList.size() + devicePhotoList.size() > MAX_PHOTOS_TO_UPLOAD) {
                devicePhotoList = devicePhotoList.subList(0, MAX_PHOTOS_TO_UPLOAD - mDevicePhotoList.size());
                mPhotosQueueOverFlow = true;
                if (isAwake()) {
                    mPhotosQueueOverFlow = false;
                    getView().showPhotosQueueOverflowMessage();
                }
            }
            // An empty batch uploads nothing. For example, with 15 already held, trimming gives
            // subList(0, 0).
            if (devicePhotoList.size() > 0) {
                mDevicePhotoList.addAll(devicePhotoList);
                // Only the new batch is uploaded; photos already held are not sent again.
                mDevicePhotoListAddToView = devicePhotoList;
                uploadNewPhotos(mDevicePhotoListAddToView);
            }

            // Runs for any non-null batch, even an empty one, and re-derives the date from the
            // held photos.
            setupDate();
        }
    }

    /**
     * Subclass hook that starts uploads for just the newly accepted photos.
     */
    protected abstract void uploadNewPhotos(List<DevicePhoto> mDevicePhotoListAddToView);

    public void onDescriptionUpdated(String text) {
        this.mPostDescription = text;
    }

    public void onAddPhotosClicked() {
        getView().getPhotosFromDeviceGallery();
    }

    /**
     * Stops pending image requests in the manager; the presenter's photo lists are left unchanged.
     */
    public void onCancel() {
        mPostImagesManager.cancelAllRequests();
    }

    /**
     * Hands the view the first EXIF location found among the held photos, or null if none has one.
     */
    public void onChooseLocationClicked() {
        if (isAwake()) {
            getView().getLocation(getPhotoLocation());
        }
    }

    /**
     * Picking a restaurant clears any spot and takes the restaurant's category as the cuisine,
     * replacing an earlier cuisine pick. When the view is awake, that category must be non-null
     * for getName.
     */
    public void onPlaceSelected(Restaurant restaurant) {
        this.mRestaurant = restaurant;
        this.mCuisine = restaurant.getCategory();
        this.mSpot = null;
        if (isAwake()) {
            getView().updatePlaceChooser(restaurant.getName());
            getView().updateCuisine(restaurant.getCategory().getName());
        }
    }

    /**
     * Picking a spot clears the restaurant but leaves mCuisine alone, so it may still hold a
     * restaurant's category.
     */
    public void onPlaceSelected(Spot spot) {
        this.mSpot = spot;
        mRestaurant = null;
        if (isAwake()) {
            getView().updatePlaceChooser(spot.getTitle());
        }
    }

    public void onCheckedPostRate(int rate) {
        this.rate = rate;
    }

    public void onChooseDateClicked() {
        if (isAwake()) {
            // Opens the picker at the stored date, or at the current time when none is stored yet.
            Date selectedDate = mCreateDate == null ? new Date() : mCreateDate;
            getView().selectDate(selectedDate);
        }
    }

    public abstract void onDeletePostClicked();

    public void onDateSelected(Date date) {
        this.mCreateDate = date;
        if (isAwake()) {
            getView().updateDateChooser(mCreateDate);
        }
    }

    /**
     * Toggles the flag and pushes the new value without an isAwake check, so a view must be
     * attached.
     */
    public void onChooseVisibilityClicked() {
        mIsPublic = !mIsPublic;
        getView().updateVisibilityChooser(mIsPublic);
    }

    public void onChooseCuisineClicked() {
        getView().selectCuisine();
    }

    /**
     * Also writes the category into an existing post and refreshes its header, so the view shows
     * the new cuisine.
     */
    public void onCuisineSelected(Category category) {
        this.mCuisine = category;
        if (mPost != null) {
            mPost.setCategory(category);
        }
        if (isAwake()) {
            getView().updateCuisine(category.getName());
            if (mPost != null) {
                getView().updateHeaderInfo(mPost);
            }
        }
    }

    /**
     * Finds the position by identity (==), not by equals. A photo not in the list opens no editor.
     */
    public void onPhotoClicked(DevicePhoto devicePhoto) {
        int pos = -1;
        for (int i = 0; i < mDevicePhotoList.size(); i++) {
            if (mDevicePhotoList.get(i) == devicePhoto) {
                pos = i;
                break;
            }
        }
        if (pos != -1) {
            getView().openPhotoEditor(devicePhoto, pos);
        }
    }

    /**
     * Swaps the photo at position for a new one built from the edited file path, keeping list
     * order. It then deletes the old image and uploads the new one through the manager.
     */
    public void onPhotoEdited(int position, String path, String title) {

        DevicePhoto newDevicePhoto = new DevicePhoto(Uri.fromFile(new File(path)));
        newDevicePhoto.setTitle(title);

        // position must be a valid index, such as the one onPhotoClicked passed to
        // openPhotoEditor; otherwise get throws.
        DevicePhoto oldPhoto = mDevicePhotoList.get(position);
        mDevicePhotoList.remove(position);
        mDevicePhotoList.add(position, newDevicePhoto);

        // Unlike onPhotoRemoved, the old image is deleted here whether or not mPost is set.
        mPostImagesManager.delete(oldPhoto);

        List<DevicePhoto> photosToUpload = new ArrayList<>();
        photosToUpload.add(newDevicePhoto);
        mPostImagesManager.upload(photosToUpload);
        if (isAwake()) {
            getView().updatePhoto(oldPhoto, newDevicePhoto);
        } else {
            // With no awake view, the pair is stored instead of being shown.
            mOldPhoto = oldPhoto;
            mPhotoToUpdate = newDevicePhoto;
        }
    }

    /**
     * Pictures keep the order of mDevicePhotoList. A photo whose upload failed has no image id and
     * is left out.
     */
    private UploadPictureList createUploadPictureList() {
        UploadPictureList result = new UploadPictureList();
        result.setPictures(new ArrayList<>());
        for (DevicePhoto devicePhoto : mDevicePhotoList) {
            if (devicePhoto.getImageId() == null) continue;
            UploadPicture uploadPicture = new UploadPicture();
            uploadPicture.setId(devicePhoto.getImageId().getId());
            uploadPicture.setTitle(devicePhoto.getTitle());
            result.getPictures().add(uploadPicture);
        }
        return result;
    }

    /**
     * Pairs the given mentions with the pictures from createUploadPictureList, so photos without
     * an image id are not sent.
     */
    private CreatePostBody createPostBody(MentionsAttributes mentionsAttributes) {
        UploadPictureList uploadPictureList = createUploadPictureList();
        CreatePostBody createPostBody = new CreatePostBody();

        createPostBody.setMentionsAttributes(mentionsAttributes);
        createPostBody.setPictures(uploadPictureList.getPictures());

        return createPostBody;
    }

    /**
     * Subclass hook for sending; canSendPost holds the shared checks.
     */
    public abstract void onSendPost(MentionsAttributes mentionsAttributes);

    /**
     * Checks run in a fixed order: photos, then place, then cuisine, then pending uploads. Only
     * the first failure is shown. Rate, date and description are not checked.
     */
    public boolean canSendPost() {
        if (mDevicePhotoList == null || mDevicePhotoList.isEmpty()) {
            getView().showEmptyPhotoListError();
            return false;
        }
        if (mSpot == null && mRestaurant == null) {
            getView().showEmptyPlaceError();
            return false;
        }
        if (mCuisine == null) {
            getView().showEmptyCuisineError();
            return false;
        }
        if (mPostImagesManager.isUploadingInProgress()) {
            getView().showPhotosNotUploadedError();
            return false;
        }
        return true;
    }

    /**
     * Takes the date from the first photo in list order that has a non-empty EXIF date string. A
     * date found this way replaces mCreateDate even if one was already picked. The current time is
     * used only when mCreateDate is still null.
     */
    protected void setupDate() {
        for (DevicePhoto devicePhoto : mDevicePhotoList) {
            String exifDate = LocationUtils.getImageDateString(devicePhoto.getUri().getPath());
            if (!TextUtils.isEmpty(exifDate)) {
                mCreateDate = DateUtils.convertExifStringToDate(exifDate);
                // If the conversion gives null, the loop still stops, and the fallback below sets
                // the current time.
                if (isAwake() && mCreateDate != null) {
                    getView().updateDateChooser(mCreateDate);
                }
                break;
            }
        }
        if (mCreateDate == null) {
            mCreateDate = new Date();
            if (isAwake()) {
                getView().updateDateChooser(mCreateDate);
            }
        }
    }

    /**
     * Reads EXIF from each photo in order and returns the first location found. A file that throws
     * IOException is logged and skipped; null means no photo had a location.
     */
    private Location getPhotoLocation() {
        for (DevicePhoto photo : mDevicePhotoList) {
            try {
                ExifInterface exifInterface = new ExifInterface(photo.getUri().getPath());
                Location location = LocationUtils.getLocationFromExif(exifInterface);
                if (location != null) {
                    return location;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Loads the next page of mention candidates for query. A refresh drops the cached list first,
     * so paging starts over. The call does nothing while a request is loading.
     */
    public void getMentioningUsers(String query, boolean isRefresh) {
        if (!isLoading) {
            if (isRefresh) {
                modelList = null;
            }
            int page = getNextPage();
            // A page of -1 makes no request and only hides the progress indicator.
            if (page != -1) {
                if (getView() != null) {
                    // Passes true to showProgress for every page except the first.
                    getView().showProgress(getNextPage() != 1);
                }
                isLoading = true;
                // The request runs on a new thread, and its callbacks run on the main thread,
                // where the paged list is updated.
                rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager()
                        .getUsersApiService()
                        .getMentioningUsers(query, getNextPage())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.newThread())
                        .subscribe(new BaseSubscriber<ModelList<User>>(activityWeakReference) {
                            @Override
                            public void onNext(ModelList<User> modelList) {
                                super.onNext(modelList);
                                BasePostCreationPresenter.this.isLoading = false;
                                // The first page becomes the cache, and later pages are appended
                                // to it with add. The view is then given all the data gathered so
                                // far.
                                if (BasePostCreationPresenter.this.modelList == null) {
                                    BasePostCreationPresenter.this.modelList = modelList;
                                } else {
                                    BasePostCreationPresenter.this.modelList.add(modelList);
                                }
                                if (isAwake()) {
                                    getView().showMentioningUsers(BasePostCreationPresenter.this.modelList.getData());
                                    getView().showProgress(false);
                                }
                            }

                            @Override
                            public void onError(Throwable exception) {
                                super.onError(exception);
                                // An error only clears the loading flag, so the same page can be
                                // asked for again.
                                BasePostCreationPresenter.this.isLoading = false;
                                if (isAwake()) {
                                    getView().showProgress(false);
                                }
                            }
                        }));
            } else {
                if (isAwake()) {
                    getView().showProgress(false);
                }
            }
        }
    }

    @Override
    protected void onSleep() {
        super.onSleep();
        // Resetting the flag lets the next getMentioningUsers call start a request after the view
        // sleeps, even if the last request never reported back.
        isLoading = false;
    }
}
