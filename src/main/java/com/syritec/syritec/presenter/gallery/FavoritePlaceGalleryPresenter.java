/*
 * Drives a gallery of one favorite place's pictures. It keeps the selected index, shows place and
 * photo details, and lets the user toggle a "wow" or "so_so" vote on the selected photo, or
 * report, save or share it. Click handlers read the picture at mPosition and pass both the picture
 * and that index to vote or unVote. Those call the votes API on an IO thread and handle the reply
 * on the main thread. A successful reply changes counts on both the picture and the shared place,
 * then refreshes the view only if the presenter is awake and the same index is still selected.
 */
package com.syritec.syritec.presenter.gallery;

import android.Manifest;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.syritec.syritec.model.dto.Avatar;
import com.syritec.syritec.model.dto.FavoritePlace;
import com.syritec.syritec.model.dto.Picture;
import com.syritec.syritec.presenter.base.BasePresenter;
import com.syritec.syritec.presenter.view.gallery.FavoritePlaceGalleryView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.util.ImageUtils;
import com.syritec.syritec.util.manager.FlurryManager;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.util.EmptySubscriber;

import okhttp3.ResponseBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FavoritePlaceGalleryPresenter extends BasePresenter<FavoritePlaceGalleryView> {
    private static final String TAG = "PostGalleryPresenter";
    /**
     * Index into place.getPictures() of the photo on screen. It starts at 0, so the first picture
     * shows until onPhotoSelected runs, and every handler needs the list to hold an item at this
     * index.
     */
    private int mPosition;
    private FavoritePlace place;
    /**
     * Built from the activity passed in and used only by onSaveClick to check and request storage
     * write permission.
     */
    private RxPermissions mRxPermissions;

    public FavoritePlaceGalleryPresenter(FavoritePlace place, BasePresenterActivity activity) {
        super(activity);
        this.place = place;
        mRxPermissions = new RxPermissions(activity);
    }

    @Override
    protected void onWakeUp() {
        super.onWakeUp();
        // Draws the place header, then the photo at the current index, so waking again after a
        // selection change shows the selected photo rather than the first.
        getView().showPlaceInfo(place);
        getView().showPhotoInfo(place.getPictures().get(mPosition));
    }

    public FavoritePlace getPlace() {
        return place;
    }

    /**
     * The index is stored even while asleep so onWakeUp renders this photo later; the view is
     * touched now only when awake.
     */
    public void onPhotoSelected(int position) {
        this.mPosition = position;
        if (isAwake()) {
            getView().showPhotoInfo(place.getPictures().get(position));
        }
    }

    /**
     * Toggles "wow" on the selected photo. If it already holds "wow", the vote is deleted.
     * Otherwise a "wow" vote is sent, and on success addVoteToPicture also takes back any existing
     * "so_so" vote.
     */
    public void onSyritecClick() {
        if (isVotedSyritec(place.getPictures().get(mPosition))) {
            unyummi(place.getPictures().get(mPosition), mPosition);
        } else {
            syritec(place.getPictures().get(mPosition), mPosition);
        }
    }

    /**
     * Same toggle for "so_so". For example, a photo voted "wow" is not voted cool, so this sends
     * "so_so", and the success handler moves one count from wow to so-so.
     */
    public void onCoolClick() {
        if (isVotedCool(place.getPictures().get(mPosition))) {
            uncool(place.getPictures().get(mPosition), mPosition);
        } else {
            cool(place.getPictures().get(mPosition), mPosition);
        }
    }

    public void onReportClick() {
        getView().showReportScreen(place.getPictures().get(mPosition));
    }

    /**
     * Fetches the selected photo's large image as a bitmap through ImageUtils; only the success
     * callback goes on to share, and the failure callback does nothing.
     */
    public void onShareToFacebookClick() {
        ImageUtils.getImageBitmapFromCache(place.getPictures().get(mPosition).getAvatar().getPresentAvatarFromType(Avatar.Type.LARGE),
                new BaseBitmapDataSubscriber() {
                    @Override
                    protected void onNewResultImpl(final Bitmap bitmap) {
                        shareToFacebook(bitmap);
                    }

                    @Override
                    protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                    }
                });
    }

    public void onSaveClick() {
        // Saves at once if write permission is already held. Otherwise it asks for it and saves
        // only when the result is true, so a denial stops here.
        if (mRxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Log.d(TAG, "Permission already granted");
            saveImage();
        } else {
            mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean granted) {
                            if (granted) {
                                Log.d(TAG, "Permission granted");
                                saveImage();
                            }
                        }
                    });
        }
    }

    private void saveImage() {
        // mPosition is read when this runs, not at click time, so after a permission prompt the
        // photo selected at that moment is saved.
        ImageUtils.saveImageToFileSystem(Uri.parse(place.getPictures().get(mPosition).getAvatar().getPresentAvatarFromType(Avatar.Type.LARGE)));
    }

    private void shareToFacebook(Bitmap bitmap) {
        SharePhoto photo = new SharePhoto.Builder()
                .setBitmap(bitmap)
                .build();
        SharePhotoContent content = new SharePhotoContent.Builder()
                .addPhoto(photo)
                .build();
        // The bitmap callback arrives asynchronously, so the dialog is offered only if the view is
        // still awake by then.
        if (isAwake()) {
            getView().showFacebookSharingDialog(content);
        }
    }

    private void cool(final Picture picture, final int position) {
        vote(picture, position, "so_so");
    }

    private void uncool(Picture picture, int position) {
        unVote(picture, position, "so_so");
    }

    private void syritec(final Picture picture, final int position) {
        // The analytics event is logged before the request, whether or not the vote call later
        // succeeds.
        FlurryManager.TrackOneEvent.trackEventWithoutParams("PictureSyritec");
        vote(picture, position, "wow");
    }

    private void unyummi(final Picture picture, final int position) {
        unVote(picture, position, "wow");
    }

    /**
     * subscribeOn runs the request on the IO scheduler and observeOn delivers onNext on the
     * Android main thread, where the model changes and the view is touched. Picture and position
     * are captured at click time, so the reply updates that picture even if the user has moved on.
     */
    private void vote(final Picture picture, final int position, final String voteType) {
        ApplicationState.getApiManager().getVotesApiService().vote(picture.getId(), voteType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new EmptySubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        addVoteToPicture(picture, voteType);
                        notifyNewVote(voteType, position);
                        updatePhotoView(position, picture);
                    }
                });
    }

    private void unVote(final Picture picture, final int position, final String voteType) {
        // The vote is deleted by picture id alone; voteType only tells removeVoteFromPicture which
        // counter to lower.
        ApplicationState.getApiManager().getVotesApiService().deleteVote(picture.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new EmptySubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        removeVoteFromPicture(picture, voteType);
                        updatePhotoView(position, picture);
                    }
                });
    }

    private void notifyNewVote(String voteType, int position) {
        if (isAwake()) {
            if (mPosition == position) {
                getView().updateVote(voteType);
            }
        }
    }

    /**
     * Undoes one vote of the given type on picture and place, then clears the marker. For example,
     * voted "wow" with wowCount 5 and place wowCount 20 becomes 4 and 19, with voted null.
     */
    private void removeVoteFromPicture(Picture picture, String voteType) {
        if ("wow".equals(voteType)) {
            picture.setWowCount(picture.getWowCount() - 1);
            place.setWowCount(place.getWowCount() - 1);
        } else {
            picture.setSoSoCount(picture.getSoSoCount() - 1);
            place.setSoSoCount(place.getSoSoCount() - 1);
        }
        picture.setVoted(null);
    }

    /**
     * Applies a successful vote to picture and place, first taking one off the other type when
     * switching. For example, a photo voted "wow" with wowCount 5 and soSoCount 2 that gets
     * "so_so" ends at 4 and 3, with voted "so_so". Any type other than "so_so" is handled as
     * "wow".
     */
    private void addVoteToPicture(Picture picture, String voteType) {
        String votedType = picture.getVoted();
        if ("so_so".equals(voteType)) {
            if (!TextUtils.isEmpty(votedType)) {
                if ("wow".equals(votedType)) {
                    picture.setWowCount(picture.getWowCount() - 1);
                    place.setWowCount(place.getWowCount() - 1);
                }
            }
            picture.setSoSoCount(picture.getSoSoCount() + 1);
            place.setSoSoCount(place.getSoSoCount() + 1);
            picture.setVoted("so_so");
        } else {
            if (!TextUtils.isEmpty(votedType)) {
                if ("so_so".equals(votedType)) {
                    picture.setSoSoCount(picture.getSoSoCount() - 1);
                    place.setSoSoCount(place.getSoSoCount() - 1);
                }
            }
            picture.setWowCount(picture.getWowCount() + 1);
            place.setWowCount(place.getWowCount() + 1);
            picture.setVoted("wow");
        }
    }

    /**
     * Re-renders only if the voted index is still selected; otherwise the new counts appear when
     * onPhotoSelected returns to that photo.
     */
    private void updatePhotoView(final int position, final Picture picture) {
        if (isAwake()) {
            if (this.mPosition == position) {
                getView().showPhotoInfo(picture);
            }
        }
    }

    private boolean isVotedSyritec(Picture picture) {
        return isVoted(picture, "wow");
    }

    private boolean isVotedCool(Picture picture) {
        return isVoted(picture, "so_so");
    }

    private boolean isVoted(Picture picture, String type) {
        // Null or empty means no vote; otherwise it is a substring match. So voted "wow" gives
        // true for "wow" and false for "so_so".
        return !TextUtils.isEmpty(picture.getVoted()) && picture.getVoted().contains(type);
    }
}
