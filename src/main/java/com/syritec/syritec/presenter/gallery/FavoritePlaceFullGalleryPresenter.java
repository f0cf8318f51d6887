/*
 * Presenter for a full-screen gallery of one FavoritePlace: each time it wakes up it passes that
 * place's pictures to the view, doing nothing when the place given to the constructor or the view
 * is null.
 */
package com.syritec.syritec.presenter.gallery;

import com.syritec.syritec.model.dto.FavoritePlace;
import com.syritec.syritec.presenter.base.BasePresenter;
import com.syritec.syritec.presenter.view.gallery.PostFullGalleryView;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;

public class FavoritePlaceFullGalleryPresenter extends BasePresenter<PostFullGalleryView> {

  private FavoritePlace place;

  public FavoritePlaceFullGalleryPresenter(FavoritePlace place, BasePresenterActivity activity) {
    super(activity);
    this.place = place;
  }

  @Override
  protected void onWakeUp() {
    super.onWakeUp();

    if (place!=null && getView()!=null) {
      getView().showPictures(place.getPictures());
    }
  }
}
