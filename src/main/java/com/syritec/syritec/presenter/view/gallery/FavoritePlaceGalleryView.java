/*
 * Screen contract for a favorite place's gallery: shows place and picture details, opens a report
 * screen for a picture, shows a vote message and opens a Facebook share dialog.
 */
package com.syritec.syritec.presenter.view.gallery;

import com.facebook.share.model.SharePhotoContent;
import com.syritec.syritec.model.dto.FavoritePlace;
import com.syritec.syritec.model.dto.Picture;
import com.syritec.syritec.presenter.view.base.BaseView;

public interface FavoritePlaceGalleryView extends BaseView {
    void showPlaceInfo(FavoritePlace place);

    void showPhotoInfo(Picture picture);

    void showReportScreen(Picture picture);

    void updateVote(String msg);

    void showFacebookSharingDialog(SharePhotoContent content);
}
