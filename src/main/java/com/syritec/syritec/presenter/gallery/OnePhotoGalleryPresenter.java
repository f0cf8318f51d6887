/*
 * Presents a single picture: it shows its details, toggles a "wow" or "so_so" vote, reports it,
 * saves it, or shares it to Facebook. Vote clicks go through vote or unVote, which call the votes
 * API on an IO thread. On a main-thread success they adjust the picture's one combined votesCount
 * and its voted marker, then refresh the view if it is awake. There is no selected index, so every
 * reply is shown for this one picture.
 */
package com.syritec.syritec.presenter.gallery;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.syritec.syritec.model.dto.Avatar;
import com.syritec.syritec.model.dto.Picture;
import com.syritec.syritec.presenter.base.BasePresenter;
import com.syritec.syritec.presenter.view.post.PostGalleryView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.util.ImageUtils;
import com.syritec.syritec.util.manager.FlurryManager;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.util.EmptySubscriber;

import okhttp3.ResponseBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OnePhotoGalleryPresenter extends BasePresenter<PostGalleryView> {
    private static final String TAG = "PostGalleryPresenter";
    private Picture picture;

    public OnePhotoGalleryPresenter(Picture picture, BasePresenterActivity activity) {
        super(activity);
        this.picture = picture;
    }

    @Override
    protected void onWakeUp() {
        super.onWakeUp();
        getView().showPhotoInfo(picture);
    }

    public Picture getPicture() {
        return picture;
    }

    public void onPhotoSelected() {
        // There is no index to store here; it only re-renders the one picture when awake.
        if (isAwake()) {
            getView().showPhotoInfo(picture);
        }
    }

    /**
     * If the picture already holds "wow", the vote is deleted. Otherwise "wow" is sent, and on
     * success it replaces any "so_so" vote.
     */
    public void onSyritecClick() {
        if (isVotedSyritec(picture)) {
            unyummi(picture);
        } else {
            syritec(picture);
        }
    }

    /**
     * Same toggle for "so_so". A picture voted "wow" is not voted cool, so this sends "so_so".
     */
    public void onCoolClick() {
        if (isVotedCool(picture)) {
            uncool(picture);
        } else {
            cool(picture);
        }
    }

    public void onReportClick() {
        getView().showReportScreen(picture);
    }

    /**
     * The large image is fetched as a bitmap through ImageUtils; only the success callback shares
     * it, and failure does nothing.
     */
    public void onShareToFacebookClick() {
        ImageUtils.getImageBitmapFromCache(picture.getAvatar().getPresentAvatarFromType(Avatar.Type.LARGE),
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
        // The large avatar URL string is parsed into a Uri and handed to ImageUtils to save.
        ImageUtils.saveImageToFileSystem(Uri.parse(picture.getAvatar().getPresentAvatarFromType(Avatar.Type.LARGE)));
    }

    private void shareToFacebook(Bitmap bitmap) {
        SharePhoto photo = new SharePhoto.Builder()
                .setBitmap(bitmap)
                .build();
        SharePhotoContent content = new SharePhotoContent.Builder()
                .addPhoto(photo)
                .build();
        // The bitmap arrives asynchronously, so the dialog is offered only if the view is still
        // awake.
        if (isAwake()) {
            getView().showFacebookSharingDialog(content);
        }
    }

    private void cool(final Picture picture) {
        vote(picture, "so_so");
    }

    private void uncool(final Picture picture) {
        unVote(picture, "so_so");
    }

    private void syritec(final Picture picture) {
        FlurryManager.TrackOneEvent.trackEventWithoutParams("PictureSyritec");
        vote(picture, "wow");
    }

    private void unyummi(final Picture picture) {
        unVote(picture, "wow");
    }

    /**
     * The request runs on the IO scheduler and onNext arrives on the main thread, so the picture
     * is changed and the view updated there.
     */
    private void vote(final Picture picture, final String voteType) {
        ApplicationState.getApiManager().getVotesApiService().vote(picture.getId(), voteType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new EmptySubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        addVoteToPicture(picture, voteType);
                        notifyNewVote(voteType);
                        updatePhotoView(picture);
                    }
                });
    }

    private void unVote(final Picture picture, final String voteType) {
        // Deleted by picture id alone; voteType is passed on but both branches of
        // removeVoteFromPicture lower the same counter.
        ApplicationState.getApiManager().getVotesApiService().deleteVote(picture.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new EmptySubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        removeVoteFromPicture(picture, voteType);
                        updatePhotoView(picture);
                    }
                });
    }

    private void notifyNewVote(String voteType) {
        if (isAwake()) {
            getView().updateVote(voteType);
        }
    }

    /**
     * Lowers the single votesCount by one for either type and clears the marker, so 7 becomes 6
     * with voted null.
     */
    private void removeVoteFromPicture(Picture picture, String voteType) {
        if ("wow".equals(voteType)) {
            picture.setVotesCount(picture.getVotesCount() - 1);
        } else {
            picture.setVotesCount(picture.getVotesCount() - 1);
        }
        picture.setVoted(null);
    }

    /**
     * Both types share votesCount, so switching type nets zero: voted "wow" at 7 receiving "so_so"
     * goes to 6, then 7, with voted "so_so". A first vote goes from 7 to 8.
     */
    private void addVoteToPicture(Picture picture, String voteType) {
        String votedType = picture.getVoted();
        if ("so_so".equals(voteType)) {
            if (!TextUtils.isEmpty(votedType)) {
                if ("wow".equals(votedType)) {
                    picture.setVotesCount(picture.getVotesCount() - 1);
                }
            }
            picture.setVotesCount(picture.getVotesCount() + 1);
            picture.setVoted("so_so");
        } else {
            if (!TextUtils.isEmpty(votedType)) {
                if ("so_so".equals(votedType)) {
                    picture.setVotesCount(picture.getVotesCount() - 1);
                }
            }
            picture.setVotesCount(picture.getVotesCount() + 1);
            picture.setVoted("wow");
        }
    }

    private void updatePhotoView(Picture picture) {
        if (isAwake()) {
            getView().showPhotoInfo(picture);
        }
    }

    private boolean isVotedSyritec(Picture picture) {
        return isVoted(picture, "wow");
    }

    private boolean isVotedCool(Picture picture) {
        return isVoted(picture, "so_so");
    }

    private boolean isVoted(Picture picture, String type) {
        // Null or empty means no vote; otherwise it is a substring match, so voted "so_so" matches
        // only "so_so".
        return !TextUtils.isEmpty(picture.getVoted()) && picture.getVoted().contains(type);
    }
}
