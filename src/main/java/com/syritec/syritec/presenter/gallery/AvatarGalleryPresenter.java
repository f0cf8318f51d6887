/*
 * Displays a single avatar and lets the user save its large image or share it to Facebook. Sharing
 * first fetches the large image as a bitmap through the image cache asynchronously; the callback
 * then builds Facebook share content and asks the view to show the share dialog.
 */
package com.syritec.syritec.presenter.gallery;

import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.syritec.syritec.model.dto.Avatar;
import com.syritec.syritec.presenter.base.BasePresenter;
import com.syritec.syritec.presenter.view.gallery.AvatarGalleryView;
import com.syritec.syritec.util.ImageUtils;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;

public class AvatarGalleryPresenter extends BasePresenter<AvatarGalleryView> {
    private static final String TAG = "PostGalleryPresenter";

    private Avatar picture;

    public AvatarGalleryPresenter(Avatar avatar, BasePresenterActivity activity) {
        super(activity);
        this.picture = avatar;
    }

    @Override
    protected void onWakeUp() {
        super.onWakeUp();
        getView().showPhotoInfo(picture);
    }

    public Avatar getPicture() {
        return picture;
    }

    public void onShareToFacebookClick() {
        // Both sharing and saving use the LARGE variant of the avatar's image.
        String url = picture.getPresentAvatarFromType(Avatar.Type.LARGE);
        // The bitmap arrives later through this subscriber, so shareToFacebook may run after the
        // view has gone to sleep.
        ImageUtils.getImageBitmapFromCache(url, new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                shareToFacebook(bitmap);
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {

            }
        });
    }

    public void onSaveClick() {
        ImageUtils.saveImageToFileSystem(Uri.parse(picture.getPresentAvatarFromType(Avatar.Type.LARGE)));
    }

    private void shareToFacebook(Bitmap bitmap) {
        SharePhoto photo = new SharePhoto.Builder()
                .setBitmap(bitmap)
                .build();

        SharePhotoContent content = new SharePhotoContent.Builder()
                .addPhoto(photo)
                .build();

        // Checked because the cache callback can arrive after the view is no longer awake; in that
        // case the built content is dropped.
        if (isAwake()) {
            getView().showFacebookSharingDialog(content);
        }
    }
}
