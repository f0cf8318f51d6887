package com.syritec.syritec.presenter.explore;

import com.syritec.syritec.model.api.handler.RetrofitException;
import com.syritec.syritec.model.dto.ModelList;
import com.syritec.syritec.model.dto.RandomExploreImage;
import com.syritec.syritec.presenter.base.BasePresenter;
import com.syritec.syritec.presenter.subscriber.BaseSubscriber;
import com.syritec.syritec.presenter.view.explore.ExploreView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.util.manager.FlurryManager;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;

import okhttp3.ResponseBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the explore images and sends the user's accept or decline for a recommended item.
 */
public class ExplorePresenter extends BasePresenter<ExploreView> {

    public ExplorePresenter(BasePresenterActivity activity) {
        super(activity);
    }

    public void getExploresImage() {

        // Location is optional. When it is unknown, null coordinates go to the API.
        Double lat = null, lng = null;
        if (ApplicationState.getCurrentLocation() != null) {
            lat = ApplicationState.getCurrentLocation().getLatitude();
            lng = ApplicationState.getCurrentLocation().getLongitude();
        }

        rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getExploreApiService()
                .getExplores(lat, lng)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<ModelList<RandomExploreImage>>(activityWeakReference) {
                    @Override
                    public void onNext(ModelList<RandomExploreImage> model) {
                        super.onNext(model);

                        getView().showProgress(false);
                        getView().showExplores(model.getData());

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        if (isAwake()) {

                            getView().showProgress(false);

                            // The error is cast to RetrofitException with no type check. HTTP
                            // errors show that exception's message. Any other kind shows the plain
                            // message and prints the stack trace.
                            if (((RetrofitException) e).getKind() == RetrofitException.Kind.HTTP) {

                                getView().showErrorMessage(((RetrofitException) e).getMessage());

                            } else {

                                getView().showErrorMessage(e.getMessage());
                                e.printStackTrace();
                            }
                        }

                    }
                }));
    }

    public void postAccept(long id) {
        // The swipe is tracked before the request is sent, so it is recorded whether or not the
        // request succeeds.
        FlurryManager.TrackOneEvent.trackExploreSwipeEvent(FlurryManager.TrackOneEvent.ExploreSwipeDirection.right);

        // The server receives the literal status "accepted" for this id.
        rxSubscriptionHelper.manageSubscription(ApplicationState.getApiManager().getExploreApiService().createNewFavoriteFromRecommend(id, "accepted")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<ResponseBody>(activityWeakReference) {
                    @Override
                    public void onNext(ResponseBody body) {

                        super.onNext(body);

                        if (isAwake()) {

                            getView().showOperationDeclineAcceptDone();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        super.onError(e);

                        if (isAwake()) {

                            getView().showProgress(false);

                            // Progress is hidden on any error while awake. A message is shown only
                            // for HTTP failures wrapped in RetrofitException, and other errors
                            // stay silent.
                            if (e instanceof RetrofitException) {
                                if (((RetrofitException) e).getKind() == RetrofitException.Kind.HTTP) {

                                    getView().showErrorMessage(((RetrofitException) e).getMessage());
                                }
                            }
                        }
                    }
                }));
    }

    /**
     * Same flow as postAccept, with a left swipe and the status "declined".
     */
    public void postDecline(long id) {
        FlurryManager.TrackOneEvent.trackExploreSwipeEvent(FlurryManager.TrackOneEvent.ExploreSwipeDirection.left);

        rxSubscriptionHelper.manageSubscription(ApplicationState.getApiManager().getExploreApiService().createNewFavoriteFromRecommend(id, "declined")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<ResponseBody>(activityWeakReference) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        super.onNext(responseBody);

                        if (isAwake()) {
                            getView().showOperationDeclineAcceptDone();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        super.onError(e);

                        if (isAwake()) {
                            getView().showProgress(false);

                            if (e instanceof RetrofitException) {
                                if (((RetrofitException) e).getKind() == RetrofitException.Kind.HTTP) {

                                    getView().showErrorMessage(((RetrofitException) e).getMessage());
                                }
                            }
                        }
                    }
                }));
    }
}
