/*
 * Holds one post draft and its photo uploads in a bound background service, and sends the post to
 * the API once every photo has finished uploading. Clients bind through CreatePostBinder, store
 * draft fields and the photo list with setters, start uploads with uploadPhoto, then call
 * sendPost. If uploads are still running, sendPost only sets the auto-post flag, and the manager's
 * allImagesUploaded callback calls sendPost again later. The API result is fed into
 * postCreatedSubject, whose completion clears the draft, posts a sticky EventPostCreated, and
 * rebuilds the manager and subjects for the next post.
 */
package com.syritec.syritec.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.syritec.syritec.model.dto.Category;
import com.syritec.syritec.model.dto.DevicePhoto;
import com.syritec.syritec.model.dto.Post;
import com.syritec.syritec.model.dto.Restaurant;
import com.syritec.syritec.model.dto.Spot;
import com.syritec.syritec.model.dto.UploadPicture;
import com.syritec.syritec.model.dto.UploadPictureList;
import com.syritec.syritec.model.dto.create.CreatePostItem;
import com.syritec.syritec.model.event.EventPostCreated;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.util.manager.PostImagesManager;
import com.syritec.syritec.view.util.EmptySubscriber;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class CreatePostService extends Service implements PostImagesManager.OnAllImagesUploadedCallback{

    /**
     * Supplies the image ids for createUploadPictureList; it is filled only through
     * setDevicePhotoList, not by the upload calls.
     */
    private List<DevicePhoto> mDevicePhotoList;
    /**
     * Replaced with a new instance on every onCreateWrapper call, as are the two subjects below.
     */
    private PublishSubject<Post> postCreatedSubject;
    private PublishSubject<Boolean> cancelPublishSubject;
    private PublishSubject<DevicePhoto> updatePhotoPublishSubject;
    CreatePostBinder binder;

    private PostImagesManager mPostImagesManager;

    /**
     * Set true by sendPost while uploads are running, so that allImagesUploaded knows to send the
     * post.
     */
    private boolean isAutoPostEnabled = false;
    private CreatePostItem postToSend;

    private String mPostDescription;
    private Restaurant mRestaurant;
    private Spot mSpot;
    private Date mCreateDate;
    private Category mCuisine;
    private boolean mIsPublic;

    @Override
    public void onCreate() {
        super.onCreate();
        // Created once per service instance; onBind hands out this same object to every client.
        binder = new CreatePostBinder();
        onCreateWrapper();
    }

    /**
     * Each call builds a fresh PostImagesManager and three fresh subjects, replacing the old ones,
     * so the getters return new instances afterwards and callers holding old references must fetch
     * them again.
     */
    private void onCreateWrapper(){
        mPostImagesManager = new PostImagesManager();
        mPostImagesManager.setAllImagesUploadedCallback(this);
        postCreatedSubject = PublishSubject.create();
        updatePhotoPublishSubject = PublishSubject.create();
        cancelPublishSubject = PublishSubject.create();

        postCreatedSubject.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        updatePhotoPublishSubject.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // The manager pushes per-photo progress and state changes into this subject, which
        // getUpdatePhotoPublishSubject exposes to the UI.
        mPostImagesManager.subscribeToUploadingProgress(updatePhotoPublishSubject);
        mPostImagesManager.subscribe(updatePhotoPublishSubject);
        // The subscription is made before any sendPost call, so the API result forwarded into the
        // subject always reaches these handlers.
        postCreatedSubject.subscribe(new EmptySubscriber<Post>(){
            @Override
            public void onCompleted() {
                super.onCompleted();
                resetSavedData();
                EventPostCreated eventPostCreated = new EventPostCreated();
                eventPostCreated.setFromBackground(true);
                // Sticky, so a subscriber that registers after the post finished still receives
                // the event.
                EventBus.getDefault().postSticky(eventPostCreated);
                // Start over with fresh subjects for the next post
                onCreateWrapper();
            }

            @Override
            public void onError(Throwable e) {
                // The failed subject cannot emit again; rebuild so the draft can be sent again
                onCreateWrapper();
            }
        });
    }

    public CreatePostItem getPostToSend() {
        return postToSend;
    }

    /**
     * Clears the draft so that getPostToSend and the field getters return null until a new draft
     * is stored.
     */
    private void resetSavedData(){
        postToSend = null;
        mDevicePhotoList = null;
        mPostDescription = null;
        mRestaurant = null;
        mSpot = null;
        mCreateDate = null;
        mCuisine = null;
    }

    public Subscription subscribeToCancelSubject(Subscriber<Boolean> subscriber){
        return cancelPublishSubject.subscribe(subscriber);
    }


    public boolean isAllPhotosUploaded(){
        return !mPostImagesManager.isUploadingInProgress();
    }

    public void setAutoPostEnabled(boolean autoPostEnabled) {
        isAutoPostEnabled = autoPostEnabled;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Stops uploads when the app's task is removed, since nothing would be left to send them.
        if(mPostImagesManager.isUploadingInProgress())
            mPostImagesManager.cancelAllRequests();
    }

    public void sendPost(final CreatePostItem postToSend){
        // Stored before the progress check so allImagesUploaded can resend this same item later.
        this.postToSend = postToSend;
        if(!mPostImagesManager.isUploadingInProgress()){
            // Replaces the item's pictures with the ids of uploaded photos; for example, three
            // device photos where one failed to upload give two entries.
            this.postToSend.getPictures().setPictures(createUploadPictureList().getPictures());
            ApplicationState.getApiManager().getPostApiService()
                    .createPost(postToSend.getPictures(),
                            postToSend.getTimePublished(),
                            postToSend.isVisibility(),
                            postToSend.getPlaceId(),
                            postToSend.getCategoryId(),
                            postToSend.getSpotId(),
                            postToSend.getRate())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(postCreatedSubject);
        }else{
            // Post is sent once all images have finished uploading
            isAutoPostEnabled = true;
        }
    }

    public void onCancel(){
        // Subscribers of subscribeToCancelSubject are told first; after that the uploads are
        // stopped and the draft is cleared.
        cancelPublishSubject.onNext(true);
        mPostImagesManager.cancelAllRequests();
        resetSavedData();
    }

    public void deletePhoto(DevicePhoto devicePhoto){
        mPostImagesManager.delete(devicePhoto);
    }

    public void uploadPhoto(List<DevicePhoto> devicePhotoList){
        mPostImagesManager.upload(devicePhotoList);
    }

    /**
     * Returns an empty list, never null, when there are no device photos. A photo whose upload
     * failed has no image id and is left out.
     */
    private UploadPictureList createUploadPictureList(){
        UploadPictureList uploadPictureList = new UploadPictureList();
        uploadPictureList.setPictures(new ArrayList<UploadPicture>());
            if(mDevicePhotoList != null && mDevicePhotoList.size() > 0){
                for (DevicePhoto devicePhoto : mDevicePhotoList){
                    if (devicePhoto.getImageId() == null) continue;
                    UploadPicture uploadPicture = new UploadPicture();
                    uploadPicture.setId(devicePhoto.getImageId().getId());
                    uploadPicture.setTitle(devicePhoto.getTitle());
                    uploadPictureList.getPictures().add(uploadPicture);
                }
            }
        return uploadPictureList;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // If the system kills the service, it is not restarted, and the in-memory draft is lost.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public List<DevicePhoto> getDevicePhotoList() {
        return mDevicePhotoList;
    }

    public void setDevicePhotoList(List<DevicePhoto> mDevicePhotoList) {
        this.mDevicePhotoList = mDevicePhotoList;
    }

    public PublishSubject<Post> getPostCreatedSubject() {
        return postCreatedSubject;
    }

    public PublishSubject<DevicePhoto> getUpdatePhotoPublishSubject() {
        return updatePhotoPublishSubject;
    }

    @Override
    public void allImagesUploaded() {
        // sendPost checks upload progress again, so if more uploads started meanwhile it only sets
        // the flag once more.
        if(isAutoPostEnabled && postToSend != null){
            sendPost(postToSend);
        }
    }

    /**
     * Overall upload progress of all photos as a single Float stream from the manager.
     */
    public Subscription subscribeToAllPhotoProgress(Subscriber<Float> subscriber){
        return mPostImagesManager.subscribeToAllUploadingProgress(subscriber);
    }

    public String getmPostDescription() {
        return mPostDescription;
    }

    public void setmPostDescription(String mPostDescription) {
        this.mPostDescription = mPostDescription;
    }

    public Restaurant getmRestaurant() {
        return mRestaurant;
    }

    public void setmRestaurant(Restaurant mRestaurant) {
        this.mRestaurant = mRestaurant;
    }

    public Spot getmSpot() {
        return mSpot;
    }

    public void setmSpot(Spot mSpot) {
        this.mSpot = mSpot;
    }

    public Date getmCreateDate() {
        return mCreateDate;
    }

    public void setmCreateDate(Date mCreateDate) {
        this.mCreateDate = mCreateDate;
    }

    public Category getmCuisine() {
        return mCuisine;
    }

    public void setmCuisine(Category mCuisine) {
        this.mCuisine = mCuisine;
    }

    public boolean ismIsPublic() {
        return mIsPublic;
    }

    public void setmIsPublic(boolean mIsPublic) {
        this.mIsPublic = mIsPublic;
    }

    /**
     * Returns the outer service, so clients bound in the same process call its methods directly.
     */
    public class CreatePostBinder extends Binder{
        public CreatePostService getService(){
            return CreatePostService.this;
        }
    }
}
