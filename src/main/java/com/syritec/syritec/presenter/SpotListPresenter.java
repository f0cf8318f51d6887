/*
 * Keeps a user's list of spots: it loads the first page, caches it in mSpotModelList and pushes it
 * to the view while the presenter is awake. New spots are created from the current location, from
 * a photo location or from a place the user picks, and are put first in the cached list. Adding by
 * place takes two calls: onAddSpotManually saves the name and asks the view for a place, then
 * onPlaceSelected creates the spot with that name. Locations come in through setLocation and
 * setPhotoLocation. When one is missing, the coordinates are sent as null.
 */
package com.syritec.syritec.presenter;

import android.location.Location;

import com.syritec.syritec.model.dto.ModelList;
import com.syritec.syritec.model.dto.Place;
import com.syritec.syritec.model.dto.Spot;
import com.syritec.syritec.presenter.base.BasePresenter;
import com.syritec.syritec.presenter.view.SpotListView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;
import com.syritec.syritec.view.util.EmptySubscriber;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SpotListPresenter extends BasePresenter<SpotListView> {

	/**
	 * Cache of loaded and created spots, created lazily by createNewSpot or updateLoadedData.
	 */
	private ModelList<Spot> mSpotModelList;
	private Location mCurrentLocation;
	/**
	 * Holds the name between onAddSpotManually and onPlaceSelected.
	 */
	private String mNewSpotName;
	private Location mPhotoLocation;

	public SpotListPresenter(BasePresenterActivity activity) {
		super(activity);
	}

	@Override
	protected void onWakeUp() {
		super.onWakeUp();
		if (mSpotModelList == null) {
			loadSpots();
		} else {
			getView().setSpots(mSpotModelList);
		}
	}

	public void onAddSpotWithCurrentLocation(String spotName) {
		String latitude = null;
		String longitude = null;
		// Coordinates are sent as decimal strings from String.valueOf(double), e.g. 52.5 becomes
		// "52.5"; with no location both stay null.
		if (mCurrentLocation != null) {
			latitude = String.valueOf(mCurrentLocation.getLatitude());
			longitude = String.valueOf(mCurrentLocation.getLongitude());
		}
		createNewSpot(spotName, null, latitude, longitude);
	}

	public void onAddSpotWithPhotoLocation(String spotName) {
		String latitude = null;
		String longitude = null;
		if (mPhotoLocation != null) {
			latitude = String.valueOf(mPhotoLocation.getLatitude());
			longitude = String.valueOf(mPhotoLocation.getLongitude());
		}
		createNewSpot(spotName, null, latitude, longitude);
	}

	public void onAddSpotManually(String spotName) {
		// The current location is passed so the view can offer places near it; the name is kept
		// for the later onPlaceSelected call.
		getView().getPlaceId(mCurrentLocation);
		mNewSpotName = spotName;
	}

	public void onPlaceSelected(Place place) {
		// A picked place is identified by its place id alone, with null coordinates.
		createNewSpot(mNewSpotName, place.getPlaceId(), null, null);
	}

	public void onDeleteSpot(Spot spot) {
		// The spot id is narrowed to int for the delete call.
		Observable<ResponseBody> call = ApplicationState.getApiManager().getSpotApiService().deleteSpot(spot.getId().intValue());
		call.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new EmptySubscriber<ResponseBody>() {
					@Override
					public void onCompleted() {
						// The spot leaves the cached list only after the server call completes;
						// remove matches by equals.
						mSpotModelList.getData().remove(spot);
						if (isAwake()) {
							getView().setSpots(mSpotModelList);
						}
					}
				});
	}

	public void setLocation(Location location) {
		mCurrentLocation = location;
	}

	public void setPhotoLocation(Location location) {
		mPhotoLocation = location;
	}

	/**
	 * True once a photo location has been set.
	 */
	public boolean isPhotoLocationExist() {
		if (mPhotoLocation != null) {
			return true;
		} else {
			return false;
		}
	}

	public boolean isCurrentLocationExist() {
		if (mCurrentLocation != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * The new spot is inserted at index 0, so the newest spot is shown first, and the view's add
	 * form is reset before the list is redrawn.
	 */
	private void createNewSpot(final String spotName, String placeId, String latitude, String longitude) {
		ApplicationState.getApiManager().getSpotApiService().createSpot(spotName, placeId, latitude, longitude)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new EmptySubscriber<Spot>() {
					@Override
					public void onNext(Spot spot) {
						if (mSpotModelList == null) {
							mSpotModelList = new ModelList<>();
						}
						mSpotModelList.getData().add(0, spot);
						if (isAwake()) {
							getView().resetSpot();
							getView().setSpots(mSpotModelList);
						}
					}
				});
	}

	private void loadSpots() {
		// Loads page 0; this subscription, unlike create and delete, is handed to
		// rxSubscriptionHelper.
		Observable<ModelList<Spot>> call = ApplicationState.getApiManager().getSpotApiService().getSpots(0L);
		rxSubscriptionHelper.manageViewSubscription(call
						.observeOn(AndroidSchedulers.mainThread())
						.subscribeOn(Schedulers.io())
						.subscribe(new EmptySubscriber<ModelList<Spot>>() {
							@Override
							public void onNext(ModelList<Spot> modelList) {
								updateLoadedData(modelList);
								if (isAwake()) {
									getView().setSpots(mSpotModelList);
								}
							}
						})
		);
	}

	/**
	 * Merges a page into the cache: page counters are copied from the response and its spots are
	 * appended, e.g. 3 cached plus 5 received gives 8 with the response's current page.
	 */
	private void updateLoadedData(ModelList<Spot> modelList) {
		if (mSpotModelList == null) {
			mSpotModelList = new ModelList<>();
		}
		mSpotModelList.setCurrentPage(modelList.getCurrentPage());
		mSpotModelList.setTotalPages(modelList.getTotalPages());
		mSpotModelList.getData().addAll(modelList.data);
	}
}
