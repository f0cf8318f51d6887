/*
 * Supplies places for a location step: getData fetches autocomplete suggestions for typed text,
 * and getGeocodingPlace looks up a place for a coordinate pair. Both use the authenticated API
 * manager, run on a new thread and deliver to RegLocationView on the main thread, with no progress
 * indicator. Errors become a single message. HTTP errors use UiUtils.getUiErrorMessage. Other
 * errors, or an IOException while building that message, use the exception's own message.
 */
package com.syritec.syritec.presenter.autorization;

import com.syritec.syritec.model.api.handler.RetrofitException;
import com.syritec.syritec.model.dto.ModelList;
import com.syritec.syritec.model.dto.Place;
import com.syritec.syritec.presenter.base.BasePresenter;
import com.syritec.syritec.presenter.subscriber.BaseSubscriber;
import com.syritec.syritec.presenter.view.authorization.RegLocationView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.util.UiUtils;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;

import java.io.IOException;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegPlacesPresenter extends BasePresenter<RegLocationView> {


    public RegPlacesPresenter(BasePresenterActivity activityWeakReference) {
        super(activityWeakReference);
    }

    /**
     * The query is passed unchanged to getAutoCompletesForPlace, and each call subscribes a new
     * request.
     */
    public void getData(String query) {
        Subscription subscription = ApplicationState.getApiManager().getLocationApiService()
                .getAutoCompletesForPlace(query)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<ModelList<Place>>(activityWeakReference) {
                    @Override
                    public void onNext(ModelList<Place> placesList) {
                        super.onNext(placesList);
                        if (isAwake()) {
                            // Only the list's data is passed on; the ModelList wrapper is dropped.
                            getView().showPlaces(placesList.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isAwake()) {
                            // Unlike the form presenters, errors here go to showErrorMessage as
                            // one string rather than to a field map.
                            RetrofitException error = (RetrofitException) e;
                            if (error.getKind() == RetrofitException.Kind.HTTP) {
                                try {
                                    getView().showErrorMessage(UiUtils.getUiErrorMessage(error));
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                    getView().showErrorMessage(e.getMessage());
                                }
                            } else {
                                getView().showErrorMessage(e.getMessage());
                            }
                        }
                    }
                });
        rxSubscriptionHelper.manageViewSubscription(subscription);
    }

    /**
     * latitude and longitude are boxed Doubles passed straight to getGeocodedPlaces, and the
     * single Place in the response goes to showOnePlace.
     */
    public void getGeocodingPlace(Double latitude, Double longitude) {
        Subscription subscribe = ApplicationState.getApiManager().getLocationApiService()
                .getGeocodedPlaces(latitude, longitude)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<Place>(activityWeakReference) {
                    @Override
                    public void onNext(Place place) {
                        super.onNext(place);
                        if (isAwake()) {
                            getView().showOnePlace(place);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isAwake()) {
                            RetrofitException error = (RetrofitException) e;
                            if (error.getKind() == RetrofitException.Kind.HTTP) {
                                try {
                                    getView().showErrorMessage(UiUtils.getUiErrorMessage(error));
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                    getView().showErrorMessage(e.getMessage());
                                }
                            } else {
                                getView().showErrorMessage(e.getMessage());
                            }
                        }
                    }
                });
        // Registered with the helper the same way as in getData.
        rxSubscriptionHelper.manageViewSubscription(subscribe);
    }
}
