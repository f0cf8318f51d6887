/*
 * Receives a list of Picture values for display, plus the BaseView defaults.
 */
package com.syritec.syritec.presenter.view.explore;

import com.syritec.syritec.model.dto.Picture;
import com.syritec.syritec.presenter.view.base.BaseView;

import java.util.List;

public interface ExploreDetailsView extends BaseView {

    void showRestaurantsPicture(List<Picture> pictures);

}
