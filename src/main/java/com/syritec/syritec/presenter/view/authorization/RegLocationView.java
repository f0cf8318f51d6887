/*
 * Receives either a list of Place results or one Place, through separate callbacks.
 */
package com.syritec.syritec.presenter.view.authorization;

import com.syritec.syritec.model.dto.Place;
import com.syritec.syritec.presenter.view.base.BaseView;

import java.util.List;

public interface RegLocationView extends BaseView {

    void showPlaces(List<Place> places);

    void showOnePlace(Place place);
}
