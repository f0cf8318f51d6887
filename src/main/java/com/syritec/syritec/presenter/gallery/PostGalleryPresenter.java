/*
 * Drives a gallery of one post's pictures. It tracks the selected index, shows post and photo
 * details, and lets the user toggle a "wow" or "so_so" vote, or report, save or share the selected
 * photo. Handlers read the picture at mPosition and pass it with that index to vote or unVote.
 * Those run the votes API call on an IO thread and, on a main-thread success, move one combined
 * votesCount on both the picture and the post. The view is refreshed only when awake and the same
 * index is still selected.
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
import com.syritec.syritec.model.dto.Picture;
import com.syritec.syritec.model.dto.Post;
import com.syritec.syritec.presenter.base.BasePresenter;
import com.syritec.syritec.presenter.view.post.PostGalleryView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.util.ImageUtils;
import com.syritec.syritec.util.manager.FlurryManager;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.util.EmptySubscriber;

import okhttp3.ResponseBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PostGalleryPresenter extends BasePresenter<PostGalleryView> {
    private static final String TAG = "PostGalleryPresenter";
    /**
     * Index into mPost.getPictures() of the photo on screen. It starts at 0, so the post must have
     * at least one picture before onWakeUp or any click handler runs.
     */
    private int mPosition;
    private Post mPost;
    /**
     * Made from the activity argument and used only in onSaveClick for the storage write
     * permission.
     */
    private RxPermissions mRxPermissions;

    public PostGalleryPresenter(Post post, BasePresenterActivity activity) {
        super(null);
        mPost = post;
        mRxPermissions = new RxPermissions(activity);
    }

    @Override
    protected void onWakeUp() {
        super.onWakeUp();
        // Post details first, then the photo at the stored index, so waking after a selection
        // change shows that photo.
        getView().showPostInfo(mPost);
        getView().showPhotoInfo(mPost.getPictures().get(mPosition));
    }

    public Post getPost() {
        return mPost;
    }

    /**
     * The index is kept even while asleep so onWakeUp can use it; the view updates now only if
     * awake.
     */
    public void onPhotoSelected(int position) {
        this.mPosition = position;
        if (isAwake()) {
            getView().showPhotoInfo(mPost.getPictures().get(position));
        }
    }

    /**
     * Deletes an existing "wow" vote, or else sends "wow", which on success also replaces a
     * "so_so" vote.
     */
    public void onSyritecClick() {
        if (isVotedSyritec(mPost.getPictures().get(mPosition))) {
            unyummi(mPost.getPictures().get(mPosition), mPosition);
        } else {
            syritec(mPost.getPictures().get(mPosition), mPosition);
        }
    }

    /**
     * Same toggle for "so_so": a photo voted "wow" gets "so_so" sent, and the post total is
     * unchanged after the switch.
     */
    public void onCoolClick() {
        if (isVotedCool(mPost.getPictures().get(mPosition))) {
            uncool(mPost.getPictures().get(mPosition), mPosition);
        } else {
            cool(mPost.getPictures().get(mPosition), mPosition);
        }
    }

    public void onReportClick() {
        getView().showReportScreen(mPost.getPictures().get(mPosition));
    }

    /**
     * The large image comes back as a bitmap through ImageUtils; success shares it and failure
     * does nothing.
     */
    public void onShareToFacebookClick() {
        ImageUtils.getImageBitmapFromCache(mPost.getPictures().get(mPosition).getAvatar().getPresentAvatarFromType(Avatar.Type.LARGE),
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
        // With write permission held it saves at once. Otherwise it requests the permission and
        // saves only on a true result, so a denial ends here.
        if (mRxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            saveImage();
        } else {
            mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean granted) {
                            if (granted) {
                                saveImage();
                            }
                        }
                    });
        }
    }

    private void saveImage() {
        // mPosition is read when this runs, so after a permission prompt the photo selected then
        // is saved.
        ImageUtils.saveImageToFileSystem(Uri.parse(mPost.getPictures().get(mPosition).getAvatar().getPresentAvatarFromType(Avatar.Type.LARGE)));
    }

    private void shareToFacebook(Bitmap bitmap) {
        SharePhoto photo = new SharePhoto.Builder()
                .setBitmap(bitmap)
                .build();
        SharePhotoContent content = new SharePhotoContent.Builder()
                .addPhoto(photo)
                .build();
        // Only offered while awake, since the bitmap callback may come after the view has gone to
        // sleep.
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
        // The analytics event is recorded before the request, whether or not the vote later
        // succeeds.
        FlurryManager.TrackOneEvent.trackEventWithoutParams("PictureSyritec");
        vote(picture, position, "wow");
    }

    private void unyummi(final Picture picture, final int position) {
        unVote(picture, position, "wow");
    }

    /**
     * The request is subscribed on the IO scheduler and observed on the main thread. The picture
     * and position captured at click time get the update even if the selection has changed since.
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
        // The vote is removed by picture id alone; voteType is only handed on to
        // removeVoteFromPicture.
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

    /**
     * Tells the view the new type only when awake and the voted index is still the selected one.
     */
    private void notifyNewVote(String voteType, int position) {
        if (isAwake()) {
            if (mPosition == position) {
                getView().updateVote(voteType);
            }
        }
    }

    /**
     * Both branches lower the picture's and the post's votesCount by one and then clear the
     * marker. For example, picture 3 and post 10 become 2 and 9, with voted null.
     */
    private void removeVoteFromPicture(Picture picture, String voteType) {
        if ("wow".equals(voteType)) {
            picture.setVotesCount(picture.getVotesCount() - 1);
            mPost.setVotesCount(mPost.getVotesCount() - 1);
        } else {
            picture.setVotesCount(picture.getVotesCount() - 1);
            mPost.setVotesCount(mPost.getVotesCount() - 1);
        }
        picture.setVoted(null);
    }

    /**
     * Picture and post counters move together. A first vote raises both by one. Switching type
     * takes one off and adds one back, so a picture at 3 in a post at 10 stays 3 and 10 while
     * voted changes. Any type other than "so_so" is handled as "wow".
     */
    private void addVoteToPicture(Picture picture, String voteType) {
        String votedType = picture.getVoted();
        if ("so_so".equals(voteType)) {
            if (!TextUtils.isEmpty(votedType)) {
                if ("wow".equals(votedType)) {
                    picture.setVotesCount(picture.getVotesCount() - 1);
                    mPost.setVotesCount(mPost.getVotesCount() - 1);
                }
            }
            picture.setVotesCount(picture.getVotesCount() + 1);
            mPost.setVotesCount(mPost.getVotesCount() + 1);
            picture.setVoted("so_so");
        } else {
            if (!TextUtils.isEmpty(votedType)) {
                if ("so_so".equals(votedType)) {
                    picture.setVotesCount(picture.getVotesCount() - 1);
                    mPost.setVotesCount(mPost.getVotesCount() - 1);
                }
            }
            picture.setVotesCount(picture.getVotesCount() + 1);
            mPost.setVotesCount(mPost.getVotesCount() + 1);
            picture.setVoted("wow");
        }
    }

    /**
     * Re-renders only the still-selected photo; a photo the user has left shows its new count when
     * reselected.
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
        // Null or empty means no vote; otherwise it is a substring match, so voted "wow" is true
        // only for "wow".
        return !TextUtils.isEmpty(picture.getVoted()) && picture.getVoted().contains(type);
    }
}
