/*
 * Fetches restaurants that match a search text near a location and hands them to a PlaceListView.
 * Each search cancels the previous one, so only the latest result arrives. The last result and
 * query are kept so a wake-up or a new location can redraw or rerun the search.
 */
package com.syritec.syritec.presenter;

import android.location.Location;

import com.syritec.syritec.model.dto.ModelList;
import com.syritec.syritec.model.dto.Restaurant;
import com.syritec.syritec.presenter.base.BasePresenter;
import com.syritec.syritec.presenter.view.PlaceListView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.util.EmptySubscriber;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PlacesListPresenter extends BasePresenter<PlaceListView> {

    private static final String TAG = "PlacesListPresenter";
    private Subscription placeSubscription;
    private ModelList<Restaurant> mRestaurantModelList;
    private Location mPhotoLocation;
    private Location mLocation;
    private String mSearchRequest;

    public PlacesListPresenter(BasePresenterActivity activity) {
        super(activity);

    }

    /**
     * Uses the photo location when it is known, otherwise the device location; with neither, lat
     * and lon are sent as null.
     */
    public void getPlaces(String searchRequest) {
        mSearchRequest = searchRequest;
        String lat = null;
        String lon = null;

        if (mPhotoLocation != null) {
            lat = String.valueOf(mPhotoLocation.getLatitude());
            lon = String.valueOf(mPhotoLocation.getLongitude());
        } else if (mLocation != null) {
            lat = String.valueOf(mLocation.getLatitude());
            lon = String.valueOf(mLocation.getLongitude());
        }

        // Unsubscribing the earlier search keeps an older, slower response from overwriting newer
        // results.
        if (placeSubscription != null) {
            placeSubscription.unsubscribe();
        }
        placeSubscription = ApplicationState.getApiManager().getRestaurantsApiService().getPlacesByLocationName(lat, lon, searchRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EmptySubscriber<ModelList<Restaurant>>() {
                    @Override
                    public void onNext(ModelList<Restaurant> restaurantModelList) {
                        // Cached even while asleep, so onWakeUp can show it.
                        mRestaurantModelList = restaurantModelList;
                        if (isAwake()) {
                            getView().setPlaces(restaurantModelList);
                        }
                    }
                });
    }

    /**
     * Reruns the last search with the new location; the query is still null if no search has run
     * yet.
     */
    public void setLocation(Location location) {
        mLocation = location;
        getPlaces(mSearchRequest);
    }

    @Override
    protected void onWakeUp() {
        super.onWakeUp();
        // With nothing cached, an empty-query search starts unless one is already running.
        if (mRestaurantModelList == null) {
            if (placeSubscription == null || placeSubscription.isUnsubscribed()) {
                getPlaces("");
            }
        } else {
            getView().setPlaces(mRestaurantModelList);
        }
    }

    /**
     * Only stored; the next getPlaces call uses it ahead of the device location.
     */
    public void setPhotoLocation(Location photoLocation) {
        mPhotoLocation = photoLocation;
    }
}
