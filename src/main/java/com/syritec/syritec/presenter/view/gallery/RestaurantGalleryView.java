/*
 * Screen contract for a restaurant's photo gallery: show the photo list or one picture's details,
 * open a picture's report screen, show a vote message and share to Facebook.
 */
package com.syritec.syritec.presenter.view.gallery;

import com.facebook.share.model.SharePhotoContent;
import com.syritec.syritec.model.dto.Picture;
import com.syritec.syritec.presenter.view.base.BaseView;

import java.util.List;

public interface RestaurantGalleryView extends BaseView {
    void showPhotos(List<Picture> pictures);

    void showPhotoInfo(Picture picture);

    void showReportScreen(Picture picture);

    void updateVote(String msg);

    void showFacebookSharingDialog(SharePhotoContent content);
}
