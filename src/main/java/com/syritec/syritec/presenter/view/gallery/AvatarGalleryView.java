/*
 * Screen contract for an avatar gallery: show one avatar's details and open a Facebook share
 * dialog for prepared photo content.
 */
package com.syritec.syritec.presenter.view.gallery;

import com.facebook.share.model.SharePhotoContent;
import com.syritec.syritec.model.dto.Avatar;
import com.syritec.syritec.presenter.view.base.BaseView;

public interface AvatarGalleryView extends BaseView {
    void showPhotoInfo(Avatar avatar);

    void showFacebookSharingDialog(SharePhotoContent content);
}
