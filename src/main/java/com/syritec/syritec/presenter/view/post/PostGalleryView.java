/*
 * Post gallery contract on top of BaseView: post and picture details, a picture's report screen, a
 * vote message and a Facebook share dialog.
 */
package com.syritec.syritec.presenter.view.post;

import com.facebook.share.model.SharePhotoContent;
import com.syritec.syritec.model.dto.Picture;
import com.syritec.syritec.model.dto.Post;
import com.syritec.syritec.presenter.view.base.BaseView;

public interface PostGalleryView extends BaseView {
    void showPostInfo(Post post);

    void showPhotoInfo(Picture picture);

    void showReportScreen(Picture picture);

    void updateVote(String msg);

    void showFacebookSharingDialog(SharePhotoContent content);
}
