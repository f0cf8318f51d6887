/*
 * Receives favorite places as a list of FavoritePlaceItemWrapper, plus the BaseView progress and
 * error defaults.
 */
package com.syritec.syritec.presenter.view.favorite;

import com.syritec.syritec.model.dto.FavoritePlaceItemWrapper;
import com.syritec.syritec.presenter.view.base.BaseView;

import java.util.List;

public interface FavoritePlaceView extends BaseView {

    void showFavoritePlaces(List<FavoritePlaceItemWrapper> places);

}
