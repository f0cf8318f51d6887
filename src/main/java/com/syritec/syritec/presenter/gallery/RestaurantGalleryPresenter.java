/*
 * Shows a restaurant's pictures page by page and lets the user vote on, report, share or save the
 * selected one. getRestaurantPictures fetches the next page from the pictures API, merges it into
 * the inherited modelList and drops duplicates before handing the list to the view.
 * onPhotoSelected stores mPosition, and every click handler reads it to pick the picture. Vote and
 * unvote requests change the picture's and the restaurant's vote counts only after the server
 * replies. The view is then refreshed only if that picture is still the selected one, and
 * isLoading keeps page requests from overlapping.
 */
package com.syritec.syritec.presenter.gallery;

import android.Manifest;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.syritec.syritec.model.dto.Avatar;
import com.syritec.syritec.model.dto.ModelList;
import com.syritec.syritec.model.dto.Picture;
import com.syritec.syritec.model.dto.Restaurant;
import com.syritec.syritec.presenter.base.BasePaginatedPresenter;
import com.syritec.syritec.presenter.subscriber.BaseSubscriber;
import com.syritec.syritec.presenter.view.gallery.RestaurantGalleryView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.util.ImageUtils;
import com.syritec.syritec.util.manager.FlurryManager;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.util.EmptySubscriber;

import java.util.LinkedHashSet;

import okhttp3.ResponseBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class RestaurantGalleryPresenter extends BasePaginatedPresenter<Picture, RestaurantGalleryView> {

    private static final String TAG = "PostGalleryPresenter";

    /**
     * Created from the activity in the constructor; onSaveClick uses it to check for, and if
     * needed request, write access to external storage.
     */
    private RxPermissions mRxPermissions;
    private Restaurant restaurant;
    /**
     * Index into modelList.getData() of the picture shown in detail; it stays 0 until
     * onPhotoSelected runs. Async vote callbacks compare their captured position against it to
     * decide whether the view still shows that picture.
     */
    private int mPosition;

    public RestaurantGalleryPresenter(ModelList<Picture> modelList, Restaurant restaurant, BasePresenterActivity activity) {
        super(activity);

        // modelList is the base class's field; seeding it here lets onWakeUp show these pictures
        // without a network call.
        this.modelList = modelList;
        this.restaurant = restaurant;
        mRxPermissions = new RxPermissions(activity);
    }

    @Override
    protected void onWakeUp() {
        super.onWakeUp();
        // Runs on every wake-up and re-shows whatever list is held, including pages appended since
        // the last time.
        getView().showPhotos(modelList.getData());
    }

    /**
     * Loads the next page for the restaurant, or the first page when isFromRefresh is set. The
     * result lands in onNext, which either replaces modelList or appends to it.
     */
    public void getRestaurantPictures(final Long restaurantId, final boolean isFromRefresh) {
        // A call made while a page request is still outstanding is dropped, not queued.
        if (isLoading) {
            return;
        }

        if (isFromRefresh) {
            // Dropping the list before getNextPage() is read makes the page number come out as for
            // a fresh list. The old pictures stay on screen until the response replaces them, and
            // after a failed refresh modelList stays null.
            modelList = null;
        }

        int nextPage = getNextPage();

        // -1 from getNextPage() means there is no page to fetch, so only the progress indicator is
        // cleared.
        if (nextPage != -1) {
            if (getView() != null) {
                getView().showProgress(getNextPage() == 1 ? false : true);
            }

            isLoading = true;
            // getNextPage() is read again for the request itself; modelList has not changed since
            // the check above. The request runs on a new thread and its callbacks run on the main
            // thread.
            rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getPicturesApiService()
                    .getAllRestaurantsPhoto(restaurantId, getNextPage())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new BaseSubscriber<ModelList<Picture>>(null) {
                        @Override
                        public void onNext(ModelList<Picture> pictureModelList) {
                            super.onNext(pictureModelList);

                            // Cleared on both success and error, so the next call is not blocked.
                            isLoading = false;

                            if (isFromRefresh) {
                                modelList = pictureModelList;
                            } else {
                                if (modelList == null) {
                                    modelList = pictureModelList;
                                } else {
                                    modelList.add(pictureModelList);
                                }
                            }

                            // A LinkedHashSet keeps the first occurrence of each picture in its
                            // original order, as judged by Picture's equals/hashCode. Example:
                            // held [a, b] plus page [b, c] gives [a, b, b, c], which becomes [a,
                            // b, c]. The data list is cleared and refilled in place rather than
                            // swapped for a new list.
                            LinkedHashSet hashSet = new LinkedHashSet(modelList.getData());
                            modelList.getData().clear();
                            modelList.getData().addAll(hashSet);

                            if (isAwake()) {
                                getView().showPhotos(modelList.getData());
                                getView().showProgress(false);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // modelList is left as it was, so the same page is computed again on
                            // the next call.
                            isLoading = false;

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

    public ModelList<Picture> getCurrentModelList() {
        return modelList;
    }

    public Restaurant getRestaurant() { return restaurant; }

    /**
     * The position must be a valid index into modelList.getData(), or List.get throws. Every later
     * vote, report, share and save acts on the picture at this position.
     */
    public void onPhotoSelected(int position) {
        mPosition = position;
        if (isAwake()) {
            getView().showPhotoInfo(modelList.getData().get(position));
        }
    }

    /**
     * Toggles the syritec vote: an existing "wow" is deleted, anything else votes "wow". A previous
     * "so_so" vote is switched in addVoteToPicture.
     */
    public void onSyritecClick() {
        if (isVotedSyritec(modelList.getData().get(mPosition))) {
            unyummi(modelList.getData().get(mPosition), mPosition);
        } else {
            syritec(modelList.getData().get(mPosition), mPosition);
        }
    }

    /**
     * Same toggle as onSyritecClick for the "so_so" vote: an existing "so_so" vote is deleted,
     * anything else votes "so_so". A previous "wow" vote is switched in addVoteToPicture.
     */
    public void onCoolClick() {
        if (isVotedCool(modelList.getData().get(mPosition))) {
            uncool(modelList.getData().get(mPosition), mPosition);
        } else {
            cool(modelList.getData().get(mPosition), mPosition);
        }
    }

    public void onReportClick() {
        getView().showReportScreen(modelList.getData().get(mPosition));
    }

    /**
     * Fetches the selected picture's large image as a bitmap through the image cache and shares it
     * once it arrives. On failure nothing is shown.
     */
    public void onShareToFacebookClick() {
        ImageUtils.getImageBitmapFromCache(modelList.getData().get(mPosition).getAvatar().getPresentAvatarFromType(Avatar.Type.LARGE),
                new BaseBitmapDataSubscriber() {
                    @Override
                    protected void onNewResultImpl(Bitmap bitmap) {
                        shareToFacebook(bitmap);
                    }

                    @Override
                    protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {

                    }
                });
    }

    /**
     * If the user denies the permission request, nothing is saved and no message is shown.
     */
    public void onSaveClick() {
        if (mRxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            savePhoto();
        } else {
            mRxPermissions
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean granted) {
                            if (granted) {
                                savePhoto();
                            }
                        }
                    });
        }
    }

    private void savePhoto() {
        // Saves the large-size image URL of the selected picture, the same one used for sharing.
        Uri uri = Uri.parse(modelList.getData().get(mPosition).getAvatar().getPresentAvatarFromType(Avatar.Type.LARGE));
        ImageUtils.saveImageToFileSystem(uri);
    }

    /**
     * Wraps the bitmap in a single-photo share content; if the presenter is no longer awake, the
     * content is discarded.
     */
    private void shareToFacebook(Bitmap bitmap) {
        SharePhoto photo = new SharePhoto.Builder()
                .setBitmap(bitmap)
                .build();
        SharePhotoContent content = new SharePhotoContent.Builder()
                .addPhoto(photo)
                .build();
        if (isAwake()) {
            getView().showFacebookSharingDialog(content);
        }
    }

    /**
     * "so_so" is the cool vote and "wow" is the syritec vote. Only syritec votes are tracked in
     * Flurry.
     */
    private void cool(final Picture picture, final int position) {
        final String voteType = "so_so";
        vote(picture, position, voteType);
    }

    private void uncool(final Picture picture, final int position) {
        final String voteType = "so_so";
        unVote(picture, position, voteType);
    }

    private void syritec(final Picture picture, final int position) {
        FlurryManager.TrackOneEvent.trackEventWithoutParams("PictureSyritec");
        final String voteType = "wow";
        vote(picture, position, voteType);
    }

    private void unyummi(final Picture picture, final int position) {
        final String voteType = "wow";
        unVote(picture, position, voteType);
    }

    /**
     * The picture and position are captured at click time. If the selection changes before the
     * reply arrives, the counts still change on the right Picture object, while the view calls
     * inside check mPosition. Local counts change only after the server accepts the vote.
     */
    private void vote(final Picture picture, final int position, final String voteType) {
        ApplicationState.getApiManager().getVotesApiService()
                .vote(picture.getId(), voteType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new EmptySubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBodyObservable) {
                        addVoteToPicture(picture, voteType);
                        notifyNewVote(voteType, position);
                        updatePhotoView(position, picture);
                    }
                });
    }

    /**
     * The server call needs only the picture id. voteType is used only locally, to decide which
     * count to undo.
     */
    private void unVote(final Picture picture, final int position, final String voteType) {
        ApplicationState.getApiManager().getVotesApiService()
                .deleteVote(picture.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new EmptySubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBodyObservable) {
                        removeVoteFromPicture(picture, voteType);
                        updatePhotoView(position, picture);
                    }
                });
    }

    /**
     * Skipped when the user has moved to another picture, so the vote buttons are not updated for
     * the wrong photo.
     */
    private void notifyNewVote(final String voteType, final int position) {
        if (isAwake() && mPosition == position) {
            getView().updateVote(voteType);
        }
    }

    /**
     * Both branches subtract one from the picture and the restaurant, so a picture at 5 votes
     * drops to 4 whatever the type. The local vote is then cleared to null.
     */
    private void removeVoteFromPicture(final Picture picture, final String voteType) {
        if ("wow".equals(voteType)) {
            picture.setVotesCount(picture.getVotesCount() - 1);
            restaurant.setVotesCount(restaurant.getVotesCount() - 1);
        } else {
            picture.setVotesCount(picture.getVotesCount() - 1);
            restaurant.setVotesCount(restaurant.getVotesCount() - 1);
        }
        picture.setVoted(null);
    }

    /**
     * Counts move by net +1 for a first vote and by 0 for a switch. Example: voted "wow", 10
     * votes, voteType "so_so" gives 10 - 1 + 1 = 10, and voted becomes "so_so". With no previous
     * vote, 10 becomes 11. Any voteType other than "so_so" is stored as "wow".
     */
    private void addVoteToPicture(final Picture picture, final String voteType) {
        final String voted = picture.getVoted();
        String newVoteType = "so_so";
        if ("so_so".equals(voteType)) {
            if (!TextUtils.isEmpty(voted) && "wow".equals(voted)) {
                picture.setVotesCount(picture.getVotesCount() - 1);
                restaurant.setVotesCount(restaurant.getVotesCount() - 1);
            }
            picture.setVotesCount(picture.getVotesCount() + 1);
            restaurant.setVotesCount(restaurant.getVotesCount() + 1);
        } else {
            if (!TextUtils.isEmpty(voted) && "so_so".equals(voted)) {
                picture.setVotesCount(picture.getVotesCount() - 1);
                restaurant.setVotesCount(restaurant.getVotesCount() - 1);
            }
            picture.setVotesCount(picture.getVotesCount() + 1);
            restaurant.setVotesCount(restaurant.getVotesCount() + 1);
            newVoteType = "wow";
        }
        picture.setVoted(newVoteType);
    }

    private void updatePhotoView(final int position, final Picture picture) {
        if (isAwake() && mPosition == position) {
            getView().showPhotoInfo(picture);
        }
    }

    private boolean isVotedSyritec(final Picture picture) {
        return isVoted(picture, "wow");
    }

    private boolean isVotedCool(final Picture picture) {
        return isVoted(picture, "so_so");
    }

    /**
     * Matches by substring with contains, not equality; a null or empty voted value counts as no
     * vote.
     */
    private boolean isVoted(final Picture picture, final String votedType) {
        return !TextUtils.isEmpty(picture.getVoted()) && picture.getVoted().contains(votedType);
    }
}
