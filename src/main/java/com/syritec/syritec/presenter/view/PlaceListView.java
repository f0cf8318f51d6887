/*
 * View contract receiving Restaurant results as a ModelList, plus the BaseView progress and error
 * defaults.
 */
package com.syritec.syritec.presenter.view;

import com.syritec.syritec.model.dto.ModelList;
import com.syritec.syritec.model.dto.Restaurant;
import com.syritec.syritec.presenter.view.base.BaseView;

public interface PlaceListView extends BaseView {

    void setPlaces(ModelList<Restaurant> places);
}
