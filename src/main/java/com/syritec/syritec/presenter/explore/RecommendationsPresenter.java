package com.syritec.syritec.presenter.explore;

import com.syritec.syritec.model.dto.ModelList;
import com.syritec.syritec.model.dto.Recommendation;
import com.syritec.syritec.presenter.base.BasePaginatedPresenter;
import com.syritec.syritec.presenter.subscriber.BaseSubscriber;
import com.syritec.syritec.presenter.view.explore.RecommendationView;
import com.syritec.syritec.util.ApplicationState;
import com.syritec.syritec.view.activity.base.BasePresenterActivity;

import okhttp3.ResponseBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Pages through the user's recommendations, and can delete one of them or all of them.
 */
public class RecommendationsPresenter extends BasePaginatedPresenter<Recommendation, RecommendationView> {


    public RecommendationsPresenter(BasePresenterActivity activity) {
        super(activity);
    }

    public void getRecommendation(boolean fromRefresh) {

        // Only one page request runs at a time. The flag is set before subscribing and cleared in
        // both onNext and onError.
        if (isLoading)
            return;

        if (fromRefresh && modelList != null) {
            // Resetting to page 0 restarts paging. When no page has loaded yet there is nothing
            // to reset.
            modelList.setCurrentPage(0);
        }

        if (getNextPage() != -1) {

            if (isAwake()) {

                // Passes false when the next page is 1 and true for any later page.
                getView().showProgress(getNextPage() != 1);

            }

            Double lat = null, lng = null;
            if (ApplicationState.getCurrentLocation() != null) {
                lat = ApplicationState.getCurrentLocation().getLatitude();
                lng = ApplicationState.getCurrentLocation().getLongitude();
            }

            isLoading = true;

            rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getExploreApiService()
                    .getUserRecommendations(lat, lng, getNextPage())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.newThread())
                    .subscribe(new BaseSubscriber<ModelList<Recommendation>>(activityWeakReference) {
                        @Override
                        public void onNext(ModelList<Recommendation> model) {
                            super.onNext(model);

                            // A refresh replaces the whole list. Otherwise the new page is
                            // appended, or becomes the list if none exists yet.
                            if (fromRefresh) {
                                modelList = model;
                            } else {
                                if (modelList == null) {
                                    modelList = model;
                                } else {
                                    modelList.add(model);
                                }
                            }

                            if (isAwake()) {
                                getView().showRecommendation(modelList.getData());
                                getView().showProgress(false);
                            }

                            isLoading = false;
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // Cleared on failure too; otherwise every later call would return at
                            // the guard.
                            isLoading = false;
                            if (isAwake()) {
                                getView().showProgress(false);
                            }
                        }
                    }));


        } else {
            // No further page, so only the progress indicator is hidden.
            if (isAwake()) {
                getView().showProgress(false);
            }
        }
    }

    public void deleteRecommendation(int id) {

        // A successful delete leaves the local list and the view unchanged.
        rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getExploreApiService().deleteRecommendationById(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<ResponseBody>(activityWeakReference) {
                    @Override
                    public void onNext(ResponseBody model) {
                        super.onNext(model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    public void deleteAllRecommendation() {

        rxSubscriptionHelper.manageViewSubscription(ApplicationState.getApiManager().getExploreApiService().deleteAllUserRecommendation()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new BaseSubscriber<ResponseBody>(activityWeakReference) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        super.onNext(responseBody);

                        if (isAwake()) {
                            getView().showAllRecommendationsDeleted();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    @Override
    protected void onWakeUp() {
        super.onWakeUp();

        // Waking continues paging rather than refreshing.
        this.getRecommendation(false);
    }

    @Override
    protected void onSleep() {
        super.onSleep();
        if (modelList != null)
            modelList.reset();
    }
}
