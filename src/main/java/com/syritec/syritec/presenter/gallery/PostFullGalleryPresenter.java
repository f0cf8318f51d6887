/*
 * Hands a post's pictures to the full gallery view each time the presenter wakes; a null post or
 * null picture list leaves the view without pictures.
 */
package com.syritec.syritec.presenter.gallery;

import com.syritec.syritec.model.dto.Post;
import com.syritec.syritec.presenter.base.BasePresenter;
import com.syritec.syritec.presenter.view.gallery.PostFullGalleryView;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;

public class PostFullGalleryPresenter extends BasePresenter<PostFullGalleryView> {
    private Post mPost;

    public PostFullGalleryPresenter(Post post, BasePresenterActivity activity) {
        super(activity);
        mPost = post;
    }

    @Override
    protected void onWakeUp() {
        super.onWakeUp();
        if (mPost != null && mPost.getPictures() != null) {
            getView().showPictures(mPost.getPictures());
        }
    }
}
