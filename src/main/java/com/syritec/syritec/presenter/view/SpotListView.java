/*
 * View contract receiving Spot lists, a Location through getPlaceId despite that name, and an
 * argument-free reset call.
 */
package com.syritec.syritec.presenter.view;

import android.location.Location;

import com.syritec.syritec.model.dto.ModelList;
import com.syritec.syritec.model.dto.Spot;
import com.syritec.syritec.presenter.view.base.BaseView;

public interface SpotListView extends BaseView {

    void setSpots(ModelList<Spot> places);

    void getPlaceId(Location location);

    void resetSpot();
}
