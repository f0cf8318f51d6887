/*
 * Screen contract that displays a list of pictures, on top of BaseView.
 */
package com.syritec.syritec.presenter.view.gallery;

import com.syritec.syritec.model.dto.Picture;
import com.syritec.syritec.presenter.view.base.BaseView;

import java.util.List;

public interface PostFullGalleryView extends BaseView {
    void showPictures(List<Picture> pictures);
}
