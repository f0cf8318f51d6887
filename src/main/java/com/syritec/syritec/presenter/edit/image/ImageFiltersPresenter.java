/*
 * Loads the image at a URI through ImageUtils.loadImage with a Fresco bitmap subscriber and keeps
 * its own copy of the bitmap. Each load passes the copy to the view if the presenter is awake, and
 * onWakeUp shows any copy already held. Setting a new URI starts a fresh load, and the old bitmap
 * stays in place until the new one arrives.
 */
package com.syritec.syritec.presenter.edit.image;

import android.graphics.Bitmap;
import android.net.Uri;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.syritec.syritec.presenter.base.BasePresenter;
import com.syritec.syritec.presenter.view.edit.image.ImageFiltersView;
import com.syritec.syritec.util.ImageUtils;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;

public class ImageFiltersPresenter extends BasePresenter<ImageFiltersView> {
    private Bitmap mImageBitmap;
    private Uri mImageUri;

    public ImageFiltersPresenter(Uri imageUri, BasePresenterActivity activity) {
        super(activity);
        mImageUri = imageUri;
        initImage(imageUri);
    }

    public void setImageUri(Uri imageUri) {
        mImageUri = imageUri;
        initImage(imageUri);
    }

    public Uri getImageUri() {
        return mImageUri;
    }

    public Bitmap getImageBitmap() {
        return mImageBitmap;
    }

    @Override
    protected void onWakeUp() {
        super.onWakeUp();
        // Until the load has finished (or when it failed) there is no bitmap; the load shows it on arrival.
        if (mImageBitmap != null) getView().showImage(mImageBitmap);
    }

    private void initImage(Uri imageUri) {
        ImageUtils.loadImage(imageUri, new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                // A Fresco subscriber's bitmap is only guaranteed during this callback, so an
                // immutable copy in the same config is kept instead; a null result clears the
                // field.
                mImageBitmap = bitmap == null ? null : bitmap.copy(bitmap.getConfig(), false);
                if(isAwake()) {
                    getView().showImage(mImageBitmap);
                }
            }

            // A failed load leaves mImageBitmap as it was and shows nothing.
            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {

            }
        });
    }
}
